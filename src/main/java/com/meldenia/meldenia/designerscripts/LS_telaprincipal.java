package com.meldenia.meldenia.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_telaprincipal 
{
public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
// With height 1280 and scale 2, the panel's top is 1150 and its height 200.
views.get("panelcodigoeuvou").vw.setTop((int)((1d*height-65d*scale)));
views.get("panelcodigoeuvou").vw.setHeight((int)((100d*scale)));
views.get("panelcodigoeuvou").vw.setWidth((int)((1d*width)));
views.get("panelcodigoeuvou").vw.setLeft((int)(0d));
views.get("lbcodigo").vw.setTop((int)((8d*scale)));
// Half the panel width, which was just set to the full screen width.
views.get("lbcodigo").vw.setWidth((int)((views.get("panelcodigoeuvou").vw.getWidth())/2.0));
views.get("lbcodigo").vw.setLeft((int)(0d));
views.get("lbcodigo").vw.setHeight((int)((20d*scale)));
views.get("btcodigoeuvou").vw.setTop((int)((20d*scale)));
views.get("btcodigoeuvou").vw.setHeight((int)((40d*scale)));
// Centers progressbar on the screen using its size after scaleAll.
views.get("progressbar").vw.setTop((int)((0.5*height-views.get("progressbar").vw.getHeight()/2.0)));
views.get("progressbar").vw.setLeft((int)((0.5*width-views.get("progressbar").vw.getWidth()/2.0)));
views.get("lbeuvou").vw.setLeft((int)((8d*scale)));
views.get("lbeuvou").vw.setTop((int)((5d*scale)));
views.get("lbeuvou").vw.setWidth((int)((0.8*width)));
views.get("btcodigoeuvou").vw.setWidth((int)((views.get("panelcodigoeuvou").vw.getWidth())/2.0));
views.get("btcodigoeuvou").vw.setLeft((int)(0d));
views.get("btlogineuvou").vw.setTop((int)((1d*height-views.get("btlogineuvou").vw.getHeight())));
views.get("btlogineuvou").vw.setHeight((int)(views.get("btcodigoeuvou").vw.getHeight()));
views.get("btlogineuvou").vw.setWidth((int)((0.5*width)));
views.get("btlogineuvou").vw.setLeft((int)((0.5*width)));
views.get("logo").vw.setTop((int)((60d*scale)));
views.get("logo").vw.setWidth((int)((0.74*width)));
views.get("logo").vw.setLeft((int)((0.1*width)));
// The height follows the width at a ratio of 1.1763888889; width 720 gives a 532-wide logo with
// height 625.
views.get("logo").vw.setHeight((int)(((views.get("logo").vw.getWidth()))*1.1763888889));
views.get("imgexplicacao").vw.setWidth((int)((1d*width)));
views.get("imgexplicacao").vw.setLeft((int)(0d));
views.get("imgexplicacao").vw.setHeight((int)(((views.get("imgexplicacao").vw.getWidth()))*0.2253968254));
// Places imgexplicacao 10*scale above the bottom panel; width 720 gives height 162, and with the
// panel top at 1150 and scale 2 its top is 1150-(162+20) = 968.
views.get("imgexplicacao").vw.setTop((int)(views.get("panelcodigoeuvou").vw.getTop()-(views.get("imgexplicacao").vw.getHeight()+10d*scale)));
views.get("lblogin").vw.setLeft((int)((0.5*width)));
views.get("lblogin").vw.setTop((int)(views.get("lbcodigo").vw.getTop()));
views.get("lblogin").vw.setHeight((int)((20d*scale)));
views.get("lblogin").vw.setWidth((int)((0.5*width)));
// These assignments replace lbcodigo's earlier left and width, so the label ends up spanning half
// the width starting 1% in.
views.get("lbcodigo").vw.setLeft((int)((0.01*width)));
views.get("lbcodigo").vw.setTop((int)(views.get("lbcodigo").vw.getTop()));
views.get("lbcodigo").vw.setHeight((int)((20d*scale)));
views.get("lbcodigo").vw.setWidth((int)((0.5*width)));
// Replaces the top and height given earlier, matching btcodigoeuvou's 20*scale top and 40*scale
// height.
views.get("btlogineuvou").vw.setTop((int)((20d*scale)));
views.get("btlogineuvou").vw.setHeight((int)((40d*scale)));
views.get("panelid").vw.setTop((int)((50d*scale)));
views.get("panelid").vw.setHeight((int)((60d*scale)));
views.get("panelid").vw.setLeft((int)(0d));
views.get("panelid").vw.setWidth((int)((1d*width)));
views.get("edtrefresh").vw.setTop((int)((4d*scale)));
views.get("edtrefresh").vw.setWidth((int)((30d*scale)));
views.get("edtrefresh").vw.setLeft((int)((1d*width-(views.get("edtrefresh").vw.getWidth()+5d*scale))));
views.get("edtconfiguracao").vw.setTop((int)((4d*scale)));
views.get("edtconfiguracao").vw.setWidth((int)((30d*scale)));
// Computed from edtrefresh's width, so both controls share the same left edge: 720-(60+10) = 650
// at scale 2.
views.get("edtconfiguracao").vw.setLeft((int)((1d*width-(views.get("edtrefresh").vw.getWidth()+5d*scale))));
views.get("lbnomelogado").vw.setTop((int)((5d*scale)));
// Starts the name 7*scale to the right of imgfotologado, which spans from 5*scale to 55*scale.
views.get("lbnomelogado").vw.setLeft((int)((62d*scale)));
views.get("lbnomelogado").vw.setWidth((int)((0.8*width)));
views.get("lbnomelogado").vw.setHeight((int)((20d*scale)));
views.get("imgfotologado").vw.setTop((int)((5d*scale)));
views.get("imgfotologado").vw.setLeft((int)((5d*scale)));
views.get("imgfotologado").vw.setWidth((int)((50d*scale)));
views.get("imgfotologado").vw.setHeight((int)((50d*scale)));
views.get("paneltopo").vw.setTop((int)(0d));
views.get("paneltopo").vw.setHeight((int)((50d*scale)));
views.get("paneltopo").vw.setLeft((int)(0d));
views.get("paneltopo").vw.setWidth((int)((1d*width)));
}
}
