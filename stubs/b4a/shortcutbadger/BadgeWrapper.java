// Stand-in for a B4A wrapper of the launcher badge: hands on to me.leolin.shortcutbadger.ShortcutBadger.
package b4a.shortcutbadger;

import anywheresoftware.b4a.BA;
import me.leolin.shortcutbadger.ShortcutBadger;

public class BadgeWrapper {
	/** Sets the app icon's badge to the count; false where the launcher has no badge. */
	public boolean applyCount(int count) {
		return ShortcutBadger.applyCount(BA.applicationContext, count);
	}
}
