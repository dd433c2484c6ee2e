/*
 * Shared base for the Robolectric tests. start rewrites the channel meta-data and reruns
 * Application.onCreate, so SdkUtil then holds a fresh Sdk for that channel; launch adds a fully
 * set-up MainActivity on top. send posts through AppConfig.mainHandler and idles the main looper,
 * so synchronous replies are logged before it returns. Results are read back from ShadowLog by
 * tag, and the static SDK switches are reset after every test.
 */
package com.norneren.cityblockade;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import cn.cmgame.billing.api.GameInterface;
import cn.nubia.sdk.GameSdk;
import cn.uc.paysdk.SDKCore;

import com.nearme.game.sdk.GameCenterSDK;
import com.norneren.cityblockade.util.AppConfig;
import com.norneren.sdk.ADCallback;
import com.norneren.sdk.EnterGameCallback;
import com.norneren.sdk.ExitGameCallback;
import com.norneren.sdk.Goods;
import com.norneren.sdk.InitializeCallback;
import com.norneren.sdk.PayCallback;
import com.norneren.sdk.Sdk;
import com.norneren.sdk.SdkUtil;
import com.pengyouwan.sdk.api.PYWPlatform;
import com.tencent.ysdk.api.YSDKApi;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.zhuoyou.pay.sdk.ZYGameManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** Starts the game for a channel as a channel build does, and records what the game and the SDK layer hear. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {

	/** Sets the manifest's meta-data channel and runs the application start again, as a new process would. */
	protected static Sdk start(String channel) {
		Application app = RuntimeEnvironment.getApplication();
		// metaData is already non-null because the test manifest declares a channel; the next
		// getApplicationInfo call reads this changed value.
		shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
				.applicationInfo.metaData.putString("channel", channel);
		// Reruns the application's onCreate on the same object, replacing SdkUtil's Sdk; the
		// earlier Sdk is left as it was, not shut down.
		app.onCreate();
		return SdkUtil.getSdk();
	}

	protected static ActivityController<MainActivity> launch(String channel) {
		start(channel);
		// setup() runs create, start, postCreate, resume and visible, so the activity's
		// initialisation is done before the controller is returned.
		return Robolectric.buildActivity(MainActivity.class).setup();
	}

	/** Sends a request to MainActivity as the native game does. */
	protected static void send(int what, int arg1, int arg2, Object obj) {
		AppConfig.mainHandler.obtainMessage(what, arg1, arg2, obj).sendToTarget();
		// idle() runs the messages already due on the main looper, so any handler work that is not
		// delayed has finished when send returns.
		shadowOf(Looper.getMainLooper()).idle();
	}

	protected static List<String> logs(String tag) {
		List<String> messages = new ArrayList<String>();
		// Only the message text is kept, in the order logged; levels and throwables are dropped.
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			messages.add(item.msg);
		}
		return messages;
	}

	/** What the native game received, after waiting for the engine's timers. */
	protected static List<String> gameReceived(long waitMillis) throws InterruptedException {
		// Sleeps in real time rather than advancing the looper clock, so it suits replies that the
		// engine sends on its own timers; a half-second reply needs more than 500 ms, and the
		// tests use 1000.
		Thread.sleep(waitMillis);
		return logs("Cocos2dxHelper");
	}

	protected static void setPaid(boolean paid) {
		// Each channel's SDK class reads its own switch, so all of them are set together whatever
		// channel the test uses.
		MiCommplatform.paid = paid;
		GameCenterSDK.paid = paid;
		SDKCore.paid = paid;
		YSDKApi.paid = paid;
		GameSdk.paid = paid;
		PYWPlatform.paid = paid;
		GameInterface.paid = paid;
		ZYGameManager.paid = paid;
	}

	/**
	 * These switches are static, so without this reset one test's values would carry into the
	 * next; the reset values are those under which ChannelsTest's first logins succeed.
	 */
	@After
	public void resetStandIns() {
		setPaid(false);
		MiCommplatform.loginCode = 0;
		YSDKApi.loginFlag = 0;
		GameSdk.loginCode = 0;
		PYWPlatform.loginEvent = 1;
	}

	/**
	 * payCode is left null; ChannelsTest shows yidong filling it in from the id.
	 */
	protected static Goods goods(int id) {
		Goods goods = new Goods();
		goods.setId(id);
		goods.setName("gem");
		goods.setPrice(6);
		return goods;
	}

	/** Records each callback of the SDK layer as a line. */
	public static class Recorder implements InitializeCallback, EnterGameCallback, PayCallback, ExitGameCallback,
			ADCallback {
		/**
		 * Each callback appends a fixed word, and tests compare the whole list as a string.
		 */
		public final List<String> events = new ArrayList<String>();
		public Goods goods;

		public void onSuccess() {
			events.add("init");
		}

		/**
		 * Shared by InitializeCallback and EnterGameCallback, so a "fail" line alone doesn't say
		 * whether init or login failed.
		 */
		public void onFail(int retCode, String msg) {
			events.add("fail " + retCode + " " + msg);
		}

		public void onSuccess(String ret) {
			events.add("login " + ret);
		}

		/**
		 * Shared by EnterGameCallback and PayCallback, so a "cancel" line alone doesn't say which
		 * of the two cancelled.
		 */
		public void onCancel() {
			events.add("cancel");
		}

		/**
		 * Keeps the last Goods returned, so tests can check that the same object came back.
		 */
		public void onSuccess(Goods goods) {
			this.goods = goods;
			events.add("paid");
		}

		public void onFail(Goods goods, int resultCode, String desc) {
			this.goods = goods;
			events.add("not paid");
		}

		public void showGameExitUI() {
			events.add("game exit");
		}

		public void exitgame(int code) {
			events.add("exitgame " + code);
		}

		public void channelUICallback() {
			events.add("channel exit");
		}

		public void onShowAd() {
			events.add("show");
		}

		public void onRequestAd() {
			events.add("request");
		}

		public void onReadyAd() {
			events.add("ready");
		}

		/**
		 * Only the word is recorded; the code and message are dropped.
		 */
		public void onErrorAd(int code, String msg) {
			events.add("error");
		}

		public void onCloseAd() {
			events.add("close");
		}

		public void onClickAd() {
			events.add("click");
		}

		public void onCompletedAd() {
			events.add("completed");
		}
	}
}
