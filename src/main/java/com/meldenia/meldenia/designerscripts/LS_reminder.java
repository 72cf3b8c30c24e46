/*
 * Places lbreminder near the top at 90% of the width, then sets sptempo across 5% to 30% of the
 * width and sptipo across 45% to 90%. The heights and tops of sptempo and sptipo stay as scaleAll
 * left them.
 */
package com.meldenia.meldenia.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_reminder{
public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
		LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
		views.get("lbreminder").vw.setWidth((int)((0.9*width)));
views.get("lbreminder").vw.setLeft((int)((0.01*width)));
views.get("lbreminder").vw.setTop((int)((5d)*scale));
views.get("sptempo").vw.setWidth((int)((0.25*width)));
views.get("sptempo").vw.setLeft((int)((0.05*width)));
views.get("sptipo").vw.setWidth((int)((width)*0.45));
views.get("sptipo").vw.setLeft((int)((width)*0.45));

}
}
