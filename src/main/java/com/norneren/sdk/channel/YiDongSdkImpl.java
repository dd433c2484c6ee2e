/*
 * Connects the GameInterface billing SDK. Activity creation starts it and loads the goods config
 * into goodsMap. pay then maps each goods id to its billing code before calling doBilling.
 * onActivityCreate must finish first, or goodsMap is empty and every lookup returns null.
 */
package com.norneren.sdk.channel;

import android.app.Activity;
import android.util.Log;

import cn.cmgame.billing.api.GameInterface;

import com.norneren.sdk.ChannelEnum;
import com.norneren.sdk.ExitGameCallback;
import com.norneren.sdk.Goods;
import com.norneren.sdk.InitializeCallback;
import com.norneren.sdk.PayCallback;
import com.norneren.sdk.SdkUtil;

import java.util.HashMap;
import java.util.Map;

public class YiDongSdkImpl extends BaseSdk {

	private String TAG = "YiDongSDK";
	private Map<String, String> goodsMap = new HashMap<String, String>();

	public YiDongSdkImpl(ChannelEnum channel) {
		super(channel);
	}

	@Override
	public void onActivityCreate(Activity activity,InitializeCallback callback) {
		try {
			GameInterface.initializeApp(activity);
		} catch (Exception e) {
			// If init throws, failure code 2 is reported and the goods config is never loaded.
			callback.onFail(2, "fail");
			return;
		}
		// The config is always loaded for ChannelEnum.yidong, whatever channel this instance was
		// built with.
		SdkUtil.loadGoodsConfig(activity, goodsMap, ChannelEnum.yidong);

		callback.onSuccess();
	}
	
	@Override
	public void pay(Activity activity, final Goods goods, int amount,
			final PayCallback purchaseCallback) {
		Log.i(TAG, "Send pay");

		// The key is the id as text, e.g. id 3 looks up "3"; the result overwrites the pay code on
		// the caller's Goods object, and a missing key sets it to null.
		goods.setPayCode(goodsMap.get(goods.getId() + ""));

		GameInterface.doBilling(activity, true, true, goods.getPayCode(), "",new GameInterface.IPayCallback() {

			public void onResult(int resultCode, String billingIndex, Object obj) {
				// Only result 1 is success; every other code is passed to onFail with billingIndex
				// as the message.
				switch (resultCode) {
				case 1:			// 支付成功
					purchaseCallback.onSuccess(goods);
					break ;
				case 2:			// 支付失败
					purchaseCallback.onFail(goods, resultCode, billingIndex);
					break ;
				case 3:
					purchaseCallback.onFail(goods, resultCode, billingIndex);
					break ;
				default:
					purchaseCallback.onFail(goods, resultCode, billingIndex);
					break;
				}
			}	
		});
	}

	@Override
	public void exitGame(final Activity activity, final ExitGameCallback callback) {

		// Only the yidong channel uses the SDK exit dialog, which finishes the activity on confirm
		// without calling the ExitGameCallback; other channels ask the caller to show its own exit
		// UI.
		if(channel == ChannelEnum.yidong){
			GameInterface.exit(activity, new GameInterface.GameExitCallback() {
				
				@Override
				public void onConfirmExit() {
					activity.finish();
				}
				
				@Override
				public void onCancelExit() {
					
				}
			});
		}else{
			callback.showGameExitUI();
		}
	}

	@Override
	public void showMoreGame(Activity activity) {
		GameInterface.viewMoreGames(activity);
	}

	@Override
	public boolean isChannelExit(Activity activity) {
		return true;
	}
}
