// Stand-in for the Tencent YSDK: not the vendor's code; hears the pay result.
package com.tencent.ysdk.module.pay;

public interface PayListener {
	void OnPayNotify(PayRet ret);
}
