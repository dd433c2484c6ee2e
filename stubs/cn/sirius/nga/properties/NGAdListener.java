// Stand-in for the UC ad SDK: not the vendor's code; hears an ad's events.
package cn.sirius.nga.properties;

public interface NGAdListener {
	void onRequestAd();

	<T extends NGAdController> void onReadyAd(T adController);

	void onShowAd();

	void onErrorAd(int code, String msg);

	void onCloseAd();

	void onClickAd();
}
