/*
 * Connects the game to the UC game SDK for payment setup, payment, exit and lifecycle, and to the
 * NGA SDK for video and interstitial ads. onActivityCreate must run first: it reads the ad ids
 * from gameConfigMap and registers the callback that reports whether payment setup worked. Ads
 * follow a preload, show, destroy order. OnPreLoadAD starts a load whose listener stores the ready
 * controller and its type in shared fields, OnShowAD shows it, and OnDestroyAD releases it. mAdcb
 * holds the ad callback from the most recent ad call, so every ad event goes to that caller.
 */
package com.norneren.sdk.channel;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import cn.sirius.nga.NGASDK;
import cn.sirius.nga.NGASDKFactory;
import cn.sirius.nga.properties.NGAInsertController;
import cn.sirius.nga.properties.NGAInsertListener;
import cn.sirius.nga.properties.NGAInsertProperties;
import cn.sirius.nga.properties.NGAVideoController;
import cn.sirius.nga.properties.NGAVideoListener;
import cn.sirius.nga.properties.NGAVideoProperties;
import cn.sirius.nga.properties.NGAdController;
import cn.uc.gamesdk.sa.UCGameSdk;
import cn.uc.gamesdk.sa.iface.open.ActivityLifeCycle;
import cn.uc.gamesdk.sa.iface.open.UCCallbackListener;
import cn.uc.paysdk.SDKCore;
import cn.uc.paysdk.face.commons.Response;
import cn.uc.paysdk.face.commons.SDKCallbackListener;
import cn.uc.paysdk.face.commons.SDKError;

import com.norneren.sdk.ADCallback;
import com.norneren.sdk.ChannelEnum;
import com.norneren.sdk.ExitGameCallback;
import com.norneren.sdk.Goods;
import com.norneren.sdk.InitializeCallback;
import com.norneren.sdk.PayCallback;
import com.norneren.sdk.SdkUtil;
import com.norneren.sdk.util.ToastUtil;

public class UCSdkImpl extends BaseSdk {

	private String TAG = "UC_SDK";
	/**
	 * These ids stay empty until onActivityCreate fills them from gameConfigMap.
	 */
	private String AD_APPID = "";
	private String AD_VedioID = "";
	private String AD_InsertID = "";
	/**
	 * Replaced by every ad call; both listeners forward to it without a null check, so a preload
	 * must set it before any ad event arrives.
	 */
	private ADCallback mAdcb;

	public enum ADType {
		AD_Video, AD_Insert
	}

	/**
	 * Records which listener supplied mController, so OnShowAD and OnDestroyAD know which
	 * controller type to cast it to.
	 */
	private ADType m_ADType = ADType.AD_Video;

	NGAdController mController;

	public UCSdkImpl(ChannelEnum channel) {
		super(channel);
	}

	@Override
	public void onActivityCreate(final Activity activity, final InitializeCallback callback) {
		// String.valueOf turns a missing key into the text "null" rather than an empty id.
		AD_APPID = String.valueOf(gameConfigMap.get("AD_APPID"));
		AD_VedioID = String.valueOf(gameConfigMap.get("AD_VedioID"));
		AD_InsertID = String.valueOf(gameConfigMap.get("AD_InsertID"));

		UCGameSdk.defaultSdk().lifeCycle(activity, ActivityLifeCycle.LIFE_ON_CREATE);
		// An error shows a toast and reports the SDK's code and message; a successful response
		// calls onSuccess only when its type is 100, and other responses are ignored.
		UCGameSdk.defaultSdk().setCallback(1, new SDKCallbackListener() {

			@Override
			public void onErrorResponse(SDKError error) {
				Toast.makeText(activity, "支付初始化失败!", Toast.LENGTH_LONG).show();
				callback.onFail(error.getCode(), error.getMessage());
			}

			@Override
			public void onSuccessful(int code, Response response) {
				// 100: pay init response
				if (response.getType() == 100) {
					Toast.makeText(activity, "支付初始化成功啦!", Toast.LENGTH_LONG).show();
					callback.onSuccess();
				}
			}

		});

		// The listener registered under id 0 ignores every action id.
		UCGameSdk.defaultSdk().setCallback(0, new UCCallbackListener<String>() {

			@Override
			public void callback(int actionId, String request) {
				switch (actionId) {
				default:
					break;
				}
			}
		});

		// Init runs after both callbacks are registered, so its response reaches the listener
		// above; if init throws, onFail(0, "fail") is reported directly.
		try {
			Bundle payInitData = new Bundle();
			UCGameSdk.defaultSdk().init(activity, payInitData);
		} catch (Exception e) {
			callback.onFail(0, "fail");

		}

	}

	@Override
	public void pay(final Activity activity, final Goods goods, int amount,
			final PayCallback purchaseCallback) {

		Intent intent = new Intent();
		intent.putExtra("app_name", SdkUtil.getApplicationName(activity));
		// The order amount is price times amount turned into text by concatenation, with no
		// rounding.
		intent.putExtra("order_amount", "" + goods.getPrice() * amount);
		intent.putExtra("product_name", goods.getName());
		try {
			SDKCore.pay(activity, intent, new SDKCallbackListener() {

				@Override
				public void onErrorResponse(SDKError error) {
					purchaseCallback.onFail(goods,error.getCode(),error.getMessage());
				}

				@Override
				public void onSuccessful(int code, Response response) {
					// Success is posted to the UI thread, while the error path calls onFail on
					// whatever thread the SDK uses.
					activity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							purchaseCallback.onSuccess(goods);
						}
					});

					Log.e(TAG,"支付完成");
					response.setMessage("00");
				}
			});
		} catch (Exception e) {
			Log.e(TAG, "支付异常:" + e.getMessage());
		}
	}

	@Override
	public boolean isChannelExit(Activity activity) {
		return true;
	}

	@Override
	public void exitGame(final Activity activity, final ExitGameCallback callback) {

		UCGameSdk.defaultSdk().exit(activity, new UCCallbackListener<String>() {

			@Override
			public void callback(int statusCode, String data) {
				// Only status 10 ends the game: the caller is told, exitgame(1) runs and the
				// activity finishes; any other status leaves the game running.
				if(10 == statusCode){
					callback.channelUICallback();
					callback.exitgame(1);
					activity.finish();
				}
			}
		});
	}

	@Override
	public void onStart(Activity activity) {
		UCGameSdk.defaultSdk().lifeCycle(activity, ActivityLifeCycle.LIFE_ON_START);
	}

	@Override
	public void onRestart(Activity activity) {
		UCGameSdk.defaultSdk().lifeCycle(activity, ActivityLifeCycle.LIFE_ON_RESTART);
	}

	@Override
	public void onDestroy(Activity activity) {
		UCGameSdk.defaultSdk().lifeCycle(activity, ActivityLifeCycle.LIFE_ON_DESTROY);

	}

	@Override
	public void onNewIntent(Activity activity) {
		UCGameSdk.defaultSdk().lifeCycle(activity, ActivityLifeCycle.LIFE_ON_NEW_INTENT);
	}

	@Override
	public void onPause(Activity activity) {
		UCGameSdk.defaultSdk().lifeCycle(activity, ActivityLifeCycle.LIFE_ON_PAUSE);
	}

	@Override
	public void onResume(Activity activity) {
		UCGameSdk.defaultSdk().lifeCycle(activity, ActivityLifeCycle.LIFE_ON_RESUME);
	}

	@Override
	public void onStop(Activity activity) {
		UCGameSdk.defaultSdk().lifeCycle(activity, ActivityLifeCycle.LIFE_ON_STOP);
	}

	/**
	 * Interstitial listener: unlike the video listener, it shows the ad as soon as it is ready, so
	 * no OnShowAD call is needed.
	 */
	private NGAInsertListener mInsertListener = new NGAInsertListener() {
		@Override
		public void onShowAd() {
			mAdcb.onShowAd();
		}

		@Override
		public void onRequestAd() {
			mAdcb.onRequestAd();
		}

		@Override
		public <T extends NGAdController> void onReadyAd(T adController) {
			m_ADType = ADType.AD_Insert;
			mController = adController;
			mAdcb.onReadyAd();
			mController.showAd();
			Log.e(TAG, "onReadyAd");
		}

		@Override
		public void onErrorAd(int code, String msg) {
			mAdcb.onErrorAd(code, msg);
			Log.e(TAG, "onErrorAd:" + msg + " " + code);
		}

		@Override
		public void onCloseAd() {
			mAdcb.onCloseAd();
		}

		@Override
		public void onClickAd() {
			mAdcb.onClickAd();
		}
	};

	/**
	 * Video listener: it only stores the ready controller; the video plays when OnShowAD is
	 * called.
	 */
	private NGAVideoListener mListener = new NGAVideoListener() {

		@Override
		public <T extends NGAdController> void onReadyAd(T adController) {
			m_ADType = ADType.AD_Video;
			mController = adController;
			mAdcb.onReadyAd();
		}

		@Override
		public void onRequestAd() {
			mAdcb.onRequestAd();
		}

		@Override
		public void onShowAd() {
			mAdcb.onShowAd();
		}

		@Override
		public void onClickAd() {
			mAdcb.onClickAd();
		}

		@Override
		public void onCloseAd() {
			mAdcb.onCloseAd();
		}

		@Override
		public void onErrorAd(int code, String msg) {
			mAdcb.onErrorAd(code, msg);
		}

		@Override
		public void onCompletedAd() {
			mAdcb.onCompletedAd();
		}
	};

	// 预加载广告
	@Override
	public void OnPreLoadAD(Activity activity, String params, ADCallback adcb) {
		Log.e(TAG, "OnPreLoadAD:" + params);

		// Insert：表示插屏广告加载，非该参数，表示视频广告加载
		if (params.equals("Insert")) {
			Log.e(TAG, AD_InsertID);
			NGASDK mAdsdk;
			NGAInsertProperties mProperties = new NGAInsertProperties(activity, AD_APPID, AD_InsertID, null);
			mProperties.setListener(mInsertListener);
			// The callback is stored before loadAd so that listener events arriving during the
			// load have a target.
			mAdcb = adcb;
			mAdsdk = NGASDKFactory.getNGASDK();
			mAdsdk.loadAd(mProperties);
		} else {
			NGASDK mAdsdk;
			NGAVideoProperties mProperties = new NGAVideoProperties(activity, AD_APPID, AD_VedioID);
			mProperties.setListener(mListener);
			mAdcb = adcb;
			mAdsdk = NGASDKFactory.getNGASDK();
			mAdsdk.loadAd(mProperties);
		}
	}

	@Override
	public void OnShowAD(Activity activity, String params, ADCallback adcb) {
		mAdcb = adcb;
		// If nothing has loaded yet, or the video is not cached, a "please wait" toast is shown
		// instead of an ad.
		if (mController != null) {
			switch (m_ADType) {
			case AD_Video:
				NGAVideoController mVideo = (NGAVideoController) mController;
				if (mVideo != null && mVideo.hasCacheAd()) {
					mVideo.showAd();
				}else{
					ToastUtil.show(activity, TAG, "广告正在缓存中，请稍等");
				}
				break;
			// The AD_Insert case falls through to default, which only breaks.
			case AD_Insert:
				NGAInsertController mInsert = (NGAInsertController) mController;
				if (mInsert != null) {
					mInsert.showAd();
				}
			default:
				break;
			}
		} else {
			ToastUtil.show(activity, TAG, "广告正在缓存中，请稍等");
		}
	}

	@Override
	public void OnDestroyAD(Activity activity, String params, ADCallback adcb) {
		mAdcb = adcb;
		if (mController != null) {
			switch (m_ADType) {
			// Only a video controller is destroyed, and an interstitial is simply dropped; in both
			// cases mController is cleared, so OnShowAD shows the waiting toast until the next
			// preload is ready.
			case AD_Video:
				NGAVideoController mVideo = (NGAVideoController) mController;
				mVideo.destroyAd();
				break;
			case AD_Insert:
				break;
			default:
				break;
			}
			mController = null;
		}
	}
}
