/*
 * Clears every notification the app has posted when the activity is created, using the context
 * saved earlier by attachBaseContext.
 */
package com.norneren.cityblockade.util;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;

public class PushUtil {

	private static Context context;

	/**
	 * This must run before onActivityCreate; otherwise context is still null and that call throws
	 * NullPointerException.
	 */
	public static void attachBaseContext(Context base) {
		context = base;
	}

	/** The player is back in the game: the notifications it has shown are cleared. */
	public static void onActivityCreate(Activity activity) {
		((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
	}
}
