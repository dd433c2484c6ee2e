// Stand-in for the Cocos2d-x engine: not the engine's code; the native game's entry points log what they receive.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxHelper {

	private static final String TAG = "Cocos2dxHelper";

	public static void LoginResCall(int code, String msg) {
		Log.i(TAG, "LoginResCall(" + code + ", " + msg + ")");
	}

	public static void payCallback(int serial, int result) {
		Log.i(TAG, "payCallback(" + serial + ", " + result + ")");
	}

	public static void ExitCallback(String code, String msg) {
		Log.i(TAG, "ExitCallback(" + code + ", " + msg + ")");
	}
}
