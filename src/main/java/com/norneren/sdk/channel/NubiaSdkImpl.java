/*
 * Adapts the shared channel interface to the Nubia GameSdk. onActivityCreate reads AppId, AppKey
 * and SecretKey from the manifest meta-data into fields and starts the SDK with an AppInfo built
 * from them. pay later reuses those fields, together with the session id and uid from the
 * logged-in SDK, so initialisation and login must both happen before payment. Every SDK response
 * code is turned into a success, cancel or fail call on the caller's callback.
 */
package com.norneren.sdk.channel;

import android.app.Activity;
import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.util.Log;

import cn.nubia.sdk.CallbackListener;
import cn.nubia.sdk.GameSdk;
import cn.nubia.sdk.entry.AppInfo;

import com.norneren.sdk.ChannelEnum;
import com.norneren.sdk.EnterGameCallback;
import com.norneren.sdk.Goods;
import com.norneren.sdk.InitializeCallback;
import com.norneren.sdk.PayCallback;

import java.util.HashMap;

/**
 * 努比亚SDK
 * 
 */
public class NubiaSdkImpl extends BaseSdk {

	private static String TAG = "NubiaSdk";
	/**
	 * Set only by onActivityCreate and read by pay, so before initialisation they hold 0 and null.
	 */
	private int appId;
	private String appKey;
	private String secretkey;

	public NubiaSdkImpl(ChannelEnum channel) {
		super(channel);
	}

	@Override
	public void onActivityCreate(final Activity activity, final InitializeCallback callback) {
		final AppInfo appInfo = new AppInfo();
		try {
			final Application application = activity.getApplication();
			// GET_META_DATA is required for metaData to be filled. A NameNotFoundException reports
			// -1 and returns before initSdk runs.
			ApplicationInfo applicationInfo = application.getPackageManager().getApplicationInfo(application.getPackageName(), PackageManager.GET_META_DATA);
			appId = applicationInfo.metaData.getInt("AppId");
			appKey = applicationInfo.metaData.getString("AppKey");
			secretkey = applicationInfo.metaData.getString("SecretKey");
			
			Log.d(TAG, "appId: " + appId);
	        Log.d(TAG, "appKey: " + appKey);
	        
	    	appInfo.setAppId(appId);
	    	appInfo.setAppKey(appKey);
	    	appInfo.setChannelId(1);

	    	Configuration config = application.getResources().getConfiguration();
	    	// Landscape maps to 0, and every other orientation, including undefined, maps to 1.
	    	// The init callback reads this value back only to label its log line.
	    	appInfo.setOrientation(config.orientation == Configuration.ORIENTATION_LANDSCAPE ? 0 : 1); // 方向
		}catch (PackageManager.NameNotFoundException e){
			e.printStackTrace();
			callback.onFail(-1, "初始化失败, NameNotFound");
			return;
		}

		// 初始化完成回调( 0表示sdk初始化成功)
		GameSdk.initSdk(activity, appInfo, new CallbackListener<Void>() {

			private static final long	serialVersionUID	= 3145751156107001145L;

			@Override
			public void callback(int responseCode, Void t) {
				String msg;
				// Only 0 counts as success. Any other code goes to onFail with an empty message.
				if (responseCode == 0) {
					msg = "sdk初始化成功";
					callback.onSuccess();
				} else {
					msg = "sdk初始化失败（错误码：" + responseCode + "）";
					callback.onFail(responseCode, "");
				}

				if (appInfo.getOrientation() == 0) {
					msg += "（横屏）";
				} else {
					msg += "（竖屏）";
				}
				Log.d(TAG, msg);
			}
		});
	}

	@Override
	public void enterGame(final Activity activity, final EnterGameCallback callback) {
		// A second login attempt in the same session gets onFail with code -1 and a message naming
		// the current uid and nickname.
		if (GameSdk.isLogined()) {
			// 已登录
			String msg = String.format("用户id:%s 昵称：%s已登录，不需要重复登录。", GameSdk.getLoginUid(), GameSdk.getNickName());
			callback.onFail(-1, msg);
		} else {
			GameSdk.openLoginActivity(activity, new CallbackListener<String>() {
				private static final long	serialVersionUID	= 6942365705533329493L;

				@Override
				public void callback(int responseCode, String account) {
					// 0 reports the fixed text "succ", not the account. 18010 maps to onCancel.
					// Any other code passes the account value as the fail message.
					switch (responseCode) {
					case 0:
						callback.onSuccess("succ");
						break;
					case 18010: // 取消登录
						callback.onCancel();
						break;
					default:
						callback.onFail(responseCode, account);
						break;
					}
				}
			});
		}
	}

	@Override
	public void pay(final Activity activity, final Goods goods, int amount, final PayCallback purchaseCallback) {

		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("token_id", GameSdk.getSessionId());
		map.put("uid", GameSdk.getLoginUid());// 用户id
		map.put("app_id", appId + "");
		map.put("app_key", appKey);
		// The total is unit price times quantity; for example, price 6 and amount 3 give a total
		// of 18. The same expression is signed below, so both must stay identical.
		map.put("amount", goods.getPrice() * amount + ""); // 总价
		map.put("price", goods.getPrice() + ""); // 单价
		map.put("number", amount + ""); // 数量
		map.put("product_name", goods.getName()); // 商品名称
		map.put("product_des", goods.getName());// 商品描述
		map.put("product_id", goods.getId() + ""); // 商品id
		map.put("product_unit", "个"); // 商品单位
		// One millisecond timestamp serves as the order id suffix (after "nb") and as
		// data_timestamp. The signature uses it in both roles, so it must be read only once.
		String orderNo = System.currentTimeMillis() + "";
		map.put("cp_order_id", "nb" + orderNo); // cp订单号
		map.put("channel_dis", "1");
		map.put("data_timestamp", orderNo);
		map.put("game_id", "100");
		// The signature covers the same order id, name, quantity, total, uid and timestamp that go
		// into the map. Changing a map value without changing the matching argument here makes the
		// two disagree. The last argument joins appId and secretkey with colons.
		String cp_order_sign = MD5Signature.doSign(
				appId,
				"nb" + orderNo,
				goods.getName(),
				goods.getName(),
				amount + "",
				goods.getPrice() * amount + "",
				GameSdk.getLoginUid(),
				orderNo, ":" +appId + ":" + secretkey);
		map.put("cp_order_sign", cp_order_sign); // cp签名
		Log.d(TAG, map.toString());
		GameSdk.doPay(activity, map, new CallbackListener() {
			private static final long	serialVersionUID	= 1L;

			@Override
			public void callback(int responseCode, Object arg) {
				String msg;
				switch (responseCode) {
					case -1:
						msg = "支付失败!";
						break;
					case 0:
						msg = "支付成功!";
						purchaseCallback.onSuccess(goods);
						break;
	                case 10001:
						msg = "支付取消";
						purchaseCallback.onCancel();
						break;
	                case 10002:
	                	msg = "网络异常，请检查网络设置";
	                	break;
	                case 10003:
	                	msg = "支付结果确认中，请稍后查看";
	                	break;
	                case 10004:
	                	msg = "安全支付服务正在升级，请稍后重试";
	                	break;
	                case 10005:
	                	msg = "支付服务安装失败或未安装";
	                	break;
	                case 10006:
	                	msg = "订单信息有误";
	                	break;
	                case 10007:
	                	msg = "获取支付渠道失败，请稍后重试";
	                	break;
	                default:
	                	msg = "支付失败!";
	                	break;
				}
                // Success and cancel were already reported inside the switch, so they are only
                // logged here. Every other code, including -1, 10002 to 10007 and unknown codes,
                // goes to onFail with the message chosen above.
                if (responseCode == 0 || responseCode == 10001) {
                	Log.d(TAG, msg);
                } else {
                	purchaseCallback.onFail(goods, responseCode, msg);
    				Log.d(TAG, msg + ", 错误码：" + responseCode);
	            }
			}
		});
	}
}
