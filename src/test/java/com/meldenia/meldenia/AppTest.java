/*
 * Robolectric tests that drive the real app against an EventService from Host, each starting in a
 * new process as device-1. They check the order of the requests the server recorded, the stored
 * app key, the notifications and badge counts shown, and how far ahead the next alarm is.
 * checkWithLinks links the stored key to the user's events before firing the alarm, so the check
 * has notifications to return. Each test stops the server in its @After method, even when the test
 * fails.
 */
package com.meldenia.meldenia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.service.notification.StatusBarNotification;
import android.widget.CheckBox;
import android.widget.ScrollView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import eventservice.EventService;

/** App start, the notification check and opening a notification. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {
	private EventService service;

	@Before
	public void start() throws Exception {
		Host.newProcess("device-1");
		service = Host.server();
	}

	@After
	public void stop() {
		service.stop();
	}

	/**
	 * Builds main through its whole start, then lets Host.settle run before anything is checked.
	 */
	private void launch() throws Exception {
		Robolectric.buildActivity(main.class).setup();
		Host.settle();
	}

	/** Starts the app, links it to the user's events as the code screen would, and runs the next check. */
	private void checkWithLinks() throws Exception {
		launch();
		// Username "ana", the stored key and bypass "0", as the code screen would send them.
		webservices._validacode(main.processBA, "ana", key(), "0");
		Host.settle();
		Host.fireAlarm();
	}

	private static String key() throws Exception {
		// GetValue returns an Object, so the key is turned into text here.
		return String.valueOf(main._keyvaluestore.GetValue("ChaveAPP", ""));
	}

	@Test
	public void startAsksForTheKeyOnceAndStartsTheCheck() throws Exception {
		launch();
		assertTrue(main.mostCurrent.findViewById(R.id.panelcodigoeuvou) != null);
		// The first request asks for the key with the device id of this process.
		assertTrue(service.requests.get(0).startsWith("GETChaveAPP {deviceID=device-1"));
		assertEquals(36, key().length());
		// The second request is the notification check that servicenotification sends with the new
		// key.
		assertTrue(service.requests.get(1).startsWith("RetornaListaNotificacao {app_code=" + key()));
		// The milliseconds until the alarm, turned into minutes and rounded, come to 5.
		assertEquals(5, Math.round((Host.nextAlarm() - System.currentTimeMillis()) / 60000.0));
		String first = key();
		// A new process on the same device keeps the key in the file, so the start sends no second
		// key request.
		Host.newProcess("device-1");
		launch();
		assertEquals(first, key());
		// Three requests: the key request and two checks, one after each launch.
		assertEquals(3, service.requests.size());
	}

	@Test
	public void checkShowsOneSummaryPerEventThenNothingWhenNothingIsNew() throws Exception {
		checkWithLinks();
		List<StatusBarNotification> shown = Host.notifications();
		// The check shows one summary per event: id 1 for the event with 2 new notifications and
		// another for the event with 1.
		assertEquals(2, shown.size());
		for (StatusBarNotification s : shown) {
			Notification n = s.getNotification();
			boolean first = s.getId() == 1;
			assertEquals(first ? "Congresso de Tecnologia" : "Feira do Livro", n.extras.getString(Notification.EXTRA_SUMMARY_TEXT));
			assertEquals(first ? "2 novas notificações!" : "1 novas notificações!", n.extras.getString(Notification.EXTRA_TITLE));
			assertEquals(first ? "2 notificações não lidas" : "1 notificações não lidas", n.extras.getString(Notification.EXTRA_TEXT));
			assertEquals(36, s.getTag().length());
		}
		assertNotEquals(shown.get(0).getTag(), shown.get(1).getTag());
		// The last badge is 3, that is 2 + 1 unread notifications.
		assertEquals(Integer.valueOf(3), Host.badges().get(Host.badges().size() - 1));
		assertEquals(5, Math.round((Host.nextAlarm() - System.currentTimeMillis()) / 60000.0));
		((NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
		// After the shown notifications are cleared, a check with nothing new shows none but still
		// schedules the next alarm.
		Host.fireAlarm();
		assertEquals(0, Host.notifications().size());
		assertTrue(Host.nextAlarm() > 0);
	}

	@Test
	public void checkWithoutKeyMakesNoRequest() throws Exception {
		// Starts the service with no stored key, since main never ran in this process.
		RuntimeEnvironment.getApplication().startService(new Intent(RuntimeEnvironment.getApplication(), servicenotification.class));
		Host.settle();
		assertEquals(0, service.requests.size());
		// Without a key, no request is sent and no alarm is set (0).
		assertEquals(0, Host.nextAlarm());
	}

	@Test
	public void openingListsTheNotificationsAndTickingOneLowersTheBadge() throws Exception {
		checkWithLinks();
		android.app.Activity opened = Host.open(Host.notifications().get(0).getNotification());
		assertTrue(opened instanceof notificacao);
		ScrollView sv = opened.findViewById(R.id.sv);
		// Boxes come out in tree order, so they match the rows newest first.
		List<CheckBox> boxes = AppRun.views(sv, CheckBox.class);
		// Three boxes for the three stored notifications across both events.
		assertEquals(3, boxes.size());
		assertFalse(boxes.get(0).isChecked());
		// Ticking the second box marks one row read, so the badge drops from 3 to 2.
		boxes.get(1).performClick();
		Host.settle();
		assertEquals(Integer.valueOf(2), Host.badges().get(Host.badges().size() - 1));
		assertEquals("1", main._database.ExecQuerySingleResult2("SELECT count(*) FROM EuVou_Notificacao WHERE notificacao_status <> ''", null));
	}
}
