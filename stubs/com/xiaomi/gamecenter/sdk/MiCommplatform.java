// Stand-in for the Xiaomi game center SDK: not the vendor's code; signs in unless loginCode is set, and pays only when a test sets paid.
package com.xiaomi.gamecenter.sdk;

import android.app.Activity;
import android.content.Context;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfoOffline;

public class MiCommplatform {

	/** 0 signs in; any other code is a failed sign-in. Only tests set it. */
	public static int loginCode = 0;
	/** Only tests set it. */
	public static boolean paid = false;
	private static MiCommplatform instance;

	public static void Init(Context context, MiAppInfo appInfo) {
		instance = new MiCommplatform();
	}

	public static MiCommplatform getInstance() {
		return instance;
	}

	public void miLogin(Activity activity, OnLoginProcessListener listener) {
		// Answers at once with no sign-in screen, while Xiaomi's miLogin shows one and answers
		// later.
		listener.finishLoginProcess(loginCode, loginCode == 0 ? new MiAccountInfo() : null);
	}

	public void miUniPayOffline(Activity activity, MiBuyInfoOffline info, OnPayProcessListener listener) {
		listener.finishPayProcess(paid ? 0 : -18004);
	}
}
