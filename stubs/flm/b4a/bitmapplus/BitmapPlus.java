// Stand-in for the bitmap library (outside code that no registry serves).
package flm.b4a.bitmapplus;

import android.graphics.Bitmap;

public class BitmapPlus {
	public Bitmap createScaledBitmap(Bitmap bitmap, int width, int height, boolean filter) {
		return Bitmap.createScaledBitmap(bitmap, width, height, filter);
	}
}
