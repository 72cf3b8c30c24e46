/*
 * Lays out the single view gride: it is 98% of the width wide with a 1% left margin, starts 2% of
 * the height from the top, and is as tall as the full height.
 */
package com.meldenia.meldenia.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_menuitem{
public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
		LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
		views.get("gride").vw.setWidth((int)((0.98*width)));
views.get("gride").vw.setLeft((int)((0.01*width)));
views.get("gride").vw.setTop((int)((0.02*height)));
views.get("gride").vw.setHeight((int)((1*height)));

}
}
