// Stand-in for the B4A runtime's Map (anywheresoftware.b4a.objects.collections.Map).
package anywheresoftware.b4a.objects.collections;

import java.util.LinkedHashMap;

public class Map {
	public static class MyMap extends LinkedHashMap<Object, Object> {
	}

	private MyMap map;

	public void setObject(MyMap value) {
		map = value;
	}

	public Object Get(Object key) {
		return map.get(key);
	}
}
