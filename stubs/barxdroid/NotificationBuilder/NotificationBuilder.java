// Stand-in for the NotificationBuilder B4A library (barxdroid.NotificationBuilder): builds a
// notification with android.app.Notification.Builder and posts it through NotificationManager.
package barxdroid.NotificationBuilder;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.BA;

public class NotificationBuilder {
	private static final String CHANNEL = "default";
	private Notification.Builder builder;
	private String tag;

	public void Initialize(BA ba) {
		NotificationManager nm = manager();
		if (android.os.Build.VERSION.SDK_INT >= 26) {
			nm.createNotificationChannel(new NotificationChannel(CHANNEL, "Notificações", NotificationManager.IMPORTANCE_DEFAULT));
			builder = new Notification.Builder(BA.applicationContext, CHANNEL);
		} else
			builder = new Notification.Builder(BA.applicationContext);
		tag = null;
	}

	private static NotificationManager manager() {
		return (NotificationManager) BA.applicationContext.getSystemService(Context.NOTIFICATION_SERVICE);
	}

	public void setSmallIcon(String drawableName) {
		builder.setSmallIcon(BA.applicationContext.getResources().getIdentifier(drawableName, "drawable", BA.applicationContext.getPackageName()));
	}

	public void setTicker(String text) {
		builder.setTicker(text);
	}

	public void setTag(String value) {
		tag = value;
	}

	public void setOnGoingEvent(boolean value) {
		builder.setOngoing(value);
	}

	public void setContentTitle(String text) {
		builder.setContentTitle(text);
	}

	public void setContentText(String text) {
		builder.setContentText(text);
	}

	public void setContentInfo(String text) {
		builder.setContentInfo(text);
	}

	public void setAutoCancel(boolean value) {
		builder.setAutoCancel(value);
	}

	public void SetStyle(Object style) {
		builder.setStyle((Notification.Style) style);
	}

	/** The activity that a tap on the notification opens. */
	public void setActivity(BA ba, Class<?> activity) {
		Intent intent = new Intent(BA.applicationContext, activity);
		builder.setContentIntent(PendingIntent.getActivity(BA.applicationContext, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
	}

	public void Notify(BA ba, int id) {
		manager().notify(tag, id, builder.build());
	}
}
