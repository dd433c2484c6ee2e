// Stand-in for the Zhuoyou pay SDK: not the vendor's code; an order.
package com.zhuoyou.pay.sdk.entity;

public class PayParams {
	public void setOrderId(String orderId) {
	}

	public void setPropsName(String propsName) {
	}

	public void setAmount(int amount) {
	}
}
