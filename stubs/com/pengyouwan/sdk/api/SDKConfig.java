// Stand-in for the Pengyouwan SDK: not the vendor's code; the game's key.
package com.pengyouwan.sdk.api;

public class SDKConfig {
	public void setGameKey(String gameKey) {
	}
}
