// Stand-in for the UC ad SDK: not the vendor's code; what an ad request names, and who hears it.
package cn.sirius.nga.properties;

public abstract class NGAProperties {

	NGAdListener listener;

	public NGAdListener getListener() {
		return listener;
	}

	public abstract NGAdController createController();
}
