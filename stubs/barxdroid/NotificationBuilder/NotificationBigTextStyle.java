// Stand-in for the NotificationBuilder B4A library's big text style (barxdroid.NotificationBuilder):
// an android.app.Notification.BigTextStyle.
package barxdroid.NotificationBuilder;

import android.app.Notification;

import anywheresoftware.b4a.BA;

public class NotificationBigTextStyle {
	private Notification.BigTextStyle style;

	public void Initialize(BA ba) {
		style = new Notification.BigTextStyle();
	}

	public void setBigText(String text) {
		style.bigText(text);
	}

	public void setBigContentTitle(String text) {
		style.setBigContentTitle(text);
	}

	public void setSummaryText(String text) {
		style.setSummaryText(text);
	}

	public Object getObject() {
		return style;
	}
}
