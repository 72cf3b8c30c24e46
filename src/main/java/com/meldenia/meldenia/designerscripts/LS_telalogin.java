package com.meldenia.meldenia.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_telalogin
{
public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
views.get("panelloginbase").vw.setWidth((int)((1d*width)));
views.get("panelloginbase").vw.setHeight((int)((1d*height)));
views.get("logo").vw.setTop((int)((0.02*height)));
views.get("logo").vw.setWidth((int)((0.6*width)));
views.get("logo").vw.setLeft((int)((0.2*width)));
// Keeps the logo's height at 1.1763888889 times its width; width 720 gives a 432-wide logo at left
// 144 with height 508.
views.get("logo").vw.setHeight((int)(((views.get("logo").vw.getWidth()))*1.1763888889));
views.get("edtlogin").vw.setTop((int)((views.get("logo").vw.getTop())+(views.get("logo").vw.getHeight())+0.01*height));
views.get("edtsenha").vw.setTop((int)((views.get("edtlogin").vw.getTop())+(views.get("edtlogin").vw.getHeight())+0.01*height));
views.get("ckmanter").vw.setTop((int)((views.get("edtsenha").vw.getTop())+(views.get("edtsenha").vw.getHeight())+0.01*height));
views.get("btlogin").vw.setTop((int)((views.get("ckmanter").vw.getTop())+(views.get("ckmanter").vw.getHeight())+0.02*height));
views.get("btesqueci").vw.setTop((int)((views.get("btlogin").vw.getTop())+(views.get("btlogin").vw.getHeight())+0.02*height));
// Centers each view using its width after scaleAll, since no width is set here.
views.get("edtlogin").vw.setLeft((int)((0.5*width-views.get("edtlogin").vw.getWidth()/2.0)));
views.get("edtsenha").vw.setLeft((int)((0.5*width-views.get("edtsenha").vw.getWidth()/2.0)));
views.get("btlogin").vw.setLeft((int)((0.5*width-views.get("btlogin").vw.getWidth()/2.0)));
views.get("btesqueci").vw.setLeft((int)((0.5*width-views.get("btlogin").vw.getWidth()/2.0)));
views.get("panelloginbase").vw.setHeight((int)((views.get("btesqueci").vw.getTop())+(views.get("btesqueci").vw.getHeight())+0.04*height));
}
}
