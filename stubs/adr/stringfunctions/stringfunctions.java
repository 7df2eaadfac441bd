// Stand-in for the string functions library (outside code that no registry serves): the three
// calls this project makes, under the library's own names.
package adr.stringfunctions;

import anywheresoftware.b4a.BA;

public class stringfunctions {
	private BA ba;

	public String _initialize(BA ba) {
		this.ba = ba;
		return "";
	}

	/** The first n characters; shorter text gives what there is. */
	public String _vvv6(String text, long n) {
		return text.substring(0, (int) Math.min(n, text.length()));
	}

	/** The n characters from the 1-based start; shorter text gives what there is. */
	public String _vvvv5(String text, long start, long n) {
		int from = (int) Math.min(start - 1, text.length());
		return text.substring(from, (int) Math.min(from + n, text.length()));
	}

	/** The last n characters; shorter text gives what there is. */
	public String _vvvvv7(String text, long n) {
		return text.substring(text.length() - (int) Math.min(n, text.length()));
	}
}
