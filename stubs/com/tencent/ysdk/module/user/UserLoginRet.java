// Stand-in for the Tencent YSDK: not the vendor's code; a sign-in result: flag 0 when signed in.
package com.tencent.ysdk.module.user;

public class UserLoginRet {
	public int flag;
}
