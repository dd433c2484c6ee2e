// Stand-in for the Tencent YSDK: not the vendor's code; the sign-in platforms.
package com.tencent.ysdk.framework.common;

public enum ePlatform {
	QQ, WX
}
