// Stand-in for the Zhuoyou pay SDK: not the vendor's code; hears the init result.
package com.zhuoyou.pay.sdk.listener;

public interface ZYInitListener {
	void iniSuccess();

	void iniFail(String msg);
}
