/*
 * Lays out a two-column grid of menu buttons. The left column stacks btprogramacao, btcartoes and
 * btexpositor as tiles about half the width wide, then btcertificados spans almost the full width.
 * The right column stacks btinformacao, btnotificacao, btmapa, btmeucartao, btprodutos and
 * btmarcas as shorter tiles that start just past the midpoint. Each stacked button reads the top
 * and height of the one above it, and the lower right-column buttons copy btprogramacao's width
 * and btnotificacao's left, so those values must be set before the buttons that depend on them.
 */
package com.meldenia.meldenia.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_menuevento{
public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
		LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
		// Tile sizes mix width and scale; for width 720 and scale 2, (0.5*720)-(20*2) = 320 pixels
		// for both width and height, which gives a square tile.
		views.get("btprogramacao").vw.setWidth((int)(((0.5*width)-(20d*scale))));
views.get("btprogramacao").vw.setHeight((int)((0.5*width)-(20d*scale)));
views.get("btprogramacao").vw.setLeft((int)((10d)*scale));
views.get("btprogramacao").vw.setTop((int)((10d)*scale));
views.get("btcartoes").vw.setWidth((int)(((0.5*width)-(20d*scale))));
views.get("btcartoes").vw.setHeight((int)((0.5*width)-(20d*scale)));
views.get("btcartoes").vw.setLeft((int)((10d)*scale));
// Each next tile's top is the previous top plus its height plus a gap; continuing the example,
// btcartoes' top = 20 + 320 + 22 = 362.
views.get("btcartoes").vw.setTop((int)(views.get("btprogramacao").vw.getTop()+views.get("btprogramacao").vw.getHeight()+(11d*scale)));
views.get("btexpositor").vw.setWidth((int)(((0.5*width)-(20d*scale))));
views.get("btexpositor").vw.setHeight((int)((0.5*width)-(15d*scale)));
views.get("btexpositor").vw.setLeft((int)((10d)*scale));
views.get("btexpositor").vw.setTop((int)(views.get("btcartoes").vw.getTop()+views.get("btcartoes").vw.getHeight()+(10d*scale)));
views.get("btcertificados").vw.setWidth((int)((1*width)-(25d*scale)));
views.get("btcertificados").vw.setHeight((int)((0.25*width)-(15d*scale)));
views.get("btcertificados").vw.setLeft((int)((10d)*scale));
views.get("btcertificados").vw.setTop((int)(views.get("btexpositor").vw.getTop()+views.get("btexpositor").vw.getHeight()+(10d*scale)));
views.get("btinformacao").vw.setTop((int)(10d*scale));
views.get("btinformacao").vw.setWidth((int)(((0.5*width)-(20d*scale))));
views.get("btinformacao").vw.setHeight((int)((0.25*width)-(15d*scale)));
// Right-column tiles start 5 scale units right of the midpoint, e.g. 360 + 10 = 370 for width 720
// and scale 2.
views.get("btinformacao").vw.setLeft((int)((0.5*(width))+(5d*scale)));
views.get("btnotificacao").vw.setWidth((int)(((0.5*width)-(20d*scale))));
views.get("btnotificacao").vw.setHeight((int)((0.25*width)-(15d*scale)));
views.get("btnotificacao").vw.setLeft((int)((0.5*(width))+(5d*scale)));
// btnotificacao's top is computed from btinformacao, so btinformacao's top and height must already
// be set.
views.get("btnotificacao").vw.setTop((int)(views.get("btinformacao").vw.getHeight()+(10d*scale)+views.get("btinformacao").vw.getTop()));
// This button and those below it reuse btprogramacao's width and btnotificacao's left, so they
// line up in the right column.
views.get("btmapa").vw.setWidth((int)((views.get("btprogramacao").vw.getWidth())));
views.get("btmapa").vw.setLeft((int)((views.get("btnotificacao").vw.getLeft())));
views.get("btmapa").vw.setHeight((int)((0.25*width)-(15d*scale)));
views.get("btmapa").vw.setTop((int)(views.get("btnotificacao").vw.getTop()+views.get("btnotificacao").vw.getHeight()+(10d*scale)));
views.get("btmeucartao").vw.setWidth((int)((views.get("btprogramacao").vw.getWidth())));
views.get("btmeucartao").vw.setLeft((int)((views.get("btnotificacao").vw.getLeft())));
views.get("btmeucartao").vw.setHeight((int)((0.25*width)-(15d*scale)));
views.get("btmeucartao").vw.setTop((int)(views.get("btmapa").vw.getTop()+views.get("btmapa").vw.getHeight()+(10d*scale)));
views.get("btprodutos").vw.setWidth((int)((views.get("btprogramacao").vw.getWidth())));
views.get("btprodutos").vw.setLeft((int)((views.get("btnotificacao").vw.getLeft())));
views.get("btprodutos").vw.setHeight((int)((0.25*width)-(15d*scale)));
views.get("btprodutos").vw.setTop((int)(views.get("btmeucartao").vw.getTop()+views.get("btmeucartao").vw.getHeight()+(10d*scale)));
views.get("btmarcas").vw.setWidth((int)((views.get("btprogramacao").vw.getWidth())));
views.get("btmarcas").vw.setLeft((int)((views.get("btnotificacao").vw.getLeft())));
views.get("btmarcas").vw.setHeight((int)((0.25*width)-(10d*scale)));
views.get("btmarcas").vw.setTop((int)(views.get("btprodutos").vw.getTop()+views.get("btprodutos").vw.getHeight()+(10d*scale)));
views.get("iconeprogramacao").vw.setLeft((int)((views.get("btprogramacao").vw.getLeft())));
views.get("iconeprogramacao").vw.setTop((int)(((views.get("btprogramacao").vw.getHeight())/2d)-(views.get("iconeprogramacao").vw.getHeight())/2d));
// These icons take the left and top of their buttons, so each sits at its button's top-left
// corner.
views.get("iconeinformacao").vw.setLeft((int)((views.get("btinformacao").vw.getLeft())));
views.get("iconeinformacao").vw.setTop((int)((views.get("btinformacao").vw.getTop())));
views.get("iconenotificacao").vw.setLeft((int)((views.get("btnotificacao").vw.getLeft())));
views.get("iconenotificacao").vw.setTop((int)((views.get("btnotificacao").vw.getTop())));

}
}
