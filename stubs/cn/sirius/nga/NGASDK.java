// Stand-in for the UC ad SDK: not the vendor's code; an ad is requested and is ready at once.
package cn.sirius.nga;

import cn.sirius.nga.properties.NGAProperties;
import cn.sirius.nga.properties.NGAdListener;

public class NGASDK {

	public void loadAd(NGAProperties properties) {
		NGAdListener listener = properties.getListener();
		listener.onRequestAd();
		listener.onReadyAd(properties.createController());
	}
}
