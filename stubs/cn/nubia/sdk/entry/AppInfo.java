// Stand-in for the Nubia game SDK: not the vendor's code; the game's ids and screen orientation.
package cn.nubia.sdk.entry;

public class AppInfo {
	private int orientation;

	public void setAppId(int appId) {
	}

	public void setAppKey(String appKey) {
	}

	public void setChannelId(int channelId) {
	}

	public void setOrientation(int orientation) {
		this.orientation = orientation;
	}

	public int getOrientation() {
		return orientation;
	}
}
