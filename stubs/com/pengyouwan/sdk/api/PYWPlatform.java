// Stand-in for the Pengyouwan SDK: not the vendor's code; answers through the init listener's events: login (loginEvent), pay (5 unpaid unless a test sets paid), exit (7, the player left).
package com.pengyouwan.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.util.Map;

public class PYWPlatform {

	/** 1 signs in, 4 is a failed sign-in. Only tests set it. */
	public static int loginEvent = 1;
	/** Only tests set it. */
	public static boolean paid = false;
	private static OnSDKEventListener listener;
	private static String user;

	public static void initSDK(Context context, SDKConfig config, OnSDKEventListener eventListener) {
		listener = eventListener;
		user = null;
	}

	public static void openLogin(Activity activity) {
		if (loginEvent == 1) {
			user = "player";
		}
		// Answers at once with no sign-in screen, unlike the SDK's own openLogin.
		listener.onEvent(loginEvent, null);
	}

	public static Object getCurrentUser() {
		return user;
	}

	public static void openChargeCenter(Activity activity, Map<String, Object> params, boolean landscape) {
		Log.i("PYWPlatform", "pay " + params.get("pay_money"));
		listener.onEvent(paid ? 2 : 5, null);
	}

	public static void exit(Activity activity) {
		listener.onEvent(7, null);
	}
}
