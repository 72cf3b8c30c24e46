/*
 * Lays out a splash screen. image1 is centered at 60% of the width from 10% down, and image2 is
 * centered at 26% of the width from 75% down; each image's height comes from its width times a
 * fixed factor. lbversao is placed in the bottom-right corner, 5 scale units from the right edge.
 */
package com.meldenia.meldenia.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_splash{
public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
		LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
		views.get("image1").vw.setTop((int)((0.1*height)));
views.get("image1").vw.setWidth((int)((0.6*width)));
views.get("image1").vw.setLeft((int)((0.2*width)));
// Width 720 gives image1 a width of 432 and a height of (int)(432*1.7777777778) = 768.
views.get("image1").vw.setHeight((int)((views.get("image1").vw.getWidth())*1.7777777778));
views.get("image2").vw.setTop((int)((0.75*height)));
views.get("image2").vw.setWidth((int)((0.26*width)));
views.get("image2").vw.setLeft((int)((0.37*width)));
views.get("image2").vw.setHeight((int)((views.get("image2").vw.getWidth())*1.0104166667));
views.get("lbversao").vw.setTop((int)((1*height)-(views.get("lbversao").vw.getHeight())));
views.get("lbversao").vw.setLeft((int)((1*width)-((views.get("lbversao").vw.getWidth())+5d*scale)));

}
}
