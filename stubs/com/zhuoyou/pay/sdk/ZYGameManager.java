// Stand-in for the Zhuoyou pay SDK: not the vendor's code; init succeeds, pay answers paid only when a test sets it.
package com.zhuoyou.pay.sdk;

import android.app.Activity;

import com.zhuoyou.pay.sdk.entity.PayParams;
import com.zhuoyou.pay.sdk.listener.ZYInitListener;
import com.zhuoyou.pay.sdk.listener.ZYRechargeListener;

public class ZYGameManager {

	/** Only tests set it. */
	public static boolean paid = false;

	public static void init(Activity activity, ZYInitListener listener) {
		listener.iniSuccess();
	}

	public static void pay(PayParams params, Activity activity, ZYRechargeListener listener) {
		if (paid) {
			listener.success(params, "paid");
		} else {
			listener.fail(params, "not paid");
		}
	}
}
