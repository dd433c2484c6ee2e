// Stand-in for the UC ad SDK: not the vendor's code; a loaded video ad, which plays to its end and closes.
package cn.sirius.nga.properties;

public class NGAVideoController extends NGAdController {

	NGAVideoController(NGAVideoListener listener) {
		super(listener);
	}

	public boolean hasCacheAd() {
		return cached;
	}

	@Override
	public void showAd() {
		super.showAd();
		((NGAVideoListener) listener).onCompletedAd();
		listener.onCloseAd();
	}

	public void destroyAd() {
		cached = false;
	}
}
