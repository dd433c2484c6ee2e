// Stand-in for the Tencent YSDK: not the vendor's code; signs in unless loginFlag is set, pays only when a test sets paid, logs each lifecycle call.
package com.tencent.ysdk.api;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.tencent.ysdk.framework.common.ePlatform;
import com.tencent.ysdk.module.pay.PayListener;
import com.tencent.ysdk.module.pay.PayRet;
import com.tencent.ysdk.module.user.UserListener;
import com.tencent.ysdk.module.user.UserLoginRet;

public class YSDKApi {

	private static final String TAG = "YSDKApi";
	/** 0 signs in; any other flag is a failed sign-in. Only tests set it. */
	public static int loginFlag = 0;
	/** Only tests set it. */
	public static boolean paid = false;
	private static UserListener userListener;

	public static void onCreate(Activity activity) {
		Log.i(TAG, "onCreate");
	}

	public static void handleIntent(Intent intent) {
		Log.i(TAG, "handleIntent");
	}

	public static void setUserListener(UserListener listener) {
		userListener = listener;
	}

	public static void login(ePlatform platform) {
		UserLoginRet ret = new UserLoginRet();
		ret.flag = loginFlag;
		// Answers inside login, with no sign-in screen, while YSDK's own login shows QQ or WeChat
		// sign-in and answers later.
		userListener.OnLoginNotify(ret);
	}

	public static void recharge(String zoneId, String price, boolean canChange, byte[] resData, String ext,
			PayListener listener) {
		Log.i(TAG, "recharge " + price);
		PayRet ret = new PayRet();
		ret.payState = paid ? 0 : 1;
		// Answers inside recharge, with no pay screen, unlike YSDK's own recharge.
		listener.OnPayNotify(ret);
	}

	public static void onResume(Activity activity) {
		Log.i(TAG, "onResume");
	}

	public static void onPause(Activity activity) {
		Log.i(TAG, "onPause");
	}

	public static void onStop(Activity activity) {
		Log.i(TAG, "onStop");
	}

	public static void onDestroy(Activity activity) {
		Log.i(TAG, "onDestroy");
	}

	public static void onRestart(Activity activity) {
		Log.i(TAG, "onRestart");
	}

	public static void onActivityResult(int requestCode, int resultCode, Intent data) {
		Log.i(TAG, "onActivityResult");
	}
}
