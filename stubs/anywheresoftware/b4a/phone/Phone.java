// Stand-in for the B4A Phone library's Phone (anywheresoftware.b4a.phone.Phone).
package anywheresoftware.b4a.phone;

import anywheresoftware.b4a.BA;

public class Phone {
	public String getModel() {
		return android.os.Build.MODEL;
	}

	public String GetSettings(String name) {
		return String.valueOf(android.provider.Settings.Secure.getString(BA.applicationContext.getContentResolver(), name));
	}
}
