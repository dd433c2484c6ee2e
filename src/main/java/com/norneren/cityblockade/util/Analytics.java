/*
 * Writes lifecycle events to the debug log, and only when both AppConfig analytics flags are true.
 * If either flag is false, the timing is still taken but nothing is printed.
 */
package com.norneren.cityblockade.util;

import android.os.SystemClock;
import android.util.Log;

/** Times the play session from resume to pause when AppConfig.isUseAnalytics is on. */
public class Analytics {

	private static final String TAG = "Analytics";
	private static long resumeTime;

	public static void init() {
		log("init");
	}

	public static void onResume() {
		resumeTime = SystemClock.elapsedRealtime();
		log("resume");
	}

	public static void onPause() {
		// If onPause runs before any onResume, resumeTime is 0, so the figure is the whole time
		// since the device booted.
		log("pause, session " + (SystemClock.elapsedRealtime() - resumeTime) + " ms");
	}

	private static void log(String event) {
		if (AppConfig.isUseAnalytics && AppConfig.isDebugAnalytics) {
			Log.d(TAG, event);
		}
	}
}
