/*
 * Lays out a full-screen notice. panelmain covers the whole area, and lbaviso, lbicone,
 * lbportaacesso and btaviso are stacked downward. Each view's top is the previous view's top plus
 * its height plus a gap of 10 or 20 scale units. Because each top reads values set just before it,
 * the statements must keep this order.
 */
package com.meldenia.meldenia.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_telaaviso{
public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
		LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
		views.get("panelmain").vw.setLeft((int)((0)));
views.get("panelmain").vw.setTop((int)((0)));
views.get("panelmain").vw.setWidth((int)((1*width)));
views.get("panelmain").vw.setHeight((int)((1*height)));
views.get("lbaviso").vw.setTop((int)((20d)*scale));
views.get("lbaviso").vw.setWidth((int)((0.9*width)));
views.get("lbaviso").vw.setHeight((int)((0.25*height)));
views.get("lbaviso").vw.setLeft((int)((0.05*width)));
views.get("lbicone").vw.setTop((int)(views.get("lbaviso").vw.getTop()+views.get("lbaviso").vw.getHeight()+(10d*scale)));
views.get("lbicone").vw.setWidth((int)((160d)*scale));
views.get("lbicone").vw.setHeight((int)((160d)*scale));
// Centering uses the width assigned just before; with width 720 and scale 2, lbicone is 320 wide
// and its left is 360 - 160 = 200.
views.get("lbicone").vw.setLeft((int)((0.5*(width))-(views.get("lbicone").vw.getWidth()/2d)));
views.get("lbportaacesso").vw.setTop((int)(views.get("lbicone").vw.getTop()+views.get("lbicone").vw.getHeight()+(10d*scale)));
views.get("lbportaacesso").vw.setWidth((int)((0.8*width)));
views.get("lbportaacesso").vw.setHeight((int)((50d)*scale));
views.get("lbportaacesso").vw.setLeft((int)((0.1*width)));
// A 20-unit gap, twice the earlier ones, separates the button from lbportaacesso.
views.get("btaviso").vw.setTop((int)(views.get("lbportaacesso").vw.getTop()+views.get("lbportaacesso").vw.getHeight()+(20d*scale)));
views.get("btaviso").vw.setWidth((int)((100d)*scale));
views.get("btaviso").vw.setHeight((int)((50d)*scale));
views.get("btaviso").vw.setLeft((int)((0.5*(width))-(views.get("btaviso").vw.getWidth()/2d)));

}
}
