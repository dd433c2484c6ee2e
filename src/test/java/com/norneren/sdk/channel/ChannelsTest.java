/*
 * Runs each channel's Sdk through init, login, pay, exit and ads by launching MainActivity for it
 * and then calling SdkUtil.getSdk() directly, bypassing the handler messages. The SDK classes are
 * steered through static switches such as loginCode, paid, loginFlag and loginEvent, and observed
 * through their log tags and a Recorder's events. Each launch replaces the process-wide Sdk, so
 * every check calls getSdk() after its own launch.
 */
package com.norneren.sdk.channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import cn.nubia.sdk.GameSdk;

import com.norneren.cityblockade.GameTest;
import com.norneren.sdk.ChannelEnum;
import com.norneren.sdk.Goods;
import com.norneren.sdk.Sdk;
import com.norneren.sdk.SdkUtil;
import com.pengyouwan.sdk.api.PYWPlatform;
import com.tencent.ysdk.api.YSDKApi;
import com.xiaomi.gamecenter.sdk.MiCommplatform;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Each channel's Sdk, as the application start creates it, against its SDK's stand-in. */
public class ChannelsTest extends GameTest {

	/**
	 * Launching runs both application and activity start for the channel, so the returned activity
	 * has already been through init.
	 */
	private static Activity activity(ChannelEnum channel) {
		return launch(channel.name()).get();
	}

	@Test
	public void eachChannelInitialisesWhereItsCodeReportsIt() {
		for (ChannelEnum channel : ChannelEnum.values()) {
			// Counts instead of checking presence, since earlier passes of the loop already logged
			// "init succ"; each channel must add at least one more.
			int before = Collections.frequency(logs("CityBlockade"), "init succ");
			activity(channel);
			assertSame(channel, SdkUtil.getSdk().getChannel());
			assertTrue(channel.name(), Collections.frequency(logs("CityBlockade"), "init succ") > before);
		}
		// These checks come from particular channels' init steps, so they are made once, after
		// every channel has been launched.
		assertTrue(ShadowToast.showedToast("支付初始化成功啦!"));
		assertTrue(logs("NubiaSdk").contains("appId: 10001"));
		assertTrue(logs("NubiaSdk").contains("appKey: nubia-app-key"));
	}

	@Test
	public void loginSucceedsByDefaultAndTakesEachFailureBranch() {
		Recorder xiaomi = new Recorder();
		Activity activity = activity(ChannelEnum.xiaomi);
		// On xiaomi, the default code signs in, while -18006 fails with that code and the text
		// "fail".
		SdkUtil.getSdk().enterGame(activity, 2, xiaomi);
		MiCommplatform.loginCode = -18006;
		SdkUtil.getSdk().enterGame(activity, 2, xiaomi);
		assertEquals("[login succ, fail -18006 fail]", xiaomi.events.toString());

		Recorder nubia = new Recorder();
		activity = activity(ChannelEnum.nubia);
		// A second login on the same nubia activity, while already signed in, fails with -1 and a
		// message naming the uid and nickname.
		SdkUtil.getSdk().enterGame(activity, nubia);
		SdkUtil.getSdk().enterGame(activity, nubia);
		// Relaunching nubia runs init again, which signs out, so the next two logins reach the
		// login page: 18010 is reported as cancel, and 5 as a failure with a null message.
		activity = activity(ChannelEnum.nubia);
		GameSdk.loginCode = 18010;
		SdkUtil.getSdk().enterGame(activity, nubia);
		GameSdk.loginCode = 5;
		SdkUtil.getSdk().enterGame(activity, nubia);
		assertEquals(4, nubia.events.size());
		assertEquals("login succ", nubia.events.get(0));
		assertTrue(nubia.events.get(1).matches("fail -1 用户id:.+ 昵称：player已登录，不需要重复登录。"));
		assertEquals("[cancel, fail 5 null]", nubia.events.subList(2, 4).toString());

		Recorder pengyouwan = new Recorder();
		activity = activity(ChannelEnum.pengyouwan);
		SdkUtil.getSdk().enterGame(activity, pengyouwan);
		// The first pengyouwan login shows the float view, and this must be the first
		// FloatViewTool line.
		assertEquals("showFloatView", logs("FloatViewTool").get(0));
		// loginEvent 4 makes the login fail with code 0.
		PYWPlatform.loginEvent = 4;
		SdkUtil.getSdk().enterGame(activity, pengyouwan);
		assertEquals("[login succ, fail 0 fail]", pengyouwan.events.toString());

		Recorder tencent = new Recorder();
		activity = activity(ChannelEnum.tencent);
		SdkUtil.getSdk().enterGame(activity, 0, tencent);
		// On tencent, loginFlag 0 with type 0 succeeds; after loginFlag 1, type 1 fails while type
		// 2 still succeeds.
		YSDKApi.loginFlag = 1;
		SdkUtil.getSdk().enterGame(activity, 1, tencent);
		SdkUtil.getSdk().enterGame(activity, 2, tencent);
		assertEquals("[login succ, fail 0 fail, login succ]", tencent.events.toString());
	}

	@Test
	public void payIsUnpaidUntilTheStandInSaysPaidOnEveryChannel() {
		// Every channel must report not paid and then paid for the same Goods, with only the paid
		// switches changing between the two calls.
		for (ChannelEnum channel : ChannelEnum.values()) {
			Activity activity = activity(channel);
			Recorder recorder = new Recorder();
			Goods goods = goods(3);
			setPaid(false);
			SdkUtil.getSdk().pay(activity, goods, recorder);
			setPaid(true);
			SdkUtil.getSdk().pay(activity, goods, recorder);
			assertEquals(channel.name(), "[not paid, paid]", recorder.events.toString());
			assertSame(goods, recorder.goods);
			// yidong writes a 12-digit pay code into the Goods, zero-padding id 3 to 000000000003.
			if (channel == ChannelEnum.yidong) {
				assertEquals("000000000003", goods.getPayCode());
			}
		}
	}

	@Test
	public void payChargesThePriceTimesTheQuantity() {
		Goods goods = goods(3);
		goods.setPrice(2.5f);
		// Price 2.5 times quantity 2 is charged as 5 in each channel's own form: 500 on oppo, 5 on
		// tencent and pengyouwan, and 5.0 on uc.
		String[][] charges = { { "oppo", "GameCenterSDK", "pay 500" }, { "tencent", "YSDKApi", "recharge 5" },
				{ "pengyouwan", "PYWPlatform", "pay 5" }, { "uc", "SDKCore", "pay 5.0" } };
		for (String[] charge : charges) {
			Activity activity = activity(ChannelEnum.valueOf(charge[0]));
			SdkUtil.getSdk().pay(activity, goods, 2, new Recorder());
			assertEquals(charge[0], charge[2], logs(charge[1]).get(logs(charge[1]).size() - 1));
		}
	}

	@Test
	public void nubiaSignsTheOrderItSends() {
		// A fixed vector: these inputs must keep giving this digest, which guards the field order
		// and the place of the key.
		assertEquals("930e0428cc38b73131a6694ca4fa17ef",
				MD5Signature.doSign(10001, "nb1", "gem", "gem", "1", "6.0", "u1", "1", ":10001:secret"));

		Activity activity = activity(ChannelEnum.nubia);
		SdkUtil.getSdk().pay(activity, goods(3), new Recorder());
		List<String> log = logs("NubiaSdk");
		Map<String, String> order = new HashMap<String, String>();
		// The second-to-last NubiaSdk line is the logged order; the regex takes each key=value up
		// to a comma or closing brace.
		Matcher field = Pattern.compile("(\\w+)=([^,}]*)").matcher(log.get(log.size() - 2));
		while (field.find()) {
			order.put(field.group(1), field.group(2));
		}
		// The signature recomputed from the logged order id, uid and timestamp must equal the
		// cp_order_sign that was sent.
		assertEquals(MD5Signature.doSign(10001, order.get("cp_order_id"), "gem", "gem", "1", "6.0", order.get("uid"),
				order.get("data_timestamp"), ":10001:nubia-secret-key"), order.get("cp_order_sign"));
	}

	@Test
	public void exitDialogChannelsFinishWhenThePlayerConfirms() {
		List<ChannelEnum> dialogs = Arrays.asList(ChannelEnum.uc, ChannelEnum.oppo, ChannelEnum.pengyouwan,
				ChannelEnum.yidong);
		for (ChannelEnum channel : ChannelEnum.values()) {
			Activity activity = activity(channel);
			Recorder recorder = new Recorder();
			Sdk sdk = SdkUtil.getSdk();
			boolean dialog = dialogs.contains(channel);
			// Dialog channels return true here, finish the activity on exitGame and never call
			// showGameExitUI; every other channel hands exit back to the game and keeps the
			// activity running.
			assertEquals(channel.name(), dialog, sdk.isChannelExit(activity));
			sdk.exitGame(activity, recorder);
			assertEquals(channel.name(), dialog, activity.isFinishing());
			assertEquals(channel.name(), !dialog, recorder.events.contains("game exit"));
		}
	}

	@Test
	public void ucAdsLoadShowAndDrop() {
		Activity activity = activity(ChannelEnum.uc);
		Sdk sdk = SdkUtil.getSdk();
		Recorder recorder = new Recorder();
		int toasts = ShadowToast.shownToastCount();
		// Showing before any preload adds no event; the three events come only once the Insert
		// preload runs.
		sdk.OnShowAD(activity, "", recorder);
		sdk.OnPreLoadAD(activity, "Insert", recorder);
		assertEquals("[request, ready, show]", recorder.events.toString());

		recorder.events.clear();
		// The Video preload gives request and ready, and the first show gives show, completed and
		// close. The second show adds nothing. After the next preload, destroy drops the ad, so
		// the last show adds nothing either.
		sdk.OnPreLoadAD(activity, "Video", recorder);
		sdk.OnShowAD(activity, "", recorder);
		sdk.OnShowAD(activity, "", recorder);
		sdk.OnPreLoadAD(activity, "Video", recorder);
		sdk.OnDestroyAD(activity, "", recorder);
		sdk.OnShowAD(activity, "", recorder);
		assertEquals("[request, ready, show, completed, close, request, ready]", recorder.events.toString());
		// Three new toasts match the three shows that produced no event, and the last one is the
		// still-caching message.
		assertEquals(toasts + 3, ShadowToast.shownToastCount());
		assertEquals("广告正在缓存中，请稍等", ShadowToast.getTextOfLatestToast());
	}
}
