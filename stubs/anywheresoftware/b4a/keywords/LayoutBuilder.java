// Stand-in for the B4A runtime's layout loader (outside code that no registry serves): it builds a
// layout from the package's resources and runs its designer script.
package anywheresoftware.b4a.keywords;

import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import anywheresoftware.b4a.BA;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class LayoutBuilder {
	private static double scaleRate;
	private static LayoutValues screen;

	/** A view of the layout; its position and size are its frame in the parent panel. */
	public static class ViewWrapper {
		private final View view;

		ViewWrapper(View view) {
			this.view = view;
		}

		private ViewGroup.MarginLayoutParams frame() {
			return (ViewGroup.MarginLayoutParams) view.getLayoutParams();
		}

		public int getLeft() {
			return frame().leftMargin;
		}

		public void setLeft(int value) {
			frame().leftMargin = value;
			view.requestLayout();
		}

		public int getTop() {
			return frame().topMargin;
		}

		public void setTop(int value) {
			frame().topMargin = value;
			view.requestLayout();
		}

		public int getWidth() {
			return frame().width;
		}

		public void setWidth(int value) {
			frame().width = value;
			view.requestLayout();
		}

		public int getHeight() {
			return frame().height;
		}

		public void setHeight(int value) {
			frame().height = value;
			view.requestLayout();
		}
	}

	public static class ViewWrapperAndAnchor {
		public final ViewWrapper vw;

		ViewWrapperAndAnchor(View view) {
			vw = new ViewWrapper(view);
		}
	}

	public static void setScaleRate(double rate) {
		scaleRate = rate;
	}

	/**
	 * Scales every view's frame and text by 1 + rate * (screen diagonal / 577 - 1), 577 being the
	 * diagonal of the 320 x 480 design size at scale 1.
	 */
	public static void scaleAll(Map<String, ViewWrapperAndAnchor> views) {
		double factor = 1 + scaleRate * (Math.hypot(screen.Width, screen.Height) / screen.Scale / Math.hypot(320, 480) - 1);
		for (ViewWrapperAndAnchor v : views.values()) {
			v.vw.setLeft((int) (v.vw.getLeft() * factor));
			v.vw.setTop((int) (v.vw.getTop() * factor));
			if (v.vw.getWidth() > 0)
				v.vw.setWidth((int) (v.vw.getWidth() * factor));
			if (v.vw.getHeight() > 0)
				v.vw.setHeight((int) (v.vw.getHeight() * factor));
			if (v.vw.view instanceof TextView) {
				TextView text = (TextView) v.vw.view;
				text.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (text.getTextSize() * factor));
			}
		}
	}

	/**
	 * Adds the layout of that name to the parent, finds its views by their tags and runs
	 * designerscripts.LS_name.LS_general with the screen's size.
	 */
	public static LayoutValues loadLayout(String name, BA ba, ViewGroup parent) throws Exception {
		int id = parent.getResources().getIdentifier(name, "layout", parent.getContext().getPackageName());
		View root = LayoutInflater.from(parent.getContext()).inflate(id, parent, false);
		parent.addView(root);
		Map<String, ViewWrapperAndAnchor> views = new LinkedHashMap<String, ViewWrapperAndAnchor>();
		addViews(root, views);
		screen = Common.GetDeviceLayoutValues(ba);
		Class.forName(parent.getContext().getPackageName() + ".designerscripts.LS_" + name)
				.getMethod("LS_general", BA.class, View.class, LayoutValues.class, Map.class, Map.class, int.class, int.class, float.class)
				.invoke(null, ba, parent, screen, new HashMap<Object, Object>(), views, screen.Width, screen.Height, screen.Scale);
		return screen;
	}

	private static void addViews(View view, Map<String, ViewWrapperAndAnchor> views) {
		views.put((String) view.getTag(), new ViewWrapperAndAnchor(view));
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				addViews(((ViewGroup) view).getChildAt(i), views);
		}
	}
}
