package com.AlneLia;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import anywheresoftware.b4a.BA;

import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

/** A new app process for each test: saved settings, then the modules' globals as on a cold start. */
class TestProcess {
	static BA start(String... settings) throws Exception {
		BA ba = new BA(RuntimeEnvironment.getApplication(), null, null, "com.AlneLia", "test");
		statemanager._process_globals();
		for (int i = 0; i < settings.length; i += 2)
			statemanager._setvalue(ba, settings[i], settings[i + 1]);
		statemanager._save(ba);
		starter.processBA = null;
		saveonlinerecords.processBA = null;
		lowerreels.processBA = null;
		main.processGlobalsDone = false;
		main.initializeProcessGlobals();
		return ba;
	}

	/** Runs the main thread's work until the condition holds (10 s at most). */
	static void waitFor(BooleanSupplier condition) throws Exception {
		for (long end = System.currentTimeMillis() + 10000; !condition.getAsBoolean(); Thread.sleep(10)) {
			if (System.currentTimeMillis() > end)
				throw new AssertionError("timed out");
			shadowOf(Looper.getMainLooper()).idle();
		}
	}
}
