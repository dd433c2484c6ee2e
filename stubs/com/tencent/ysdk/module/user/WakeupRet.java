// Stand-in for the Tencent YSDK: not the vendor's code; a wake-up event.
package com.tencent.ysdk.module.user;

public class WakeupRet {
}
