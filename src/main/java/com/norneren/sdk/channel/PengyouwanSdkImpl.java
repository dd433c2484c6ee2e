/*
 * Connects the shared channel interface to PYWPlatform. Login and payment results arrive through a
 * single event listener registered in onApplicationCreate, not through a callback per request.
 * enterGame and pay therefore store their callback and goods in fields before opening the SDK
 * screen, and the listener reads those fields when events arrive, so only the latest request is
 * answered. onActivityCreate records the activity that the floating view and the exit event use.
 */
package com.norneren.sdk.channel;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import com.norneren.sdk.ChannelEnum;
import com.norneren.sdk.EnterGameCallback;
import com.norneren.sdk.ExitGameCallback;
import com.norneren.sdk.Goods;
import com.norneren.sdk.InitializeCallback;
import com.norneren.sdk.PayCallback;
import com.pengyouwan.sdk.api.OnSDKEventListener;
import com.pengyouwan.sdk.api.PYWPlatform;
import com.pengyouwan.sdk.api.SDKConfig;
import com.pengyouwan.sdk.utils.FloatViewTool;

import java.util.HashMap;
import java.util.Map;

public class PengyouwanSdkImpl extends BaseSdk {

	private String TAG = "PengyouwanSdk";
	private EnterGameCallback mEnterGameCallback;
	private PayCallback mPayCallback;
	private Goods mGoods;
	private Activity mActivity;

	public PengyouwanSdkImpl(ChannelEnum channel) {
		super(channel);
	}

	@Override
	public void onActivityCreate(Activity activity, InitializeCallback callback) {
		callback.onSuccess();
		// Stored after onSuccess so that showFloatView has an activity. Until this runs, the
		// floating view is never shown.
		mActivity = activity;
		showFloatView();
		
	}

	@Override
	public void pay(final Activity activity, final Goods goods, int amount, final PayCallback purchaseCallback) {
		// Kept in fields because the result comes back through initSDK's listener, which reads
		// them for event codes 2, 5 and 6.
		mPayCallback = purchaseCallback;
		mGoods = goods;
		Map<String, Object> paramsMap = new HashMap<String, Object>();
		paramsMap.put("product_name", goods.getName()); // 商品名称
		// Rounded to a whole number; for example, price 0.5 and amount 3 give 1.5, which rounds to
		// 2.
		paramsMap.put("pay_money", Math.round(goods.getPrice() * amount)); // 金额
		paramsMap.put("product_id", goods.getId()); // 商品ID
		paramsMap.put("order_id", "" + System.currentTimeMillis()); // 游戏传入的订单ID
		paramsMap.put("product_extra", ""); // 商品附加信息
		PYWPlatform.openChargeCenter(activity, paramsMap, true);
	}

	public void initSDK(final Application application) {

		SDKConfig sdkConfig = new SDKConfig();

		String AppKey = String.valueOf(gameConfigMap.get("AppKey"));

		sdkConfig.setGameKey(AppKey); // 游戏key

		Log.i(TAG, "AppKey = " + AppKey);
		
		PYWPlatform.initSDK(application, sdkConfig, new OnSDKEventListener() {
			// SDK监听接口，根据登录、充值、退出等事件码进行回调处理。
			public void onEvent(int code, Bundle bundle) {
				Log.i(TAG, "receive code = " + code);
				// Codes 1 and 4 use the stored login callback, and codes 2, 5 and 6 use the stored
				// pay callback. enterGame or pay must set those fields before the SDK sends these
				// codes.
				switch (code) {
				case 1:
					// 登录-登录成功
					mEnterGameCallback.onSuccess("succ");
					showFloatView();
					break;
				case 2:
					// 充值-支付成功
					mPayCallback.onSuccess(mGoods);
					break;
				case 3:
					// 退出-注销操作
					hideFloatView();
					break;
				case 4:
					// 登录-登录失败
					mEnterGameCallback.onFail(0, "fail");
					break;
				case 5:
					// 充值-支付失败
					mPayCallback.onFail(mGoods, 5, "fail");
					break;
				case 6:
					// 充值-支付取消
					mPayCallback.onCancel();
					break;
				case 7:
					// 退出-退出操作
					mActivity.finish();
					break;
				default:
					break;
				}
			}
		});
	}
	
	@Override
	public void onApplicationCreate(Application application) {
	    super.onApplicationCreate(application);
	    initSDK(application);
	}
	
	@Override
	public void enterGame(final Activity activity, final EnterGameCallback callback) {
		mEnterGameCallback = callback;
		PYWPlatform.openLogin(activity);
	}
	
	
	@Override
	public boolean isChannelExit(final Activity activity) {
		return true;
	}

	@Override
	public void exitGame(final Activity activity, final ExitGameCallback callback) {
		PYWPlatform.exit(activity);
	}
	
	@Override
	public void onDestroy(Activity activity) {
	    super.onDestroy(activity);
	    //destroy悬浮窗
		FloatViewTool.instance(activity).destroyFloatView();
	}
	/**
	 * 显示悬浮窗
	 */
	private void showFloatView() {
		// The view is shown only when a user is logged in and an activity is known, which is why
		// this is called both at activity creation and after login event 1.
		if(PYWPlatform.getCurrentUser() != null && mActivity != null)
			FloatViewTool.instance(mActivity).showFloatView();
	}
	
	/**
	 * 隐藏悬浮窗
	 */
	private void hideFloatView() {
		FloatViewTool.instance(mActivity).hideFloatView();
	}
}
