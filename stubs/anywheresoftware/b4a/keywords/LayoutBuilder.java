// Stand-in for the B4A runtime's LayoutBuilder (anywheresoftware.b4a.keywords.LayoutBuilder): loads
// res/layout/NAME.xml into a parent, finds its views by id name and runs the designer script
// designerscripts.LS_NAME.LS_general on them; views are placed absolutely (AbsoluteLayout).
package anywheresoftware.b4a.keywords;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;

import anywheresoftware.b4a.BA;

import java.util.LinkedHashMap;

@SuppressWarnings("deprecation")
public class LayoutBuilder {
	/** The designer's base size, in dip, at which scaleAll leaves the views as they are. */
	private static final double BASE_SIZE = 320 + 480;
	private static double scaleRate;
	private static double autoscale = 1;

	public static void setScaleRate(double rate) {
		scaleRate = rate;
	}

	/** Scales every view's left, top, width and height by one factor, 1 at the base size. */
	public static void scaleAll(LinkedHashMap<String, ViewWrapperAndAnchor> views) {
		// Only left, top, width and height are scaled in this stub; B4A's designer AutoScaleAll
		// scales text size as well.
		double factor = 1 + scaleRate * (autoscale - 1);
		for (ViewWrapperAndAnchor v : views.values()) {
			AbsoluteLayout.LayoutParams lp = v.vw.params();
			v.vw.setLeft((int) (lp.x * factor));
			v.vw.setTop((int) (lp.y * factor));
			v.vw.setWidth((int) (lp.width * factor));
			v.vw.setHeight((int) (lp.height * factor));
		}
	}

	/** Loads the layout into the parent, sized width by height, and runs its script. */
	public static LinkedHashMap<String, ViewWrapperAndAnchor> loadLayout(String name, ViewGroup parent, int width, int height) throws Exception {
		android.content.res.Resources res = parent.getResources();
		// This stub inflates an Android XML layout, whereas B4A's own LayoutBuilder loads the
		// designer's .bal file from the assets.
		int id = res.getIdentifier(name, "layout", BA.applicationContext.getPackageName());
		View root = LayoutInflater.from(parent.getContext()).inflate(id, parent, false);
		LinkedHashMap<String, ViewWrapperAndAnchor> views = new LinkedHashMap<String, ViewWrapperAndAnchor>();
		ViewGroup content = (ViewGroup) root;
		while (content.getChildCount() > 0) {
			View child = content.getChildAt(0);
			content.removeViewAt(0);
			parent.addView(child);
			collect(child, views);
		}
		float scale = res.getDisplayMetrics().density;
		autoscale = (width + height) / (BASE_SIZE * scale);
		Class.forName(BA.applicationContext.getPackageName() + ".designerscripts.LS_" + name)
				.getMethod("LS_general", LinkedHashMap.class, int.class, int.class, float.class)
				.invoke(null, views, width, height, scale);
		return views;
	}

	private static void collect(View v, LinkedHashMap<String, ViewWrapperAndAnchor> views) {
		if (v.getId() != View.NO_ID && v.getLayoutParams() instanceof AbsoluteLayout.LayoutParams)
			views.put(v.getResources().getResourceEntryName(v.getId()).toLowerCase(), new ViewWrapperAndAnchor(v));
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				collect(((ViewGroup) v).getChildAt(i), views);
	}

	public static class ViewWrapperAndAnchor {
		public final ViewWrapper vw;

		ViewWrapperAndAnchor(View view) {
			vw = new ViewWrapper(view);
		}
	}

	public static class ViewWrapper {
		private final View view;

		ViewWrapper(View view) {
			this.view = view;
		}

		AbsoluteLayout.LayoutParams params() {
			return (AbsoluteLayout.LayoutParams) view.getLayoutParams();
		}

		private void update() {
			view.setLayoutParams(params());
		}

		public int getLeft() { return params().x; }
		public int getTop() { return params().y; }
		public int getWidth() { return params().width; }
		public int getHeight() { return params().height; }
		public void setLeft(int v) { params().x = v; update(); }
		public void setTop(int v) { params().y = v; update(); }
		public void setWidth(int v) { params().width = v; update(); }
		public void setHeight(int v) { params().height = v; update(); }

		public boolean getVisible() {
			return view.getVisibility() == View.VISIBLE;
		}
	}
}
