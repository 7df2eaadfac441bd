// Stand-in for the B4A runtime's media player wrapper (outside code that no registry serves).
package anywheresoftware.b4a.objects;

import android.media.MediaPlayer;

import anywheresoftware.b4a.AbsObjectWrapper;

public class MediaPlayerWrapper extends AbsObjectWrapper<MediaPlayer> {
	public void Initialize() {
		setObject(new MediaPlayer());
	}
}
