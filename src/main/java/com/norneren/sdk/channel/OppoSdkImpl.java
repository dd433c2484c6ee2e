/*
 * Connects the shared channel interface to the OPPO GameCenterSDK. The SDK is initialised once in
 * onApplicationCreate with the AppSecret value from gameConfigMap, so onActivityCreate only needs
 * to report success. pay and exitGame use the SDK singleton, and onResume and onPause forward the
 * activity lifecycle to it.
 */
package com.norneren.sdk.channel;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

import com.nearme.game.sdk.GameCenterSDK;
import com.nearme.game.sdk.callback.GameExitCallback;
import com.nearme.game.sdk.callback.SinglePayCallback;
import com.nearme.game.sdk.common.model.biz.PayInfo;
import com.norneren.sdk.ChannelEnum;
import com.norneren.sdk.ExitGameCallback;
import com.norneren.sdk.Goods;
import com.norneren.sdk.InitializeCallback;
import com.norneren.sdk.PayCallback;

import java.util.Random;

/**
 * OPPO官方SDK
 */
public class OppoSdkImpl extends BaseSdk {

	private String TAG = "OppoSDK";

	public OppoSdkImpl(ChannelEnum channel) {
		super(channel);
	}

  @Override
  public void onApplicationCreate(Application application) {
	Log.i(TAG, "on application create start");
    // Runs before gameConfigMap is read. String.valueOf turns a missing key into the text "null"
    // instead of throwing.
    super.onApplicationCreate(application);
    String appSecret = String.valueOf(gameConfigMap.get("AppSecret"));
    GameCenterSDK.init(appSecret, application);
    Log.i(TAG, "on application create end");
  }

	@Override
	public void onActivityCreate(Activity activity, InitializeCallback callback) {
		callback.onSuccess();
	}

	@Override
	public void pay(final Activity activity, final Goods goods, int amount, final PayCallback purchaseCallback) {

		Log.i(TAG, "Send pay");
		// The amount is scaled by 100 and rounded; for example, price 0.99 and amount 3 give 297.
		final int price = Math.round(goods.getPrice() * amount * 100);
		// The time and the random int are added as numbers before becoming a string; for example,
		// 1000 plus -5 gives "995".
		final PayInfo mPayInfo = new PayInfo(System.currentTimeMillis() + new Random().nextInt() + "", "", price);
		mPayInfo.setProductDesc(goods.getName());
		mPayInfo.setProductName(goods.getName());
		mPayInfo.setShowCpSmsChannel(false);
		GameCenterSDK.getInstance().doSinglePay(activity, mPayInfo, new SinglePayCallback() {

			public void onSuccess(String arg0) {
			  purchaseCallback.onSuccess(goods);
			}

			// Every failure reports code 0 and the text "fail", and the SDK's own code and message
			// are discarded.
			public void onFailure(String arg0, int arg1) {
			  purchaseCallback.onFail(goods, 0, "fail");
			}

			public void onCallCarrierPay(PayInfo arg0, boolean arg1) {
			}
		});
	}

	@Override
	public boolean isChannelExit(final Activity activity) {
		// Always true, and exitGame then hands the exit flow to the SDK's onExit.
		return true;
	}

	@Override
	public void exitGame(final Activity activity, final ExitGameCallback callback) {
		GameCenterSDK.getInstance().onExit(activity, new GameExitCallback() {
			@Override
			public void exitGame() {
			  // Runs only after the SDK confirms the exit. The caller is notified first, then the
			  // activity finishes and the process is killed, so no app code runs after this.
			  callback.channelUICallback();
			  activity.finish();
			  android.os.Process.killProcess(android.os.Process.myPid());
			}
		});
	}
	
  @Override
  public void onResume(Activity activity) {
    super.onResume(activity);
    GameCenterSDK.getInstance().onResume(activity);
  }

  @Override
  public void onPause(Activity activity) {
    GameCenterSDK.getInstance().onPause();
    super.onPause(activity);
  }

}
