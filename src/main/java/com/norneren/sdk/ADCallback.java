/*
 * The events an ad reports back: requested, ready, shown, clicked, completed, closed, or an error
 * code.
 */
package com.norneren.sdk;

public interface ADCallback {
	void onShowAd();

	void onRequestAd();

	void onReadyAd();

	void onErrorAd(int code, String msg);

	void onCloseAd();

	void onClickAd();

	void onCompletedAd();
}
