/*
 * Gives channels a default for every Sdk method except pay with a quantity, which each concrete
 * subclass must supply. The defaults are: config read from game_config.json, a login that succeeds
 * at once, a pay that forwards a quantity of 1, an exit that hands the UI back to the game, and
 * empty lifecycle, more-games and ad methods. A subclass overrides only what its channel does
 * differently.
 */
package com.norneren.sdk.channel;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.norneren.sdk.ADCallback;
import com.norneren.sdk.ChannelEnum;
import com.norneren.sdk.EnterGameCallback;
import com.norneren.sdk.ExitGameCallback;
import com.norneren.sdk.Goods;
import com.norneren.sdk.PayCallback;
import com.norneren.sdk.Sdk;
import com.norneren.sdk.SdkUtil;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

/**
 * What a channel without its own login, exit dialog, more games page or ads does.
 */
public abstract class BaseSdk implements Sdk {

	protected ChannelEnum channel;
	/**
	 * Filled only by onApplicationCreate; before that, or when the asset fails to load, every
	 * lookup gives null. Keys read before a failure stay in the map.
	 */
	protected Map<String, Object> gameConfigMap = new HashMap<String, Object>();

	public BaseSdk(ChannelEnum channel) {
		this.channel = channel;
	}

	@Override
	public ChannelEnum getChannel() {
		return channel;
	}

	/** Fills gameConfigMap from assets/game_config.json, keeping each value's JSON type. */
	@Override
	public void onApplicationCreate(Application application) {
		// A missing or malformed asset only prints a stack trace, and start-up goes on with
		// whatever keys were read.
		try {
			JSONObject config = SdkUtil.loadJson(application, "game_config.json");
			for (Iterator<String> keys = config.keys(); keys.hasNext();) {
				String key = keys.next();
				// get keeps nested objects and arrays as JSONObject and JSONArray, and a JSON null
				// as JSONObject.NULL rather than Java null.
				gameConfigMap.put(key, config.get(key));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public Object getGameConfigValue(String key) {
		return gameConfigMap.get(key);
	}

	@Override
	public boolean isChannelExit(Activity activity) {
		// false makes the game use its own exit path; ChannelsTest expects dialog channels to
		// return true instead.
		return false;
	}

	@Override
	public void enterGame(Activity activity, EnterGameCallback callback) {
		// Succeeds synchronously, before enterGame returns, with the fixed text "succ" and no user
		// data.
		callback.onSuccess("succ");
	}

	@Override
	public void enterGame(Activity activity, int loginType, EnterGameCallback callback) {
		// Because loginType is dropped here, a subclass that overrides only the two-argument form
		// changes both forms.
		enterGame(activity, callback);
	}

	@Override
	public void pay(Activity activity, Goods goods, PayCallback callback) {
		// Quantity 1 reaches the subclass's four-argument pay, which is where the charge is
		// actually made.
		pay(activity, goods, 1, callback);
	}

	@Override
	public void showMoreGame(Activity activity) {
	}

	@Override
	public void exitGame(Activity activity, ExitGameCallback callback) {
		// Calls back synchronously and does not finish the activity; ChannelsTest checks that the
		// activity is still running afterwards.
		callback.showGameExitUI();
	}

	/**
	 * The lifecycle defaults do nothing, so a channel overrides only the events its SDK needs.
	 */
	@Override
	public void onStart(Activity activity) {
	}

	@Override
	public void onRestart(Activity activity) {
	}

	@Override
	public void onResume(Activity activity) {
	}

	@Override
	public void onPause(Activity activity) {
	}

	@Override
	public void onStop(Activity activity) {
	}

	@Override
	public void onDestroy(Activity activity) {
	}

	@Override
	public void onNewIntent(Activity activity) {
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	/**
	 * Without an override, no ADCallback method is ever called, so a caller waiting for ready or
	 * error never hears back.
	 */
	@Override
	public void OnPreLoadAD(Activity activity, String params, ADCallback adcb) {
	}

	@Override
	public void OnShowAD(Activity activity, String params, ADCallback adcb) {
	}

	@Override
	public void OnDestroyAD(Activity activity, String params, ADCallback adcb) {
	}
}
