/*
 * Lays out three label pairs down a settings screen. Each lbconfig label sits 15 scale units from
 * the left, and each lbtexto label is 70% of the width wide starting at 15%. The two labels in a
 * pair share a top, and each pair below starts 10 scale units under the bottom of the previous
 * lbtexto label. The lbtexto heights set here therefore drive all the vertical spacing.
 */
package com.meldenia.meldenia.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_telaconfiguracao{
public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
		LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
		views.get("lbconfigcartao").vw.setLeft((int)((15d)*scale));
views.get("lbconfigcartao").vw.setTop((int)((25d)*scale));
views.get("lbtextocartao").vw.setWidth((int)((0.7*width)));
views.get("lbtextocartao").vw.setHeight((int)((110d)*scale));
views.get("lbtextocartao").vw.setLeft((int)((0.15*width)));
views.get("lbtextocartao").vw.setTop((int)((25d)*scale));
views.get("lbconfigmensagemv").vw.setLeft((int)((15d)*scale));
views.get("lbconfigmensagemv").vw.setTop((int)(views.get("lbtextocartao").vw.getTop()+views.get("lbtextocartao").vw.getHeight()+(10d*scale)));
views.get("lbtextomensagemv").vw.setWidth((int)((0.7*width)));
views.get("lbtextomensagemv").vw.setHeight((int)((80d)*scale));
views.get("lbtextomensagemv").vw.setLeft((int)((0.15*width)));
// With scale 2, lbtextocartao spans 50 to 50 + 220 = 270, so this pair's top is 270 + 20 = 290.
views.get("lbtextomensagemv").vw.setTop((int)(views.get("lbtextocartao").vw.getTop()+views.get("lbtextocartao").vw.getHeight()+(10d*scale)));
views.get("lbconfigmensageme").vw.setLeft((int)((15d)*scale));
views.get("lbconfigmensageme").vw.setTop((int)(views.get("lbtextomensagemv").vw.getTop()+views.get("lbtextomensagemv").vw.getHeight()+(10d*scale)));
views.get("lbtextomensageme").vw.setWidth((int)((0.7*width)));
views.get("lbtextomensageme").vw.setHeight((int)((80d)*scale));
views.get("lbtextomensageme").vw.setLeft((int)((0.15*width)));
// The last pair hangs from lbtextomensagemv, whose top and height must already be set.
views.get("lbtextomensageme").vw.setTop((int)(views.get("lbtextomensagemv").vw.getTop()+views.get("lbtextomensagemv").vw.getHeight()+(10d*scale)));

}
}
