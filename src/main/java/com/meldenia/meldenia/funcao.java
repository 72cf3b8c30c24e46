/*
 * Returns the inner text of the first element with the given tag in a SOAP answer, with XML
 * entities decoded, or "" when that tag is absent; the text may span lines.
 */
package com.meldenia.meldenia;

import anywheresoftware.b4a.BA;

// Shared functions.
public class funcao {
	public static Object getObject() {
		throw new RuntimeException("Code module does not support this method.");
	}
public static String  _extractsoapresult(BA _ba,String _response,String _tag) throws Exception{
java.util.regex.Matcher _m = java.util.regex.Pattern.compile("<"+_tag+"(\\s[^>]*)?>(.*?)</"+_tag+"\\s*>",java.util.regex.Pattern.DOTALL).matcher(_response);
if (_m.find() == false) { 
return "";
 };
// &amp; is decoded last, so "&amp;lt;" ends as "&lt;" and is not decoded twice.
return _m.group(2).replace("&lt;","<").replace("&gt;",">").replace("&quot;","\"").replace("&apos;","'").replace("&amp;","&");
}
}
