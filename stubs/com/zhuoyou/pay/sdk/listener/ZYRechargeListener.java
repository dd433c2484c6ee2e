// Stand-in for the Zhuoyou pay SDK: not the vendor's code; hears the pay result.
package com.zhuoyou.pay.sdk.listener;

import com.zhuoyou.pay.sdk.entity.PayParams;

public interface ZYRechargeListener {
	void success(PayParams params, String msg);

	void fail(PayParams params, String msg);
}
