// Stand-in for the B4A runtime's timer (outside code that no registry serves): this project only
// sets timers up; none is enabled, so none ticks.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

public class Timer {
	private BA ba;

	public void Initialize(BA ba, String eventName, long interval) {
		this.ba = ba;
	}

	public boolean IsInitialized() {
		return ba != null;
	}
}
