// Stand-in for HttpUtils2's HttpJob (anywheresoftware.b4a.samples.httputils2.httpjob): posts a
// string with HttpURLConnection off the main thread, then raises JobDone(job) on the module that
// started it, on the main thread.
package anywheresoftware.b4a.samples.httputils2;

import android.os.Handler;
import android.os.Looper;

import anywheresoftware.b4a.BA;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class httpjob {
	public String _jobname = "";
	public boolean _success;
	public String _errormessage = "";
	private BA ba;
	private String response = "";
	private request req;

	public static class request {
		String url;
		byte[] body;
		String contentType = "application/x-www-form-urlencoded";

		public void SetContentType(String value) {
			contentType = value;
		}
	}

	/**
	 * This stub ignores target and raises JobDone through the ba passed in, whereas HttpUtils2
	 * raises JobDone in the target module.
	 */
	public String _initialize(BA ba, String name, Object target) {
		this.ba = ba;
		_jobname = name;
		return "";
	}

	/** Sends the request once the caller's code has run, as HttpUtils2 does. */
	public String _poststring(String url, String text) {
		req = new request();
		req.url = url;
		req.body = text.getBytes(StandardCharsets.UTF_8);
		final request r = req;
		final Handler main = new Handler(Looper.getMainLooper());
		main.post(new Runnable() {
			public void run() {
				new Thread(new Runnable() {
					public void run() {
						send(r);
						main.post(new Runnable() {
							public void run() {
								ba.raiseEvent(null, "jobdone", httpjob.this);
							}
						});
					}
				}, "httpjob").start();
			}
		});
		return "";
	}

	private void send(request r) {
		try {
			HttpURLConnection c = (HttpURLConnection) new URL(r.url).openConnection();
			c.setRequestMethod("POST");
			c.setDoOutput(true);
			c.setRequestProperty("Content-Type", r.contentType);
			try (OutputStream out = c.getOutputStream()) {
				out.write(r.body);
			}
			int status = c.getResponseCode();
			_success = status >= 200 && status < 300;
			String text = read(_success ? c.getInputStream() : c.getErrorStream());
			response = _success ? text : "";
			_errormessage = _success ? "" : (text.isEmpty() ? c.getResponseMessage() : text);
		} catch (Exception e) {
			_success = false;
			_errormessage = e.toString();
		}
	}

	private static String read(InputStream in) throws java.io.IOException {
		if (in == null)
			return "";
		try (InputStream stream = in) {
			return new String(stream.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	public request _getrequest() {
		return req;
	}

	public String _getstring() {
		return response;
	}

	public String _release() {
		response = "";
		return "";
	}
}
