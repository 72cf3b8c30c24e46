/*
 * Loads each designer layout into a bare AbsoluteLayout at a chosen size and density, and checks
 * the left, top, width and height that the layout's script gives its views. Most sets of figures
 * show an edge or a centre: the lbversao box on splash ends at the bottom-right corner minus a
 * margin, and gifviewer1 sits in the middle of the screen. The telaevento case also runs the
 * script again after a view is hidden, to show that it reflows.
 */
package com.meldenia.meldenia;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.AbsoluteLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.LinkedHashMap;

import anywheresoftware.b4a.keywords.LayoutBuilder;
import com.meldenia.meldenia.designerscripts.LS_telaevento;

/** Each layout loads from the app's resources and its script gives the figures it states. */
@RunWith(RobolectricTestRunner.class)
@SuppressWarnings("deprecation")
public class LayoutsTest {
	private AbsoluteLayout parent;
	private LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views;

	@Before
	public void start() throws Exception {
		Host.newProcess("device-1");
	}

	private void load(String name, int width, int height, int scale) throws Exception {
		// The scale becomes a density bucket: scale 2 gives 320dpi and scale 3 gives 480dpi.
		RuntimeEnvironment.setQualifiers("+" + 160 * scale + "dpi");
		parent = new AbsoluteLayout(RuntimeEnvironment.getApplication());
		views = LayoutBuilder.loadLayout(name, parent, width, height);
	}

	/** The view's left, top, width and height; -1 leaves one unchecked. */
	private void box(String view, int... expected) {
		LayoutBuilder.ViewWrapper v = views.get(view).vw;
		// The index in a failure message follows this order: 0 left, 1 top, 2 width, 3 height.
		int[] actual = { v.getLeft(), v.getTop(), v.getWidth(), v.getHeight() };
		for (int i = 0; i < 4; i++)
			if (expected[i] != -1)
				assertEquals(view + " [" + i + "]", expected[i], actual[i]);
	}

	@Test
	public void eachLayoutGivesItsScriptsFigures() throws Exception {
		load("telaevento", 480, 800, 2);
		// The footer's 670 + 130 reaches the 800-pixel bottom edge.
		box("paneleventorodape", 0, 670, 480, 130);
		box("scrolleventomenu", 0, 180, 480, 490);
		// With panelnavegacao gone, the script moves scrolleventomenu up from 180 to 100 and grows
		// it from 490 to 570, so it still ends at 670, the top of the footer.
		parent.findViewById(R.id.panelnavegacao).setVisibility(View.GONE);
		LS_telaevento.LS_general(views, 480, 800, 2);
		box("scrolleventomenu", 0, 100, 480, 570);
		load("menuevento", 400, 800, 1);
		box("btprogramacao", 10, 10, 180, 180);
		box("btcertificados", 10, -1, 375, -1);
		load("splash", 1000, 1600, 1);
		// 200 + 600 + 200 = 1000, so the image is centred across the width.
		box("image1", 200, 160, 600, 1066);
		load("splash", 320, 480, 1);
		// 250 + 65 = 315 and 455 + 25 = 480: a 5-pixel right margin and the bottom edge, the same
		// placement at 640 × 960 (551 + 84 = 635, 928 + 32 = 960).
		box("lbversao", 250, 455, 65, 25);
		load("splash", 640, 960, 1);
		box("lbversao", 551, 928, 84, 32);
		load("telarefresh", 1080, 1920, 3);
		// 465 + 75 = 540 and 885 + 75 = 960, which is the centre of 1080 × 1920.
		box("gifviewer1", 465, 885, 150, 150);
		load("codigoeuvou", 1000, 1600, 1);
		box("logo", 150, 96, 700, 823);
		load("telalogin", 1000, 1600, 1);
		box("logo", 200, 32, 600, 705);
		// 291 + 418 leaves 291 on the right of 1000, so the button is centred.
		box("btlogin", 291, 1025, 418, 75);
		load("telaprincipal", 1080, 1920, 3);
		box("logo", 108, 180, 799, 939);
		box("panelcodigoeuvou", 0, 1725, 1080, 300);
		box("imgexplicacao", 0, 1452, 1080, 243);
		// Both notice layouts must give the same figures.
		for (String aviso : new String[] { "telaaviso", "telaavisonao" }) {
			load(aviso, 480, 800, 2);
			box("lbicone", 80, 260, 320, 320);
			box("btaviso", 140, -1, 200, 100);
		}
		load("infonotificacao", 400, 500, 1);
		box("panelnotificacao", 20, 15, 360, 420);
		box("lbnotificacaodata", 5, 3, 320, -1);
		box("cknotificacaoleitura", 330, 3, -1, -1);
		load("browser", 480, 800, 2);
		box("browser", 0, 0, 480, 800);
		load("menuitem", 500, 1000, 1);
		box("gride", 5, 20, 490, 1000);
		load("reminder", 400, 800, 1);
		box("sptempo", 20, -1, 100, -1);
		box("sptipo", 180, -1, 180, -1);
		load("telaconfiguracao", 400, 800, 1);
		box("lbtextomensagemv", 60, 145, 280, 80);
		box("lbtextomensageme", 60, 235, 280, 80);
		load("telaphoto", 500, 1000, 1);
		box("seekbar1", 10, 920, 480, -1);
		load("telasv", 480, 800, 2);
		box("sv", 0, 0, 480, 800);
	}
}
