// Stand-in for the UC ad SDK: not the vendor's code; hears a video ad's events.
package cn.sirius.nga.properties;

public interface NGAVideoListener extends NGAdListener {
	void onCompletedAd();
}
