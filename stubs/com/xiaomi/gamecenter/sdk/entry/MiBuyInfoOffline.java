// Stand-in for the Xiaomi game center SDK: not the vendor's code; an offline order.
package com.xiaomi.gamecenter.sdk.entry;

public class MiBuyInfoOffline {
	public void setCpOrderId(String cpOrderId) {
	}

	public void setProductCode(String productCode) {
	}

	public void setCount(int count) {
	}
}
