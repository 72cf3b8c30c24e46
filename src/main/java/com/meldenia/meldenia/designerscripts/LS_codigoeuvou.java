/*
 * Positions a code-entry screen as a vertical stack of logo, edtcodigo, two buttons and
 * lblinkcodigo, each placed at the previous view's top plus height plus a gap, so the statements
 * must keep this order. Horizontal positions are centered on width/2.
 */
package com.meldenia.meldenia.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_codigoeuvou{
public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
		LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
		views.get("panelcodigobase").vw.setWidth((int)((1*width)));
views.get("panelcodigobase").vw.setHeight((int)((1*height)));
// Centering subtracts half the view's current width from half the screen width; with width 720 and
// a 400-wide label, left = 360 - 200 = 160.
views.get("lbcodigo").vw.setLeft((int)((1.0*width)/2-views.get("lbcodigo").vw.getWidth()/2d));
views.get("edtcodigo").vw.setLeft((int)((1.0*width)/2-views.get("edtcodigo").vw.getWidth()/2d));
// Both buttons take edtcodigo's centered left, not their own, so their left edges line up with the
// field.
views.get("btvalidarcodigoeuvou").vw.setLeft((int)((1.0*width)/2-views.get("edtcodigo").vw.getWidth()/2d));
views.get("btlercodigo").vw.setLeft((int)((1.0*width)/2-views.get("edtcodigo").vw.getWidth()/2d));
views.get("lblinkcodigo").vw.setLeft((int)((1.0*width)/2-views.get("lblinkcodigo").vw.getWidth()/2d));
views.get("logo").vw.setTop((int)(0.06*height));
views.get("logo").vw.setWidth((int)(0.7*width));
views.get("logo").vw.setLeft((int)(0.15*width));
// Height follows the width just set: width 720 gives a logo 504 wide and (int)(504*1.17638888) =
// 592 tall.
views.get("logo").vw.setHeight((int)((views.get("logo").vw.getWidth())*1.17638888));
views.get("edtcodigo").vw.setTop((int)(views.get("logo").vw.getTop()+views.get("logo").vw.getHeight()+(0.04*height)));
views.get("btvalidarcodigoeuvou").vw.setTop((int)(views.get("edtcodigo").vw.getTop()+views.get("edtcodigo").vw.getHeight()+10d*scale));
views.get("btlercodigo").vw.setTop((int)(views.get("btvalidarcodigoeuvou").vw.getTop()+views.get("btvalidarcodigoeuvou").vw.getHeight()+10d*scale));
views.get("lblinkcodigo").vw.setLeft((int)((0.5*width)-(views.get("lblinkcodigo").vw.getWidth()/2d)));
views.get("lblinkcodigo").vw.setTop((int)(views.get("btlercodigo").vw.getTop()+views.get("btlercodigo").vw.getHeight()+(0.02*height)));
// The panel's height, set to the full height at the start, ends as lblinkcodigo's bottom plus 1%
// of the height.
views.get("panelcodigobase").vw.setHeight((int)(views.get("lblinkcodigo").vw.getTop()+views.get("lblinkcodigo").vw.getHeight()+(0.01*height)));

}
}
