/*
 * Binds the Xiaomi game center SDK as an offline-type app. At application start the platform is
 * set up with AppId and AppKey from gameConfigMap. Activity creation then loads the goods config
 * into goodsMap, enterGame runs the SDK login, and pay starts an offline purchase.
 * onApplicationCreate runs before the activity-level calls, which all go through
 * MiCommplatform.getInstance().
 */
package com.norneren.sdk.channel;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

import com.norneren.sdk.ChannelEnum;
import com.norneren.sdk.EnterGameCallback;
import com.norneren.sdk.Goods;
import com.norneren.sdk.InitializeCallback;
import com.norneren.sdk.PayCallback;
import com.norneren.sdk.SdkUtil;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.OnPayProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppType;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfoOffline;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class XiaomiSdkImpl extends BaseSdk {

	private String TAG = "XiaomiSDK";
	private Map<String, String> goodsMap = new HashMap<String, String>();
	
	public XiaomiSdkImpl(ChannelEnum channel) {
		super(channel);
	}
	
	@Override 
	public void onApplicationCreate(Application application){
		super.onApplicationCreate(application);
		MiAppInfo appInfo = new MiAppInfo();
		// gameConfigMap is read only after the base class's onApplicationCreate has run; a missing
		// key becomes the text "null".
		appInfo.setAppId(String.valueOf(gameConfigMap.get("AppId")));
		appInfo.setAppKey(String.valueOf(gameConfigMap.get("AppKey")));
		appInfo.setAppType(MiAppType.offline);
		MiCommplatform.Init(application, appInfo);
	}
	
	@Override
	public void onActivityCreate(Activity activity, InitializeCallback callback) {
		try {
			// Any exception while loading the goods config is reported as onFail(0, "fail").
			SdkUtil.loadGoodsConfig(activity, goodsMap,getChannel());
			callback.onSuccess();
		} catch (Exception e) {
			e.printStackTrace();
			callback.onFail(0, "fail");
		}
	}
	
	@Override
	public void enterGame(Activity activity, final EnterGameCallback callback) {
		MiCommplatform.getInstance().miLogin(activity,new OnLoginProcessListener() {
			@Override
			public void finishLoginProcess(int code, MiAccountInfo accountInfo) {
				// Only code 0 is success; any other code is passed on unchanged to onFail.
				if (code == 0) {					// 登录成功
					accountInfo.getUid();
					callback.onSuccess("succ");
				} else {
					callback.onFail(code, "fail");
				}
			}
		});
	}
	
	@Override
	public void pay(Activity activity, final Goods goods, int amount,final PayCallback purchaseCallback) {
		Log.i(TAG, "Send pay");
		
		MiBuyInfoOffline offline = new MiBuyInfoOffline();
		// Each call gets a new random UUID as its order id, so a retried purchase is a separate
		// order.
		offline.setCpOrderId(UUID.randomUUID().toString());
		// The pay code is taken from the Goods object as given; goodsMap is not consulted here.
		offline.setProductCode(goods.getPayCode());		// 设置商品代码
		offline.setCount(amount);							// 设置购买数量
		MiCommplatform.getInstance().miUniPayOffline(activity, offline, new OnPayProcessListener() {
			@Override
			public void finishPayProcess(final int code) {
				// The result is posted to the UI thread; the SDK code is not passed on, and every
				// failure reports code 0.
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						if(code == 0)
							purchaseCallback.onSuccess(goods);
						else
							purchaseCallback.onFail(goods,0,"fail");
					}
				});
			}
		});
	}
	
	@Override
	public boolean isChannelExit(Activity activity) {
		return false;
	}

}
