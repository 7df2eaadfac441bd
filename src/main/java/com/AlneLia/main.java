package com.AlneLia;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/** The launcher: it starts the services and opens the game screen. */
public class main extends Activity {

	static boolean processGlobalsDone;

	/** Runs every module's _process_globals once per process; the services call it by reflection. */
	public static void initializeProcessGlobals() {
		if (processGlobalsDone)
			return;
		processGlobalsDone = true;
		try {
			starter._process_globals();
			lowerreels._process_globals();
			lowerreelscode._process_globals();
			statemanager._process_globals();
			saveonlinerecords._process_globals();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public static class _dbcommand {
		public String Name;
		public Object[] Parameters;

		public void Initialize() {
			Name = "";
			Parameters = new Object[0];
		}
	}

	public static class _dbresult {
		public Object Tag;
		public java.util.List<Object[]> Rows;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		startService(new Intent(this, starter.class));
		startService(new Intent(this, saveonlinerecords.class));
		startActivity(new Intent(this, lowerreels.class));
	}
}
