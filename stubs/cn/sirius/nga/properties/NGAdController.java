// Stand-in for the UC ad SDK: not the vendor's code; a loaded ad, cached from ready until shown or destroyed.
package cn.sirius.nga.properties;

public abstract class NGAdController {

	protected final NGAdListener listener;
	protected boolean cached = true;

	NGAdController(NGAdListener listener) {
		this.listener = listener;
	}

	public void showAd() {
		cached = false;
		listener.onShowAd();
	}
}
