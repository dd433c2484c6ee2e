/*
 * Shows a short toast and writes the same text to the info log under the caller's tag.
 */
package com.norneren.sdk.util;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

public class ToastUtil {

	public static void show(Activity activity, String tag, String msg) {
		Log.i(tag, msg);
		Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
	}
}
