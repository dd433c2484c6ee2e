// Stand-in for the Pengyouwan SDK: not the vendor's code; hears the SDK's events.
package com.pengyouwan.sdk.api;

import android.os.Bundle;

public interface OnSDKEventListener {
	void onEvent(int code, Bundle data);
}
