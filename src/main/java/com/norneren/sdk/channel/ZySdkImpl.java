/*
 * Adapts the ZY payment SDK. Activity creation runs its init and reports the result through the
 * callback, and pay sends an order with the goods name and price and maps the SDK result onto the
 * purchase callback.
 */
package com.norneren.sdk.channel;

import android.app.Activity;

import com.norneren.sdk.ChannelEnum;
import com.norneren.sdk.Goods;
import com.norneren.sdk.InitializeCallback;
import com.norneren.sdk.PayCallback;
import com.zhuoyou.pay.sdk.ZYGameManager;
import com.zhuoyou.pay.sdk.entity.PayParams;
import com.zhuoyou.pay.sdk.listener.ZYInitListener;
import com.zhuoyou.pay.sdk.listener.ZYRechargeListener;

public class ZySdkImpl extends BaseSdk  {

	public ZySdkImpl(ChannelEnum channel) {
		super(channel);
	}
	
	@Override
	public void onActivityCreate(Activity activity,
			final InitializeCallback callback) {
		ZYGameManager.init(activity,new ZYInitListener(){
			@Override
			public void iniSuccess() {
				callback.onSuccess();
			}
			@Override
			public void iniFail(String msg) {
				// Init failure always uses code -1 and passes on the SDK's message.
				callback.onFail(-1, msg);
			}
		});
	}
	
	@Override
	public void pay(Activity activity, final Goods goods, int amount,final PayCallback purchaseCallback) {
		PayParams parms = new PayParams();//支付参数封装类

		// The order id is the current time in milliseconds, so two calls in the same millisecond
		// share an id.
		parms.setOrderId(System.currentTimeMillis() + "");//商家订单号
		parms.setPropsName(goods.getName());//道具名称
		// Only the unit price is sent, and the int cast truncates it, e.g. 6.9 becomes 6; the
		// amount parameter plays no part in the order.
		parms.setAmount((int)goods.getPrice());//道具价格

		ZYGameManager.pay(parms,activity,new ZYRechargeListener() {
			@Override
			public void success(PayParams params, String msg) {
				purchaseCallback.onSuccess(goods);
				
			}
			
			@Override
			public void fail(PayParams params, String msg) {
				// Failure always reports code -1 along with the SDK's message.
				purchaseCallback.onFail(goods, -1, msg);
			}
		});
	}
}
