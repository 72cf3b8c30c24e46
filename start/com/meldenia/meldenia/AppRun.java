/*
 * Runs a script of commands against the app under Robolectric and prints what it shows after each
 * one. run reads the property, adds "main" at the front unless it is named, and sends each command
 * to run(String[]). That method acts on the command and then calls report. The toasts, seen and
 * seenBadges fields remember what was already printed, so each report shows only what is new, and
 * link carries a keycode from one report into later call commands. The layout command skips the
 * server and main entirely.
 */
package com.meldenia.meldenia;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.service.notification.StatusBarNotification;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.CheckBox;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import anywheresoftware.b4a.keywords.LayoutBuilder;
import eventservice.EventService;

/**
 * The app's start under Robolectric. System property app holds commands separated by ';': main
 * (launches main; done first unless named), service NAME (the system starts that service), call
 * NAME ARG... (webservices._NAME from main; @key stands for the stored app key, @link for the
 * first eventoapp_KEYCODE in the last list of links that main showed, {@link} for that key in
 * braces), post TEXT (posts TEXT to the endpoint as main's job "post"), alarm (fires the next
 * alarm), open (taps one of the notifications shown), tick N (ticks the N-th read box), layout
 * NAME WIDTH HEIGHT SCALE.
 */
@RunWith(RobolectricTestRunner.class)
@SuppressWarnings("deprecation")
public class AppRun {
	/**
	 * Used when the property is empty or blank.
	 */
	static final String DEFAULT = "call validacode ana @key 0; alarm; alarm; open; tick 1";
	private Activity opened;
	/**
	 * Compared by identity, so each Notification object is printed once even when two of them are
	 * equal.
	 */
	private final java.util.Set<Notification> seen = java.util.Collections.newSetFromMap(new java.util.IdentityHashMap<>());
	/**
	 * Index into Host.badges of the first badge not yet printed.
	 */
	private int seenBadges;
	private int toasts;
	private String link = "";

	@Test
	public void run() throws Exception {
		String app = System.getProperty("app", "").trim();
		Host.newProcess("device-1");
		// A layout run needs no server, so it returns before one is made.
		if (app.startsWith("layout ")) {
			layout(app.split("\\s+"));
			return;
		}
		EventService service = Host.server();
		try {
			List<String> commands = new ArrayList<>();
			for (String command : (app.isEmpty() ? DEFAULT : app).split(";"))
				commands.add(command.trim());
			// When "main" is named, it runs at its own place in the order, so a service can start
			// before main.
			if (!commands.contains("main"))
				commands.add(0, "main");
			for (String command : commands)
				run(command.split("\\s+"));
		} finally {
			service.stop();
		}
	}

	private void run(String[] c) throws Exception {
		System.out.println("== " + String.join(" ", c));
		if (c[0].equals("main")) {
			Robolectric.buildActivity(main.class).setup();
			Host.settle();
			print(main.mostCurrent._activity, "");
		} else if (c[0].equals("service")) {
			RuntimeEnvironment.getApplication().startService(new android.content.Intent(RuntimeEnvironment.getApplication(), Class.forName("com.meldenia.meldenia." + c[1])));
			Host.settle();
		} else if (c[0].equals("call")) {
			// Slot 0 holds the BA and the rest hold the arguments after the name: "call validacode
			// ana @key 0" gives BA, "ana", key, "0".
			Object[] args = new Object[c.length - 1];
			args[0] = main.processBA;
			for (int i = 2; i < c.length; i++)
				args[i - 1] = c[i].equals("@key") ? main._keyvaluestore.GetValue("ChaveAPP", "")
						: c[i].replace("@link", link);
			Method call = null;
			// Matches by lowercased name and argument count; if several match, the last one found
			// is used.
			for (Method m : webservices.class.getMethods())
				if (m.getName().equals("_" + c[1].toLowerCase()) && m.getParameterCount() == args.length)
					call = m;
			if (call == null)
				throw new IllegalArgumentException("webservices has no call " + c[1] + " with " + (args.length - 1) + " arguments");
			call.invoke(null, args);
			Host.settle();
		} else if (c[0].equals("post")) {
			anywheresoftware.b4a.samples.httputils2.httpjob job = new anywheresoftware.b4a.samples.httputils2.httpjob();
			// The job goes to main, whose _jobdone has no case for "post", so only the log line,
			// or the error toast on failure, shows its result.
			job._initialize(main.processBA, "post", main.getObject());
			job._poststring(webservices._endpoint, String.join(" ", Arrays.copyOfRange(c, 1, c.length)));
			job._getrequest().SetContentType("application/soap+xml");
			Host.settle();
		} else if (c[0].equals("alarm"))
			Host.fireAlarm();
		else if (c[0].equals("open")) {
			List<StatusBarNotification> all = Host.notifications();
			// Opens the last notification in Host's list.
			opened = Host.open(all.get(all.size() - 1).getNotification());
			// Each box's parent is searched for the date, title and text labels of the same item.
			for (View v : views(opened.getWindow().getDecorView(), CheckBox.class)) {
				ViewGroup item = (ViewGroup) v.getParent();
				System.out.println("listed: " + text(item, R.id.lbnotificacaodata) + " | " + text(item, R.id.lbnotificacaotitulo) + " | "
						+ text(item, R.id.lbnotificacaotexto) + " | read " + ((CheckBox) v).isChecked());
			}
		} else if (c[0].equals("tick")) {
			// N counts from 1, so "tick 1" clicks the first box.
			views(opened.getWindow().getDecorView(), CheckBox.class).get(Integer.parseInt(c[1]) - 1).performClick();
			Host.settle();
		}
		// A report follows every command, including unknown ones, which otherwise do nothing.
		report();
	}

	/** Prints what the app showed and did since the last report. */
	private void report() throws Exception {
		// Only a toast shown since the last report is printed, and of several only the latest.
		if (ShadowToast.shownToastCount() > toasts) {
			toasts = ShadowToast.shownToastCount();
			String toast = ShadowToast.getTextOfLatestToast();
			System.out.println("main showed: " + toast);
			// Only an answer that lists links can contain eventoapp_KEYCODE; its first element
			// becomes link.
			if (toast.contains("eventoapp_KEYCODE"))
				link = new org.json.JSONArray(toast).getJSONObject(0).getString("eventoapp_KEYCODE");
		}
		for (StatusBarNotification s : Host.notifications()) {
			Notification n = s.getNotification();
			if (seen.add(n))
				System.out.println("notification " + s.getId() + " (tag " + s.getTag() + "): " + n.extras.getString(Notification.EXTRA_TITLE) + " / "
					+ n.extras.getString(Notification.EXTRA_TEXT) + " / " + n.extras.getString(Notification.EXTRA_SUMMARY_TEXT));
		}
		List<Integer> badges = Host.badges();
		// Prints every badge value set since the last report, in order.
		for (Integer b : badges.subList(seenBadges, badges.size()))
			System.out.println("badge: " + b);
		seenBadges = badges.size();
		// mostCurrent is null when a command runs before main was started.
		System.out.println("stored key: " + (main.mostCurrent == null ? "(main not started)" : main._keyvaluestore.GetValue("ChaveAPP", "")) + "; next check: "
				+ (Host.nextAlarm() == 0 ? "none" : Math.round((Host.nextAlarm() - System.currentTimeMillis()) / 60000.0) + " min from now"));
	}

	private void layout(String[] c) throws Exception {
		// The scale may be fractional: 1.5 gives 240dpi.
		RuntimeEnvironment.setQualifiers("+" + Math.round(160 * Float.parseFloat(c[4])) + "dpi");
		AbsoluteLayout parent = new AbsoluteLayout(RuntimeEnvironment.getApplication());
		LayoutBuilder.loadLayout(c[1], parent, Integer.parseInt(c[2]), Integer.parseInt(c[3]));
		print(parent, "");
	}

	private static void print(View v, String indent) {
		// Only views with an id and absolute layout params are printed, and only they indent their
		// children.
		if (v.getId() != View.NO_ID && v.getLayoutParams() instanceof AbsoluteLayout.LayoutParams) {
			AbsoluteLayout.LayoutParams lp = (AbsoluteLayout.LayoutParams) v.getLayoutParams();
			System.out.println(indent + v.getResources().getResourceEntryName(v.getId()) + ": left " + lp.x + ", top " + lp.y + ", width " + lp.width + ", height " + lp.height);
			indent += "  ";
		}
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				print(((ViewGroup) v).getChildAt(i), indent);
	}

	private static String text(View item, int id) {
		return String.valueOf(((TextView) item.findViewById(id)).getText());
	}

	/**
	 * Walks the tree depth first, parent before children, so views come out in tree order; AppTest
	 * uses this too.
	 */
	static <T extends View> List<T> views(View v, Class<T> type) {
		List<T> found = new ArrayList<>();
		if (type.isInstance(v))
			found.add(type.cast(v));
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				found.addAll(views(((ViewGroup) v).getChildAt(i), type));
		return found;
	}
}
