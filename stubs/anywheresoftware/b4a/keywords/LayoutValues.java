// Stand-in for the B4A runtime's layout values (outside code that no registry serves).
package anywheresoftware.b4a.keywords;

/** A screen's size in pixels and its scale. */
public class LayoutValues {
	public int Width;
	public int Height;
	public float Scale;
}
