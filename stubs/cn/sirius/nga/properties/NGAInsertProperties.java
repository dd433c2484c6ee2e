// Stand-in for the UC ad SDK: not the vendor's code; an insert ad request.
package cn.sirius.nga.properties;

import android.app.Activity;
import android.view.ViewGroup;

public class NGAInsertProperties extends NGAProperties {

	public NGAInsertProperties(Activity activity, String appId, String adId, ViewGroup container) {
	}

	public void setListener(NGAInsertListener listener) {
		this.listener = listener;
	}

	@Override
	public NGAdController createController() {
		return new NGAInsertController(listener);
	}
}
