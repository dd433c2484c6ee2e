// Stand-in for the UC pay SDK: not the vendor's code; pays only when a test sets paid.
package cn.uc.paysdk;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import cn.uc.paysdk.face.commons.Response;
import cn.uc.paysdk.face.commons.SDKCallbackListener;
import cn.uc.paysdk.face.commons.SDKError;

public class SDKCore {

	/** Only tests set it. */
	public static boolean paid = false;

	public static void pay(Activity activity, Intent intent, SDKCallbackListener listener) {
		Log.i("SDKCore", "pay " + intent.getStringExtra("order_amount"));
		if (paid) {
			// Answers at once with no pay screen, where UC's own pay shows one.
			listener.onSuccessful(0, new Response(Response.PAY));
		} else {
			listener.onErrorResponse(new SDKError(-1, "not paid"));
		}
	}
}
