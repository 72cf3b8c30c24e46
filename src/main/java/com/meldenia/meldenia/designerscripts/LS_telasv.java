package com.meldenia.meldenia.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_telasv
{
public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
// Makes sv fill the whole screen, replacing the size scaleAll gave it.
views.get("sv").vw.setTop((int)(0d));
views.get("sv").vw.setLeft((int)(0d));
views.get("sv").vw.setWidth((int)((width*1d)));
views.get("sv").vw.setHeight((int)((height*1d)));
}
}
