/*
 * Payment outcome; success and failure both return the Goods involved, while cancel returns
 * nothing.
 */
package com.norneren.sdk;

public interface PayCallback {
	void onSuccess(Goods goods);

	void onFail(Goods goods, int resultCode, String desc);

	void onCancel();
}
