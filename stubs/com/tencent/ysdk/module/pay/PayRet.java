// Stand-in for the Tencent YSDK: not the vendor's code; a pay result: ret 0 when the call worked, payState 0 when paid.
package com.tencent.ysdk.module.pay;

public class PayRet {
	public int ret;
	public int payState;
}
