/*
 * Keeps values by key in a table named main inside the file given to _initialize, which must run
 * before _put or GetValue can reach _sql1.
 */
package com.meldenia.meldenia;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

// Keeps values by key in a SQLite file, so that they last across runs.
public class keyvaluestore {
	public anywheresoftware.b4a.sql.SQL _sql1 = null;
public String  _initialize(BA _ba,String _dir,String _filename) throws Exception{
// A second _initialize reuses the same SQL object and opens it again on the given file.
if (_sql1 == null) { 
_sql1 = new anywheresoftware.b4a.sql.SQL();
 };
_sql1.Initialize(_dir,_filename,Common.True);
_sql1.ExecNonQuery("CREATE TABLE IF NOT EXISTS main(key TEXT PRIMARY KEY, value NONE)");
return "";
}
public String  _put(String _key,Object _value) throws Exception{
// The key is the primary key, so a second put of the same key replaces the old row.
_sql1.ExecNonQuery2("INSERT OR REPLACE INTO main VALUES(?, ?)",Common.ArrayToList(new Object[]{_key,_value}));
return "";
}
public Object GetValue(String _key,Object _defaultvalue) throws Exception{
// The default comes back only when no row exists or its value is null; any stored value is
// returned as text.
String _value = _sql1.ExecQuerySingleResult2("SELECT value FROM main WHERE key = ?",new String[]{_key});
return _value == null ? _defaultvalue : _value;
}
}
