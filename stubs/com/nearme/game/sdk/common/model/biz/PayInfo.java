// Stand-in for the OPPO game center SDK: not the vendor's code; an order.
package com.nearme.game.sdk.common.model.biz;

public class PayInfo {
	private final int amount;

	public PayInfo(String order, String attach, int amount) {
		this.amount = amount;
	}

	public int getAmount() {
		return amount;
	}

	public void setProductDesc(String productDesc) {
	}

	public void setProductName(String productName) {
	}

	public void setShowCpSmsChannel(boolean show) {
	}
}
