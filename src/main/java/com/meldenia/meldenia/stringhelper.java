/*
 * Checks notification answers and cuts text to a given length.
 */
package com.meldenia.meldenia;

import org.json.JSONArray;
import org.json.JSONException;

// Text helpers used by the web service calls and the notification check.
public class stringhelper {
	/** The JSON array text of the notifications in the answer, or "[]" when it holds none. */
	public String ParseNotifications(String _text) {
		try {
			// An array with at least one element is returned trimmed; an empty array, or text that
			// is not an array (including ""), gives "[]".
			return new JSONArray(_text).length() == 0 ? "[]" : _text.trim();
		} catch (JSONException e) {
			return "[]";
		}
	}
	/** Length characters from start, which counts from 1. */
	public String _mid(String _text, int _start, int _length) {
		// _mid("{abc}", 2, 3) becomes substring(1, 4), which is "abc"; the end is capped at the
		// text length.
		return _text.substring(_start - 1, Math.min(_text.length(), _start - 1 + _length));
	}
	public String _truncate(String _text, long _max) {
		// Keeps the first _max characters; shorter text is returned unchanged.
		return _text.length() > _max ? _text.substring(0, (int) _max) : _text;
	}
}
