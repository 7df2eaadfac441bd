package com.AlneLia;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** Sends each job's request off the main thread, then raises jobdone with the job on the main thread. */
public class httputils2service {

	public static void _submitjob(final httpjob job) {
		final Handler mainThread = new Handler(Looper.getMainLooper());
		new Thread(new Runnable() {
			public void run() {
				send(job);
				mainThread.post(new Runnable() {
					public void run() {
						job._ba.raiseEvent(job, "jobdone", job);
					}
				});
			}
		}).start();
	}

	/** A 2xx answer is a success with its text; any other answer or a failed connection is a failure. */
	private static void send(httpjob job) {
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(job._link).openConnection();
			connection.setConnectTimeout(30000);
			connection.setReadTimeout(30000);
			connection.setDoOutput(true);
			connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			try (OutputStream out = connection.getOutputStream()) {
				out.write(job._postdata);
			}
			job._success = connection.getResponseCode() / 100 == 2;
			if (job._success)
				job._response = read(connection.getInputStream());
		} catch (Exception e) {
			job._success = false;
		}
	}

	private static String read(InputStream in) throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		try (InputStream stream = in) {
			for (int n; (n = stream.read(buffer)) > 0;)
				bytes.write(buffer, 0, n);
		}
		return bytes.toString("UTF-8");
	}
}
