/*
 * Channel names; SdkUtil.createSdk maps the manifest text onto one of these with valueOf, so the
 * spelling must match exactly.
 */
package com.norneren.sdk;

public enum ChannelEnum {
	nubia, uc, yidong, pengyouwan, oppo, tencent, xiaomi, zy
}
