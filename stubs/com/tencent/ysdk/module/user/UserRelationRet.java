// Stand-in for the Tencent YSDK: not the vendor's code; a relation event.
package com.tencent.ysdk.module.user;

public class UserRelationRet {
}
