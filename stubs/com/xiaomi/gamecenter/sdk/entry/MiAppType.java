// Stand-in for the Xiaomi game center SDK: not the vendor's code; the kind of game.
package com.xiaomi.gamecenter.sdk.entry;

public enum MiAppType {
	offline
}
