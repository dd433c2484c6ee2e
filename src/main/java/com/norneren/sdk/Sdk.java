/*
 * PansenApplication calls onApplicationCreate once at each process start, before any activity
 * method. Every other method takes the current Activity as an argument. Login, pay, exit and ad
 * methods report back only through the callback passed in, so a caller learns the result when the
 * callback fires, not from the return value.
 */
package com.norneren.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

/**
 * What the game asks of an app-store channel; SdkUtil hands out the one of the manifest's channel.
 */
public interface Sdk {
	ChannelEnum getChannel();

	void onApplicationCreate(Application application);

	void onActivityCreate(Activity activity, InitializeCallback callback);

	/**
	 * BaseSdk returns the parsed JSON value unchanged, or null for a key it does not hold, so
	 * callers must check both type and null.
	 */
	Object getGameConfigValue(String key);

	/**
	 * Returns true when the channel shows its own exit dialog; ChannelsTest expects this for uc,
	 * oppo, pengyouwan and yidong only.
	 */
	boolean isChannelExit(Activity activity);

	void enterGame(Activity activity, EnterGameCallback callback);

	/**
	 * BaseSdk ignores loginType and forwards to the two-argument form, but ChannelsTest shows
	 * tencent giving different results for different types.
	 */
	void enterGame(Activity activity, int loginType, EnterGameCallback callback);

	void pay(Activity activity, Goods goods, PayCallback callback);

	/**
	 * amount is the quantity; BaseSdk's three-argument pay passes 1.
	 */
	void pay(Activity activity, Goods goods, int amount, PayCallback callback);

	void showMoreGame(Activity activity);

	void exitGame(Activity activity, ExitGameCallback callback);

	void onStart(Activity activity);

	void onRestart(Activity activity);

	void onResume(Activity activity);

	void onPause(Activity activity);

	void onStop(Activity activity);

	void onDestroy(Activity activity);

	void onNewIntent(Activity activity);

	void onActivityResult(int requestCode, int resultCode, Intent data);

	/**
	 * params selects the ad kind; the uc test preloads with "Insert" or "Video".
	 */
	void OnPreLoadAD(Activity activity, String params, ADCallback adcb);

	void OnShowAD(Activity activity, String params, ADCallback adcb);

	void OnDestroyAD(Activity activity, String params, ADCallback adcb);
}
