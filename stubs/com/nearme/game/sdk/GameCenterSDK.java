// Stand-in for the OPPO game center SDK: not the vendor's code; pays only when a test sets paid; the exit dialog answers as if the player left.
package com.nearme.game.sdk;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.nearme.game.sdk.callback.GameExitCallback;
import com.nearme.game.sdk.callback.SinglePayCallback;
import com.nearme.game.sdk.common.model.biz.PayInfo;

public class GameCenterSDK {

	private static final String TAG = "GameCenterSDK";
	/** Only tests set it. */
	public static boolean paid = false;
	private static GameCenterSDK instance;

	public static void init(String appSecret, Context context) {
		instance = new GameCenterSDK();
	}

	public static GameCenterSDK getInstance() {
		return instance;
	}

	public void doSinglePay(Activity activity, PayInfo payInfo, SinglePayCallback callback) {
		Log.i(TAG, "pay " + payInfo.getAmount());
		if (paid) {
			// Answers at once with no pay screen, while OPPO's doSinglePay opens one.
			callback.onSuccess("paid");
		} else {
			callback.onFailure("not paid", 1004);
		}
	}

	public void onExit(Activity activity, GameExitCallback callback) {
		callback.exitGame();
	}

	public void onResume(Activity activity) {
		Log.i(TAG, "onResume");
	}

	public void onPause() {
		Log.i(TAG, "onPause");
	}
}
