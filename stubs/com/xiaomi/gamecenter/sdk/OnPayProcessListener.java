// Stand-in for the Xiaomi game center SDK: not the vendor's code; hears the pay result.
package com.xiaomi.gamecenter.sdk;

public interface OnPayProcessListener {
	void finishPayProcess(int code);
}
