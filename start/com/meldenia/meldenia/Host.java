/*
 * Imitates the device and process around the app under Robolectric. newProcess comes first: it
 * resets the static fields of the app's modules and runtime classes, empties the service cache,
 * sets the device id and registers a home app with a badge receiver. After a step that starts
 * work, a test calls settle to pump the main looper, run started services and wait for HTTP
 * threads; fireAlarm and open settle on their own. The other methods read back alarms,
 * notifications and badge counts.
 */
package com.meldenia.meldenia;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import eventservice.EventService;

/** Plays Android's part for the app under Robolectric: process, services, alarms, launcher badge. */
public class Host {
	public static final String BADGE_ACTION = "android.intent.action.BADGE_COUNT_UPDATE";
	/**
	 * One Service per class name, built on its first start and reused after that, as a running
	 * service is; newProcess clears it.
	 */
	private static final Map<String, Service> services = new HashMap<>();

	/** A new app process on a device with a badge-showing launcher. */
	public static void newProcess(String deviceId) throws Exception {
		// Every non-final static field is reset; final fields cannot be reassigned, so final
		// collections are emptied instead, except those of ShortcutBadger.
		for (Class<?> c : new Class<?>[] { main.class, starter.class, servicenotification.class, notificacao.class, webservices.class,
				anywheresoftware.b4a.BA.class, anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.class,
				me.leolin.shortcutbadger.ShortcutBadger.class })
			for (Field f : c.getDeclaredFields())
				if (Modifier.isStatic(f.getModifiers())) {
					f.setAccessible(true);
					// A one-element array of the field's type holds that type's default, so an int
					// gets 0 and a boolean false, where setting null would fail for a primitive.
					if (!Modifier.isFinal(f.getModifiers()))
						f.set(null, java.lang.reflect.Array.get(java.lang.reflect.Array.newInstance(f.getType(), 1), 0));
					else if (f.get(null) instanceof java.util.Collection && c != me.leolin.shortcutbadger.ShortcutBadger.class)
						((java.util.Collection<?>) f.get(null)).clear();
				}
		services.clear();
		Application app = RuntimeEnvironment.getApplication();
		// The reset above left this null, and StartService, StarterHelper and NotificationBuilder
		// all read it.
		anywheresoftware.b4a.BA.applicationContext = app;
		// Phone.GetSettings reads ANDROID_ID through this resolver, so the app sees deviceId.
		Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, deviceId);
		ResolveInfo home = new ResolveInfo();
		home.activityInfo = new ActivityInfo();
		home.activityInfo.packageName = "fr.neamar.kiss";
		home.activityInfo.name = "fr.neamar.kiss.MainActivity";
		shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME), home);
		ComponentName badge = new ComponentName("fr.neamar.kiss", "fr.neamar.kiss.BadgeReceiver");
		shadowOf(app.getPackageManager()).addReceiverIfNotPresent(badge);
		shadowOf(app.getPackageManager()).addIntentFilterForReceiver(badge, new IntentFilter(BADGE_ACTION));
	}

	/** Starts the service stand-in with the sample data, and points the endpoint setting at it. */
	public static EventService server() throws Exception {
		EventService service = new EventService(0, "stubs/eventservice/sample-data.json");
		System.setProperty("meldenia.endpoint", service.url());
		return service;
	}

	/** Runs the main looper, the services started and the HTTP jobs until nothing is left to do. */
	public static void settle() throws Exception {
		// Each pass does one piece of work and starts over; only a pass that finds no work
		// returns, and all of this has ten seconds.
		for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end;) {
			shadowOf(Looper.getMainLooper()).idle();
			// Robolectric only records startService calls, so each recorded intent is taken here
			// and its service is run by hand.
			Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
			if (intent != null) {
				Service s = services.get(intent.getComponent().getClassName());
				if (s == null) {
					// Later starts of the same class only call onStartCommand, as Android does for
					// a running service.
					s = Robolectric.buildService(Class.forName(intent.getComponent().getClassName()).asSubclass(Service.class), intent).create().get();
					services.put(intent.getComponent().getClassName(), s);
				}
				s.onStartCommand(intent, 0, 1);
				// The start may have posted work or started more services, so the idle check waits
				// for the next pass.
				continue;
			}
			// httpjob threads post JobDone to the main looper when they finish, so while one
			// lives, an idle looper does not mean the app has settled.
			boolean http = Thread.getAllStackTraces().keySet().stream().anyMatch(t -> t.getName().equals("httpjob"));
			if (!http && shadowOf(Looper.getMainLooper()).isIdle())
				return;
			Thread.sleep(10);
		}
		throw new AssertionError("the app did not settle");
	}

	/** Fires the next alarm that the app set: its broadcast reaches its receiver. Answers the alarm's time. */
	public static long fireAlarm() throws Exception {
		AlarmManager am = (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
		// This is null when no alarm is set, so callers must know one is pending. Cancelling it
		// makes the next call take the following alarm. The saved intent names the receiver, such
		// as the module_BR class that StartServiceAt targets.
		ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(am).peekNextScheduledAlarm();
		am.cancel(alarm.operation);
		Intent intent = shadowOf(alarm.operation).getSavedIntent();
		((BroadcastReceiver) Class.forName(intent.getComponent().getClassName()).getDeclaredConstructor().newInstance())
				.onReceive(RuntimeEnvironment.getApplication(), intent);
		settle();
		// Gives the time the app asked for, not the present time: the alarm was delivered at once
		// regardless.
		return alarm.getTriggerAtMs();
	}

	public static long nextAlarm() {
		AlarmManager am = (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
		ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(am).peekNextScheduledAlarm();
		// 0 means no alarm is pending.
		return alarm == null ? 0 : alarm.getTriggerAtMs();
	}

	/** The notifications that the app shows. */
	public static List<StatusBarNotification> notifications() {
		NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
		return Arrays.asList(nm.getActiveNotifications());
	}

	/** The counts that the app sent to the launcher's badge, in order. */
	public static List<Integer> badges() {
		List<Integer> counts = new ArrayList<>();
		// newProcess does not clear these broadcasts, so counts from earlier processes in the same
		// test come first; a badge intent without badge_count adds -1.
		for (Intent i : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents())
			if (BADGE_ACTION.equals(i.getAction()))
				counts.add(i.getIntExtra("badge_count", -1));
		return counts;
	}

	/** Taps a notification: the activity it names is opened with its intent. */
	public static android.app.Activity open(Notification n) throws Exception {
		// NotificationBuilder.setActivity stored this intent; setup creates, starts and resumes
		// the activity before settle lets its work finish.
		Intent intent = shadowOf(n.contentIntent).getSavedIntent();
		android.app.Activity a = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(android.app.Activity.class), intent).setup().get();
		settle();
		return a;
	}
}
