// Stand-in for the UC ad SDK: not the vendor's code; a video ad request.
package cn.sirius.nga.properties;

import android.app.Activity;

public class NGAVideoProperties extends NGAProperties {

	public NGAVideoProperties(Activity activity, String appId, String adId) {
	}

	public void setListener(NGAVideoListener listener) {
		this.listener = listener;
	}

	@Override
	public NGAdController createController() {
		return new NGAVideoController((NGAVideoListener) listener);
	}
}
