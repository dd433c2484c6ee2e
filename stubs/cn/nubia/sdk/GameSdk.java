// Stand-in for the Nubia game SDK: not the vendor's code; init starts signed out; login answers loginCode (0 signs in), pay answers paid only when a test sets it.
package cn.nubia.sdk;

import android.app.Activity;

import cn.nubia.sdk.entry.AppInfo;

import java.util.Map;
import java.util.UUID;

public class GameSdk {

	/** 0 signs in, 18010 is a cancelled sign-in, any other code a failed one. Only tests set it. */
	public static int loginCode = 0;
	/** Only tests set it. */
	public static boolean paid = false;
	private static String uid;

	public static void initSdk(Activity activity, AppInfo appInfo, CallbackListener<Void> listener) {
		uid = null;
		listener.callback(0, null);
	}

	public static boolean isLogined() {
		return uid != null;
	}

	public static String getLoginUid() {
		return uid;
	}

	public static String getNickName() {
		return "player";
	}

	public static String getSessionId() {
		return uid == null ? null : "session-" + uid;
	}

	public static void openLoginActivity(Activity activity, CallbackListener<String> listener) {
		if (loginCode == 0) {
			uid = UUID.randomUUID().toString();
		}
		listener.callback(loginCode, uid);
	}

	public static void doPay(Activity activity, Map<String, Object> order, CallbackListener listener) {
		listener.callback(paid ? 0 : -1, null);
	}
}
