/*
 * Adapts the Tencent YSDK to the game's channel interface. Activity creation starts YSDK and hands
 * it the launch intent. enterGame registers a login listener and then starts a QQ or WX login, and
 * pay sends a recharge request that carries a PNG from the assets. Lifecycle hooks forward to the
 * base class first and then to YSDK, so they must be called from the matching Activity callbacks.
 * Results reach the caller only through the supplied callbacks, and every failure is reported as
 * code 0 with "fail".
 */
package com.norneren.sdk.channel;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.norneren.sdk.ChannelEnum;
import com.norneren.sdk.EnterGameCallback;
import com.norneren.sdk.Goods;
import com.norneren.sdk.InitializeCallback;
import com.norneren.sdk.PayCallback;
import com.tencent.ysdk.api.YSDKApi;
import com.tencent.ysdk.framework.common.ePlatform;
import com.tencent.ysdk.module.pay.PayListener;
import com.tencent.ysdk.module.pay.PayRet;
import com.tencent.ysdk.module.user.UserListener;
import com.tencent.ysdk.module.user.UserLoginRet;
import com.tencent.ysdk.module.user.UserRelationRet;
import com.tencent.ysdk.module.user.WakeupRet;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class TencentSdkImpl extends BaseSdk {

	private String TAG = "TencentSDK";
	
	public TencentSdkImpl(ChannelEnum channel) {
		super(channel);
	}

	
	@Override
	public void onActivityCreate(Activity activity,
			InitializeCallback callback) {
		try {
			YSDKApi.onCreate(activity);
			YSDKApi.handleIntent(activity.getIntent());
			// onSuccess is reported only if both YSDK calls return without throwing; any exception
			// becomes onFail(0, "fail").
			callback.onSuccess();
		} catch (Exception e) {
			e.printStackTrace();
			callback.onFail(0, "fail");
		}
	}



	@Override
	public void enterGame(Activity activity, final int loginType,
			final EnterGameCallback callback) {
		// The listener is set before login starts so the result is delivered to it; each enterGame
		// call replaces the previous listener, and only a flag of 0 counts as success.
		YSDKApi.setUserListener(new UserListener() {
			@Override
			public void OnWakeupNotify(WakeupRet wakeupRet) {
			}

			@Override
			public void OnRelationNotify(UserRelationRet userRelationRet) {
			}

			@Override
			public void OnLoginNotify(UserLoginRet userLoginRet) {
				if (userLoginRet.flag == 0) {
					callback.onSuccess("succ");
				} else {
					callback.onFail(0, "fail");
				}
			}
		});
		// loginType 0 logs in through QQ and 1 through WX; 2 skips login and reports success at
		// once; any other value starts no login and never calls the callback.
		switch (loginType) {
		case 0:
			YSDKApi.login(ePlatform.QQ);
			break;
		case 1:
			YSDKApi.login(ePlatform.WX);
			break;
		case 2:
			callback.onSuccess("succ");
			break;
		default:
			break;
		}

	}


	@Override
	public void pay(Activity activity, final Goods goods, int amount,
			final PayCallback purchaseCallback) {
		
		// Unit price times amount, rounded to the nearest whole unit and sent as text, e.g. price
		// 1.5 and amount 3 gives 4.5, sent as "5".
		String sPrice = String.valueOf(Math.round(goods.getPrice() * amount));		// 计算实际需要支付的价格

        Bitmap bmp = null;
        AssetManager assets = activity.getResources().getAssets();
        try {
            InputStream is = assets.open("recharge.png");
            bmp = BitmapFactory.decodeStream(is);
            is.close();
        } catch (IOException e1) {
            e1.printStackTrace();
        }

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // The asset image is encoded again as PNG, where the quality value has no effect because
        // the format is lossless, and the bytes go to recharge as app resource data.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, baos);

        byte[] appResData = baos.toByteArray();
        
        // The zone "1" and the pass-through string "ysdkExt" are the same for every purchase.
        YSDKApi.recharge(
     			"1",												// zoneid
     			sPrice,
     			false,
     			appResData, 
     			"ysdkExt",											// 应用透传参数
     			new PayListener() {

     				@Override
     				public void OnPayNotify(PayRet ret) {
     					// Success needs both ret 0 and payState 0; both kinds of failure report
     					// code 0, so the caller cannot tell them apart.
     					if (ret.ret == 0) {
     						if (ret.payState == 0) {
     							purchaseCallback.onSuccess(goods);
     						} else {
     							purchaseCallback.onFail(goods,0,"fail");
     						}
     					} else {
     						purchaseCallback.onFail(goods,0,"fail");
     					}
     				}
     			}
     	);
	}
	
	
	@Override
	public void onResume(Activity activity) {
		super.onResume(activity);
		YSDKApi.onResume(activity);
	}

	@Override
	public void onPause(Activity activity) {
		super.onPause(activity);
		YSDKApi.onPause(activity);
	}
	
	@Override
	public void onStop(Activity activity) {
		super.onStop(activity);
		YSDKApi.onStop(activity);
	}
	

	@Override
	public void onDestroy(Activity activity) {
		super.onDestroy(activity);
		YSDKApi.onDestroy(activity);
	}
	
	@Override
	public void onRestart(Activity activity) {
		super.onRestart(activity);
		YSDKApi.onRestart(activity);
	}
	
	@Override
	public void onNewIntent(Activity activity){
		super.onNewIntent(activity);
		// getIntent returns the newest intent only if the activity has passed it to setIntent
		// before this hook runs.
		YSDKApi.handleIntent(activity.getIntent());
	}
	
	@Override
	public void onActivityResult (int requestCode, int resultCode, Intent data){
		super.onActivityResult(requestCode, resultCode, data);
		// Every activity result is forwarded to YSDK, whatever its request code.
		YSDKApi.onActivityResult(requestCode, resultCode, data);
	}
	
}
