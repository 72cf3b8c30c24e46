/*
 * Lays out an event screen in horizontal bands: a footer (paneleventorodape) pinned to the bottom,
 * a top bar (paneleventotopo), an optional navigation bar under it, and scrolleventomenu filling
 * the space between. Every size is set explicitly as a multiple of scale or a share of width and
 * height, with no scaleAll call. Several lines read heights set a few lines earlier, so those
 * assignments must stay above the lines that read them.
 */
package com.meldenia.meldenia.designerscripts;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_telaevento
{
/**
 * Example with width 720, height 1280 and scale 2: the footer is 130 tall at top 1150, the top bar
 * 100 tall, and the navigation bar 80 tall at top 100.
 */
public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
views.get("paneleventorodape").vw.setHeight((int)((65d*scale)));
views.get("paneleventorodape").vw.setTop((int)((1d*height-65d*scale)));
views.get("paneleventorodape").vw.setLeft((int)(0d));
views.get("paneleventorodape").vw.setWidth((int)((1d*width)));
views.get("lbconfiguracao").vw.setHeight((int)((30d*scale)));
views.get("lbconfiguracao").vw.setWidth((int)((100d*scale)));
views.get("lbconfiguracao").vw.setTop((int)((7d*scale)));
views.get("lbconfiguracao").vw.setLeft((int)((8d*scale)));
views.get("btconfiguracao").vw.setHeight((int)((20d*scale)));
views.get("btconfiguracao").vw.setWidth((int)((100d*scale)));
views.get("btconfiguracao").vw.setTop((int)((40d*scale)));
views.get("btconfiguracao").vw.setLeft((int)((8d*scale)));
views.get("btlerqrcode").vw.setHeight((int)((20d*scale)));
views.get("btlerqrcode").vw.setWidth((int)((100d*scale)));
views.get("btlerqrcode").vw.setTop((int)((40d*scale)));
// Centers the 100*scale-wide button; at width 720 and scale 2 its left is 360-100 = 260.
views.get("btlerqrcode").vw.setLeft((int)((0.5*width-50d*scale)));
views.get("lblerqrcode").vw.setHeight((int)((30d*scale)));
views.get("lblerqrcode").vw.setWidth((int)((100d*scale)));
views.get("lblerqrcode").vw.setTop((int)((7d*scale)));
views.get("lblerqrcode").vw.setLeft((int)((0.5*width-50d*scale)));
views.get("bthelp").vw.setTop((int)((40d*scale)));
// Puts bthelp's left 80*scale plus one pixel in from the right edge; width 720 and scale 2 give
// 559.
views.get("bthelp").vw.setLeft((int)((1d*width-1-80d*scale)));
views.get("bthelp").vw.setHeight((int)((20d*scale)));
views.get("lbhelp").vw.setHeight((int)((30d*scale)));
views.get("lbhelp").vw.setLeft((int)((1d*width-1-80d*scale)));
views.get("lbhelp").vw.setTop((int)((7d*scale)));
views.get("paneleventotopo").vw.setTop((int)(0d));
views.get("paneleventotopo").vw.setHeight((int)((50d*scale)));
views.get("paneleventotopo").vw.setLeft((int)(0d));
views.get("paneleventotopo").vw.setWidth((int)((1d*width)));
views.get("bteventohome").vw.setLeft((int)((1d*width-36d*scale)));
views.get("bteventohome").vw.setWidth((int)((50d*scale)));
views.get("bteventohome").vw.setTop((int)((4d*scale)));
views.get("bteventovoltar").vw.setLeft((int)((7d*scale)));
views.get("bteventovoltar").vw.setWidth((int)((50d*scale)));
views.get("bteventovoltar").vw.setTop((int)((4d*scale)));
views.get("lbeventonome").vw.setWidth((int)((1d*width-100d*scale)));
views.get("lbeventonome").vw.setLeft((int)((55d*scale)));
views.get("lbeventonome").vw.setTop((int)((4d*scale)));
views.get("panelnavegacao").vw.setWidth((int)((1d*width)));
// Reads the top bar height set above, so the navigation bar sits directly under it.
views.get("panelnavegacao").vw.setTop((int)(views.get("paneleventotopo").vw.getHeight()));
views.get("panelnavegacao").vw.setHeight((int)((40d*scale)));
views.get("lbiconenavegacao").vw.setTop((int)((3d*scale)));
views.get("lbiconenavegacao").vw.setLeft((int)((10d*scale)));
views.get("lbtextonavegacao").vw.setTop((int)((3d*scale)));
// Places the text a 3*scale gap to the right of lbiconenavegacao, using whatever width that icon
// already has; the next line reads this left, so the two must stay in this order.
views.get("lbtextonavegacao").vw.setLeft((int)(((views.get("lbiconenavegacao").vw.getLeft())+(views.get("lbiconenavegacao").vw.getWidth()))+3d*scale));
views.get("lbtextonavegacao").vw.setWidth((int)((1d*width-views.get("lbtextonavegacao").vw.getLeft())));
// The menu scroll starts below the navigation bar only when that bar is visible
if (BA.ObjectToBoolean(String.valueOf(views.get("panelnavegacao").vw.getVisible()))) { 
views.get("scrolleventomenu").vw.setTop((int)(views.get("paneleventotopo").vw.getHeight()+views.get("panelnavegacao").vw.getHeight()));
views.get("scrolleventomenu").vw.setLeft((int)(0d));
views.get("scrolleventomenu").vw.setWidth((int)((1d*width)));
// Fills the gap between the navigation bar and the footer; with the example numbers this is
// 1280-(130+100+80) = 970 tall at top 180.
views.get("scrolleventomenu").vw.setHeight((int)((1d*height-(views.get("paneleventorodape").vw.getHeight()+(views.get("paneleventotopo").vw.getHeight()+views.get("panelnavegacao").vw.getHeight())))));
 }else {
views.get("scrolleventomenu").vw.setTop((int)(views.get("paneleventotopo").vw.getHeight()));
views.get("scrolleventomenu").vw.setLeft((int)(0d));
views.get("scrolleventomenu").vw.setWidth((int)((1d*width)));
// Without the navigation bar, the scroll starts at the top bar's bottom and takes its height:
// 1280-(130+100) = 1050 at top 100.
views.get("scrolleventomenu").vw.setHeight((int)((1d*height-(views.get("paneleventorodape").vw.getHeight()+views.get("paneleventotopo").vw.getHeight()))));
 };
}
}
