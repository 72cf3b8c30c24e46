/*
 * Lays out the browser screen: after every view is scaled at rate 0.3, the browser view is
 * stretched to fill the whole width-by-height area from the top-left corner.
 */
package com.meldenia.meldenia.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_browser{
public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
		LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
		views.get("browser").vw.setWidth((int)((1*width)));
views.get("browser").vw.setLeft((int)(0));
views.get("browser").vw.setTop((int)(0));
views.get("browser").vw.setHeight((int)((1*height)));

}
}
