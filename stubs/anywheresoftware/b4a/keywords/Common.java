// Stand-in for the B4A runtime's keywords (outside code that no registry serves): the members this
// project calls, written on Android's own API.
package anywheresoftware.b4a.keywords;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.Toast;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import java.io.IOException;
import java.io.InputStream;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.Random;

public class Common {
	public static final boolean True = true;
	public static final boolean False = false;
	public static float Density = 1f;
	private static final Random random = new Random();

	public static class File {
		/** The marker for files that ship in the package's assets. */
		public static String getDirAssets() {
			return "AssetsDir";
		}
	}

	public static class DateTime extends anywheresoftware.b4a.keywords.DateTime {
	}

	public static class Application {
		public static int getVersionCode() throws Exception {
			return BA.applicationContext.getPackageManager().getPackageInfo(BA.applicationContext.getPackageName(), 0).versionCode;
		}
	}

	/** A random whole number from min up to max, max excluded. */
	public static int Rnd(int min, int max) {
		return min + random.nextInt(max - min);
	}

	public static long Round(double value) {
		return Math.round(value);
	}

	public static String NumberFormat2(double number, int minimumIntegers, int maximumFractions, int minimumFractions, boolean groupingUsed) {
		DecimalFormat format = new DecimalFormat("0", DecimalFormatSymbols.getInstance(Locale.US));
		format.setRoundingMode(RoundingMode.HALF_UP);
		format.setMinimumIntegerDigits(minimumIntegers);
		format.setMaximumFractionDigits(maximumFractions);
		format.setMinimumFractionDigits(minimumFractions);
		format.setGroupingUsed(groupingUsed);
		return format.format(number);
	}

	public static void LogImpl(String id, String text, int color) {
		Log.i("B4A", text);
	}

	/** The main thread's queue is served by Android between the caller's steps; nothing to pump here. */
	public static void DoEvents() {
		Thread.yield();
	}

	/** Loads a picture; a missing or unreadable file throws. */
	public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String fileName) throws IOException {
		InputStream in = dir.equals(File.getDirAssets()) ? BA.applicationContext.getAssets().open(fileName)
				: new java.io.FileInputStream(new java.io.File(dir, fileName));
		try {
			Bitmap bitmap = BitmapFactory.decodeStream(in);
			if (bitmap == null)
				throw new IOException("Not a picture: " + fileName);
			CanvasWrapper.BitmapWrapper wrapper = new CanvasWrapper.BitmapWrapper();
			wrapper.setObject(bitmap);
			return wrapper;
		} finally {
			in.close();
		}
	}

	/** The screen's size in pixels and its scale. */
	public static LayoutValues GetDeviceLayoutValues(BA ba) {
		DisplayMetrics metrics = BA.applicationContext.getResources().getDisplayMetrics();
		LayoutValues values = new LayoutValues();
		values.Width = metrics.widthPixels;
		values.Height = metrics.heightPixels;
		values.Scale = metrics.density;
		return values;
	}

	public static char Chr(int code) {
		return (char) code;
	}

	public static void ToastMessageShow(CharSequence message, boolean longDuration) {
		Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
	}

	/** A service has no window for a dialog, so the message is shown as a long toast. */
	public static void MsgboxAsync(CharSequence message, CharSequence title, BA ba) {
		ToastMessageShow(title.length() == 0 ? message : title + ": " + message, true);
	}
}
