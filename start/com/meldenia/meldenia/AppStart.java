/*
 * Runs the AppRun tests through JUnit, prints the stack trace of every failure, and exits with 1
 * if any test failed, else 0.
 */
package com.meldenia.meldenia;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/** The start command's entry: runs the app under Robolectric (AppRun) and exits 0 or 1. */
public class AppStart {
	public static void main(String[] args) {
		Result result = new JUnitCore().run(AppRun.class);
		for (Failure f : result.getFailures())
			System.out.println("FAILED: " + f.getTrace());
		System.exit(result.wasSuccessful() ? 0 : 1);
	}
}
