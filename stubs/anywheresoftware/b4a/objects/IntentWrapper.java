// Stand-in for the B4A runtime's IntentWrapper (anywheresoftware.b4a.objects.IntentWrapper).
package anywheresoftware.b4a.objects;

import android.content.Intent;

public class IntentWrapper {
	private Intent intent;

	public void setObject(Intent value) {
		intent = value;
	}
}
