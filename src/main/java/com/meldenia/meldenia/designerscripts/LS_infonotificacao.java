/*
 * Lays out a notification panel inset 5% from each side and 15 scale units from the top, ending 80
 * scale units short of the full height. A date label and a checkbox share the first row, and the
 * title and text labels sit below. Inner widths and the checkbox's left are computed from the
 * panel width, so the panel must be sized first.
 */
package com.meldenia.meldenia.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_infonotificacao{
public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
		LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
		views.get("panelnotificacao").vw.setWidth((int)((0.9*width)));
views.get("panelnotificacao").vw.setLeft((int)((0.05*width)));
views.get("panelnotificacao").vw.setTop((int)((15d)*scale));
views.get("panelnotificacao").vw.setHeight((int)((1*height)-(80d)*scale));
views.get("lbnotificacaodata").vw.setTop((int)((3d)*scale));
views.get("lbnotificacaodata").vw.setLeft((int)((5d)*scale));
views.get("lbnotificacaodata").vw.setWidth((int)((views.get("panelnotificacao").vw.getWidth())-(40d*scale)));
views.get("cknotificacaoleitura").vw.setTop((int)((3d)*scale));
// The checkbox sits 30 scale units in from the panel's right edge, inside the 40-unit gap left by
// the date label's width.
views.get("cknotificacaoleitura").vw.setLeft((int)((views.get("panelnotificacao").vw.getWidth())-(30d*scale)));
views.get("lbnotificacaotitulo").vw.setTop((int)((45d)*scale));
views.get("lbnotificacaotitulo").vw.setLeft((int)((5d)*scale));
views.get("lbnotificacaotitulo").vw.setWidth((int)((views.get("panelnotificacao").vw.getWidth())-(10d*scale)));
views.get("lbnotificacaotexto").vw.setTop((int)((90d)*scale));
views.get("lbnotificacaotexto").vw.setLeft((int)((5d)*scale));
views.get("lbnotificacaotexto").vw.setWidth((int)((views.get("panelnotificacao").vw.getWidth())-(10d*scale)));

}
}
