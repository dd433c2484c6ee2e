// Stand-in for the Pengyouwan SDK: not the vendor's code; the float view only logs each call.
package com.pengyouwan.sdk.utils;

import android.app.Activity;
import android.util.Log;

public class FloatViewTool {

	private static final String TAG = "FloatViewTool";

	public static FloatViewTool instance(Activity activity) {
		return new FloatViewTool();
	}

	public void showFloatView() {
		Log.i(TAG, "showFloatView");
	}

	public void hideFloatView() {
		Log.i(TAG, "hideFloatView");
	}

	public void destroyFloatView() {
		Log.i(TAG, "destroyFloatView");
	}
}
