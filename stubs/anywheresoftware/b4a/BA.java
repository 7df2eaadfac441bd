// Stand-in for the B4A runtime's BA (outside code that no registry serves): the members this
// project calls, written on Android's own API.
package anywheresoftware.b4a;

import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;

/** A module's event hub: raises an event by calling the module's static sub of that name. */
public class BA {
	public static Context applicationContext;
	public BA processBA;
	public Object service;
	public final HashMap<String, Method> htSubs = new HashMap<String, Method>();
	private boolean paused;
	private Exception lastException;

	public BA(Context context, ViewGroup layout, BA processBA, String packageName, String className) {
		applicationContext = context.getApplicationContext();
		this.processBA = processBA;
	}

	/** Registers every static "_sub" of the module under its name without the "_". */
	public void loadHtSubs(Class<?> module) {
		for (Method m : module.getDeclaredMethods()) {
			if (m.getName().startsWith("_") && Modifier.isStatic(m.getModifiers()))
				htSubs.put(m.getName().substring(1).toLowerCase(), m);
		}
	}

	public Object raiseEvent(Object sender, String event, Object... params) {
		return raiseEvent2(sender, false, event, false, params);
	}

	/** Calls the sub named after the event; with no such sub (or while paused) it returns null. */
	public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissingSub, Object... params) {
		Method sub = htSubs.get(event.toLowerCase());
		if (sub == null) {
			if (throwErrorIfMissingSub)
				throw new RuntimeException("Sub " + event + " was not found.");
			return null;
		}
		if (paused && !allowDuringPause)
			return null;
		try {
			return sub.invoke(null, params);
		} catch (Exception e) {
			throw new RuntimeException(e.getCause() != null ? e.getCause() : e);
		}
	}

	/** No hooks are registered in this program. */
	public boolean runHook(String name, Object target, Object[] args) {
		return false;
	}

	public void setActivityPaused(boolean value) {
		paused = value;
	}

	public void setLastException(Exception e) {
		lastException = e;
	}

	public static boolean isShellModeRuntimeCheck(BA ba) {
		return false;
	}

	public static void LogInfo(String text) {
		Log.i("B4A", text);
	}

	/** Whole numbers without ".0". */
	public static String NumberToString(double value) {
		if (value == Math.rint(value) && Math.abs(value) < 1e15)
			return Long.toString((long) value);
		return Double.toString(value);
	}

	public static String ObjectToString(Object o) {
		return String.valueOf(o);
	}

	public static CharSequence ObjectToCharSequence(Object o) {
		return o instanceof CharSequence ? (CharSequence) o : String.valueOf(o);
	}

	/** The index of the first value equal to the tested one (numbers by value), else -1. */
	public static int switchObjectToInt(Object test, Object... values) {
		for (int i = 0; i < values.length; i++) {
			if (test instanceof Number && values[i] instanceof Number
					? ((Number) test).doubleValue() == ((Number) values[i]).doubleValue() : test.equals(values[i]))
				return i;
		}
		return -1;
	}
}
