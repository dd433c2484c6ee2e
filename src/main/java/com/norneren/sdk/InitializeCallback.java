/*
 * Result of a channel's start-up: success, or failure with a code and message.
 */
package com.norneren.sdk;

public interface InitializeCallback {
	void onSuccess();

	void onFail(int retCode, String msg);
}
