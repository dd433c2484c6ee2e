/*
 * Application class that lets the parent attach the base context first, then hands that same
 * context to PushUtil.
 */
package com.norneren.cityblockade;

import android.content.Context;

import com.norneren.cityblockade.util.PushUtil;
import com.norneren.sdk.application.PansenApplication;

public class GameApplication extends PansenApplication{

	@Override
	protected void attachBaseContext(Context base) {
		super.attachBaseContext(base);
		PushUtil.attachBaseContext(base);
	}
}
