// Stand-in for the UC game SDK: not the vendor's code; logs each lifecycle call, answers the pay listener at init, and its exit dialog answers as if the player left.
package cn.uc.gamesdk.sa;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import cn.uc.gamesdk.sa.iface.open.ActivityLifeCycle;
import cn.uc.gamesdk.sa.iface.open.UCCallbackListener;
import cn.uc.paysdk.face.commons.Response;
import cn.uc.paysdk.face.commons.SDKCallbackListener;

public class UCGameSdk {

	private static final String TAG = "UCGameSdk";
	private static final UCGameSdk sdk = new UCGameSdk();
	private SDKCallbackListener payListener;

	public static UCGameSdk defaultSdk() {
		return sdk;
	}

	public void lifeCycle(Activity activity, ActivityLifeCycle lifeCycle) {
		Log.i(TAG, "lifeCycle " + lifeCycle);
	}

	/** Type 1 takes the pay listener, which init answers. */
	public void setCallback(int type, Object listener) {
		if (listener instanceof SDKCallbackListener) {
			payListener = (SDKCallbackListener) listener;
		}
	}

	public void init(Activity activity, Bundle data) {
		payListener.onSuccessful(0, new Response(Response.INIT));
	}

	public void exit(Activity activity, UCCallbackListener<String> listener) {
		listener.callback(10, "exit");
	}
}
