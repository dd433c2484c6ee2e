/*
 * Plain static fields shared across the app; each starts at its Java default (null, 0 or false)
 * until something assigns it.
 */
package com.norneren.cityblockade.util;

import android.content.Context;
import android.os.Handler;

/** State shared with the native game, which reads these fields and sends its requests to mainHandler. */
public class AppConfig {
	/**
	 * Util.exitGame casts this to Activity, so it must hold the running activity and not the
	 * application.
	 */
	public static Context context;
	public static Handler mainHandler;
	public static int payIndex;
	public static int paySerial;
	public static boolean isUseAnalytics;
	public static boolean isDebugAnalytics;
	public static boolean isShowChannelExit;
}
