/*
 * Keeps string settings in one static Properties object, loaded lazily from settings.properties in
 * the app's files folder. _getvalue and _setvalue work only in memory; changes reach the file only
 * when _save writes the whole set. _process_globals drops the cache so the next read reloads from
 * disk.
 */
package com.AlneLia;

import anywheresoftware.b4a.BA;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Properties;

/** The settings store: string values by key, kept in a properties file in the app's files folder. */
public class statemanager {
	private static Properties settings;

	private static File settingsFile() {
		return new File(BA.applicationContext.getFilesDir(), "settings.properties");
	}

	/** Reads the file on first use. */
	private static Properties settings() throws Exception {
		// With no file yet, the settings start empty and every _getvalue returns its default.
		if (settings == null) {
			settings = new Properties();
			if (settingsFile().exists()) {
				try (FileInputStream in = new FileInputStream(settingsFile())) {
					settings.load(in);
				}
			}
		}
		return settings;
	}

	public static String _getvalue(BA ba, String key, String defaultValue) throws Exception {
		return settings().getProperty(key, defaultValue);
	}

	public static String _setvalue(BA ba, String key, String value) throws Exception {
		settings().setProperty(key, value);
		return "";
	}

	public static String _save(BA ba) throws Exception {
		try (FileOutputStream out = new FileOutputStream(settingsFile())) {
			settings().store(out, null);
		}
		return "";
	}

	public static String _process_globals() throws Exception {
		// Any _setvalue change not yet saved is lost here.
		settings = null;
		return "";
	}
}
