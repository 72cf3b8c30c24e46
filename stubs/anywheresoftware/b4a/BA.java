// Stand-in for the B4A runtime's BA class (anywheresoftware.b4a.BA): a module's process context
// that raises events (subs) by name on the module's class.
package anywheresoftware.b4a;

import android.content.Context;

import java.lang.reflect.Method;
import java.util.HashMap;

public class BA {
	public static Context applicationContext;
	public BA processBA;
	public android.app.Service service;
	public final HashMap<String, Method> htSubs = new HashMap<String, Method>();

	public BA(Context context, Object eventsTarget, Object sharedProcessBA, String packageName, String className) {
		if (applicationContext == null)
			applicationContext = context.getApplicationContext();
		anywheresoftware.b4a.keywords.Common.Density = context.getResources().getDisplayMetrics().density;
	}

	public static void LogInfo(String text) {
		android.util.Log.i("B4A", text);
	}

	public static boolean isShellModeRuntimeCheck(BA ba) {
		return false;
	}

	public static String ObjectToString(Object o) {
		return String.valueOf(o);
	}

	public static String NumberToString(int value) {
		return String.valueOf(value);
	}

	public static boolean ObjectToBoolean(Object o) {
		return Boolean.parseBoolean(String.valueOf(o));
	}

	public static int switchObjectToInt(Object value, Object... cases) {
		for (int i = 0; i < cases.length; i++)
			if (cases[i].equals(value))
				return i;
		return -1;
	}

	/** Hidden strings stay hidden: nothing is decoded. */
	public static String __b(byte[] data, int key) {
		return "";
	}

	public void loadHtSubs(Class<?> cls) {
		for (Method m : cls.getDeclaredMethods())
			if (m.getName().startsWith("_"))
				htSubs.put(m.getName().substring(1).toLowerCase(), m);
	}

	public Object raiseEvent(Object sender, String event, Object... params) {
		return raiseEvent2(sender, false, event, false, params);
	}

	public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissingSub, Object... params) {
		Method m = htSubs.get(event.toLowerCase());
		if (m == null) {
			if (throwErrorIfMissingSub)
				throw new RuntimeException("Sub " + event + " was not found.");
			return null;
		}
		try {
			return m.invoke(null, params);
		} catch (java.lang.reflect.InvocationTargetException e) {
			throw new RuntimeException(e.getCause());
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		}
	}

	/** Events are raised paused or not: no module here is paused while its events run. */
	public void setActivityPaused(boolean value) {
	}

	/** No hooks are registered in this app. */
	public boolean runHook(String hook, Object target, Object[] args) {
		return false;
	}
}
