// Stand-in for the B4A runtime's List (anywheresoftware.b4a.objects.collections.List).
package anywheresoftware.b4a.objects.collections;

import java.util.ArrayList;

public class List {
	private java.util.List<Object> list;

	public void Initialize() {
		list = new ArrayList<Object>();
	}

	public void setObject(java.util.List<Object> value) {
		list = value;
	}

	public java.util.List<Object> getObject() {
		return list;
	}

	public int getSize() {
		return list.size();
	}

	public Object Get(int index) {
		return list.get(index);
	}
}
