// Stand-in for the Xiaomi game center SDK: not the vendor's code; the signed-in account.
package com.xiaomi.gamecenter.sdk.entry;

public class MiAccountInfo {
	public long getUid() {
		return 0;
	}
}
