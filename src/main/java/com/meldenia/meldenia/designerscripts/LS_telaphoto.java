package com.meldenia.meldenia.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_telaphoto
{
public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
// Placed at 78% of the height and centered with its own scaled width.
views.get("btntakepicture").vw.setTop((int)((0.78*height)));
views.get("btntakepicture").vw.setLeft((int)((0.5*width-views.get("btntakepicture").vw.getWidth()/2.0)));
// The seek bar spans 96% of the width with 2% margins.
views.get("seekbar1").vw.setWidth((int)((0.96*width)));
views.get("seekbar1").vw.setLeft((int)((0.02*width)));
views.get("seekbar1").vw.setTop((int)((0.92*height)));
}
}
