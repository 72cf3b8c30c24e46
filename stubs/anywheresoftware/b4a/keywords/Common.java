// Stand-in for the B4A runtime's keywords (anywheresoftware.b4a.keywords.Common): the members that
// this app calls, done through Android's own classes.
package anywheresoftware.b4a.keywords;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.widget.Toast;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

public class Common {
	public static final boolean True = true;
	public static final boolean False = false;
	public static float Density = 1f;
	public static final DateTime DateTime = new DateTime();
	public static final File File = new File();

	public static void Log(String text) {
		android.util.Log.i("B4A", text);
	}

	public static boolean IsNumber(String text) {
		try {
			Double.parseDouble(text);
			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	}

	public static List ArrayToList(Object[] items) {
		List list = new List();
		list.Initialize();
		// Copies the items into a new growable list, unlike B4A, whose ArrayToList wraps the array
		// in a fixed-size list.
		java.util.Collections.addAll(list.getObject(), items);
		return list;
	}

	public static char Chr(int code) {
		return (char) code;
	}

	public static void ToastMessageShow(String message, boolean longDuration) {
		Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
	}

	private static Class<?> moduleClass(BA ba, Object module) throws ClassNotFoundException {
		if (module instanceof Class)
			return (Class<?>) module;
		return Class.forName(BA.applicationContext.getPackageName() + "." + String.valueOf(module).toLowerCase());
	}

	public static void StartService(BA ba, Object module) throws ClassNotFoundException {
		BA.applicationContext.startService(new Intent(BA.applicationContext, moduleClass(ba, module)));
	}

	/** Sets an alarm that starts the module at the given time, through the module's receiver. */
	public static void StartServiceAt(BA ba, Object module, long time, boolean duringSleep) throws ClassNotFoundException {
		Class<?> cls = moduleClass(ba, module);
		Intent intent = new Intent(BA.applicationContext, Class.forName(cls.getName() + "$" + cls.getSimpleName() + "_BR"));
		PendingIntent pi = PendingIntent.getBroadcast(BA.applicationContext, 1, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		AlarmManager am = (AlarmManager) BA.applicationContext.getSystemService(android.content.Context.ALARM_SERVICE);
		am.set(duringSleep ? AlarmManager.RTC_WAKEUP : AlarmManager.RTC, time, pi);
	}

	public static class DateTime {
		public long getNow() {
			return System.currentTimeMillis();
		}

		public String Time(long ticks) {
			// Always 24-hour HH:mm:ss here, unlike B4A, where Time follows DateTime.TimeFormat.
			return new java.text.SimpleDateFormat("HH:mm:ss").format(new java.util.Date(ticks));
		}
	}

	public static class File {
		public String getDirInternal() {
			return BA.applicationContext.getFilesDir().toString();
		}
	}
}
