/*
 * Starts the SDK layer once per process: it builds the channel's Sdk and lets it load its config.
 */
package com.norneren.sdk.application;

import android.app.Application;

import com.norneren.sdk.SdkUtil;

/**
 * The start of the SDK layer: each application start creates the configured channel's Sdk.
 */
public class PansenApplication extends Application {

	@Override
	public void onCreate() {
		super.onCreate();
		try {
			SdkUtil.createSdk(this).onApplicationCreate(this);
		} catch (Exception e) {
			// Any exception from either createSdk or onApplicationCreate stops start-up here,
			// keeping the original cause.
			throw new IllegalStateException("cannot read the meta-data channel", e);
		}
	}
}
