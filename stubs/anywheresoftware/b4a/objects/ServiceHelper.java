// Stand-in for the B4A runtime's ServiceHelper (anywheresoftware.b4a.objects.ServiceHelper). Its
// StarterHelper keeps other modules' create and start waiting until the starter service is created.
package anywheresoftware.b4a.objects;

import android.app.Service;
import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.BA;

import java.util.ArrayList;

public class ServiceHelper {
	public ServiceHelper(Service service) {
	}

	/** Nothing to set up here: no foreground notification is used. */
	public static void init() {
	}

	public static class StarterHelper {
		private static boolean starterCreated;
		private static final ArrayList<Runnable> waiting = new ArrayList<Runnable>();

		public static void startServiceFromReceiver(Context context, Intent intent, boolean foreground, Class<BA> ba) {
			context.startService(intent);
		}

		/** True once the starter service has been created; else starts it and answers false. */
		public static boolean startFromServiceCreate(BA ba, boolean foreground) {
			if (starterCreated)
				return true;
			try {
				Class<?> starter = Class.forName(BA.applicationContext.getPackageName() + ".starter");
				BA.applicationContext.startService(new Intent(BA.applicationContext, starter));
			} catch (ClassNotFoundException e) {
				throw new RuntimeException(e);
			}
			return false;
		}

		public static boolean onStartCommand(BA ba, Runnable handleStart) {
			if (starterCreated)
				handleStart.run();
			return starterCreated;
		}

		public static void addWaitForLayout(Runnable r) {
			waiting.add(r);
		}

		public static void removeWaitForLayout() {
			waiting.remove(0);
		}

		/** Called by the starter service once it is created: runs what waited for it. */
		public static void runWaitForLayouts() {
			starterCreated = true;
			while (!waiting.isEmpty())
				waiting.get(0).run();
		}

		public static IntentWrapper handleStartIntent(Intent intent, ServiceHelper helper, BA ba) {
			IntentWrapper w = new IntentWrapper();
			w.setObject(intent);
			return w;
		}
	}
}
