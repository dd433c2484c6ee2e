// Stand-in for the Xiaomi game center SDK: not the vendor's code; the game's ids.
package com.xiaomi.gamecenter.sdk.entry;

public class MiAppInfo {
	public void setAppId(String appId) {
	}

	public void setAppKey(String appKey) {
	}

	public void setAppType(MiAppType appType) {
	}
}
