// Stand-in for the B4A runtime's sound pool wrapper (outside code that no registry serves).
package anywheresoftware.b4a.audio;

import android.media.AudioManager;
import android.media.SoundPool;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class SoundPoolWrapper extends AbsObjectWrapper<SoundPool> {
	public void Initialize(int maxStreams) {
		setObject(new SoundPool(maxStreams, AudioManager.STREAM_MUSIC, 0));
	}

	/** Loads a sound and returns its id for playing. A sound of the assets is read from a copy in the cache. */
	public int Load(String dir, String fileName) throws Exception {
		File file = new File(dir, fileName);
		if (dir.equals(Common.File.getDirAssets())) {
			file = new File(BA.applicationContext.getCacheDir(), fileName);
			try (InputStream in = BA.applicationContext.getAssets().open(fileName)) {
				Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
			}
		}
		return getObject().load(file.getPath(), 1);
	}
}
