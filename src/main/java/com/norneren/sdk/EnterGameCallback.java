/*
 * Login outcome: success with a text result, failure with a code and message, or cancellation.
 */
package com.norneren.sdk;

public interface EnterGameCallback {
	void onSuccess(String ret);

	void onFail(int retCode, String msg);

	void onCancel();
}
