package com.meldenia.meldenia.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_telarefresh
{
public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
views.get("gifviewer1").vw.setWidth((int)((scale*50d)));
views.get("gifviewer1").vw.setHeight((int)((scale*50d)));
// Centers a 50*scale square. With width 1080 and scale 3: left = 540 - 75 = 465.
views.get("gifviewer1").vw.setLeft((int)((width*0.5-views.get("gifviewer1").vw.getWidth()/2.0)));
views.get("gifviewer1").vw.setTop((int)((height*0.5-views.get("gifviewer1").vw.getHeight()/2.0)));
}
}
