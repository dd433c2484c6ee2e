/*
 * Drives MainActivity only through handler messages and checks what reaches the native side in
 * three ways: through the Cocos2dxHelper log, through toasts, and through started activities.
 * Replies sent at once are read straight after send. Delayed ones are read with gameReceived,
 * which sleeps first. Each test launches its channel fresh, and GameTest restores the SDK switches
 * afterwards.
 */
package com.norneren.cityblockade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import cn.nubia.sdk.GameSdk;

import com.norneren.cityblockade.market.Good;
import com.norneren.cityblockade.market.GoodsTable;
import com.xiaomi.gamecenter.sdk.MiCommplatform;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

/** The native game's requests to MainActivity (AppConfig.mainHandler messages 0-5) and what it hears back. */
public class GameRequestsTest extends GameTest {

	/**
	 * Two requests on xiaomi answer before send returns. After loginCode is set to -18006, the
	 * failure reply with code 1 only appears after the wait.
	 */
	@Test
	public void loginAnswersAtOnceOrFailsHalfASecondLater() throws Exception {
		launch("xiaomi");
		send(3, 0, 0, null);
		send(4, 1, 0, null);
		// Two lines at once: the second is the success reply, with code 0.
		assertEquals(2, logs("Cocos2dxHelper").size());
		assertEquals("LoginResCall(0, succ)", logs("Cocos2dxHelper").get(1));

		MiCommplatform.loginCode = -18006;
		send(4, 0, 0, null);
		// Still two lines, because the failure is sent later, so gameReceived(1000) must sleep
		// past the half-second delay to see it.
		assertEquals(2, logs("Cocos2dxHelper").size());
		assertTrue(gameReceived(1000).contains("LoginResCall(1, 登录失败，请重新登录。)"));
	}

	@Test
	public void cancelledLoginReachesTheGameHalfASecondLater() throws Exception {
		launch("nubia");
		// 18010 makes the nubia login cancel; the reply carries code 2 and, like a failure,
		// arrives only after the delay.
		GameSdk.loginCode = 18010;
		send(3, 0, 0, null);
		assertTrue(logs("Cocos2dxHelper").isEmpty());
		assertTrue(gameReceived(1000).contains("LoginResCall(2, 登录取消，请重新登录。)"));
	}

	/**
	 * Puts an entry straight into GoodsTable's private static map by reflection, with pay code
	 * equal to the index, because GoodsTable is otherwise empty.
	 */
	@SuppressWarnings("unchecked")
	private static void placeGood(int index) throws Exception {
		Good good = new Good();
		good.id = index;
		good.name = "gem";
		good.price = "6";
		good.payCode = "" + index;
		Field map = GoodsTable.class.getDeclaredField("map");
		map.setAccessible(true);
		((Map<Integer, Good>) map.get(null)).put(index, good);
	}

	@Test
	public void unpaidAnswerFailsThePayASecondLater() throws Exception {
		launch("xiaomi");
		placeGood(7);
		// arg1 is the serial echoed back in the reply and arg2 picks the placed goods: here serial
		// 5 and goods 7 lead to payCallback(5, 2) for an unpaid result.
		send(0, 5, 7, null);
		assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
		// The toast appears at once, but the reply to the native side is delayed, so nothing is
		// logged yet and the test waits 1600 ms.
		assertTrue(logs("Cocos2dxHelper").isEmpty());
		assertEquals("[payCallback(5, 2)]", gameReceived(1600).toString());
	}

	@Test
	public void paidAnswerReportsItsOwnSerialAndDropsARequestWithinASecond() throws Exception {
		launch("xiaomi");
		placeGood(7);
		setPaid(true);
		// The second request comes within a second of the first and is dropped: there is only one
		// toast and one reply, carrying serial 6, not 8.
		send(0, 6, 7, null);
		send(0, 8, 7, null);
		assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
		assertEquals(1, ShadowToast.shownToastCount());
		// 1 is the paid status, against 2 for unpaid in the test above.
		assertEquals("[payCallback(6, 1)]", gameReceived(1600).toString());
	}

	@Test
	public void moreGamesOpensTheChannelPageWhereItHasOne() {
		launch("xiaomi");
		// On xiaomi, message 1 logs nothing under GameInterface; on yidong it reaches
		// viewMoreGames.
		send(1, 0, 0, null);
		assertTrue(logs("GameInterface").isEmpty());

		launch("yidong");
		send(1, 0, 0, null);
		assertTrue(logs("GameInterface").contains("viewMoreGames"));
	}

	@Test
	public void exitWithoutChannelDialogRunsTheGamesOwnExit() {
		MainActivity activity = launch("xiaomi").get();
		// Message 2 on a channel without an exit dialog finishes the activity and kills the
		// process, matching what Util.exitGame does.
		send(2, 0, 0, null);
		assertTrue(activity.isFinishing());
		assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
	}

	@Test
	public void channelExitAnswersTheGameButNotSoonAfterComingBack() throws Exception {
		ActivityController<MainActivity> controller = launch("uc");
		// The first exit request arrives while the activity is stopped and the second right after
		// it resumes; the 2 s wait shows that neither got an answer.
		controller.pause().stop();
		send(2, 0, 0, null);
		controller.restart().start().resume();
		send(2, 0, 0, null);
		assertTrue(gameReceived(2000).isEmpty());

		// By now more than 2 s have passed since resuming, so this request is answered at once
		// with ExitCallback(1, ) and the uc dialog finishes the activity.
		send(2, 0, 0, null);
		assertEquals("[ExitCallback(1, )]", logs("Cocos2dxHelper").toString());
		assertTrue(controller.get().isFinishing());
	}

	@Test
	public void joinQQGroupStartsQQWithTheKeyOrToastsWithoutIt() {
		MainActivity activity = launch("xiaomi").get();
		send(5, 0, 0, "key123");
		// The key travels in obj and ends up URL-encoded at the end of the started intent's data.
		assertTrue(shadowOf(activity).getNextStartedActivity().getDataString().endsWith("k%3Dkey123"));

		// checkActivities(true) makes startActivity fail when nothing resolves the intent, so the
		// repeated request shows a toast and starts nothing.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		send(5, 0, 0, "key123");
		assertEquals("无法调用手机QQ", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void lifecycleReachesTheChannelAnalyticsAndNotifications() {
		Context app = RuntimeEnvironment.getApplication();
		NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		// A notification posted before launch must be gone afterwards, because the activity clears
		// notifications when it is created.
		notifications.notify(1, new Notification());

		// The second pass through resume, pause and stop, with a restart in between, makes every
		// uc lifecycle event appear at least once.
		launch("uc").pause().stop().restart().start().resume().pause().stop().destroy();
		assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());
		List<String> uc = logs("UCGameSdk");
		for (String step : new String[] { "CREATE", "START", "RESUME", "PAUSE", "STOP", "RESTART", "DESTROY" }) {
			assertTrue(step, uc.contains("lifeCycle LIFE_ON_" + step));
		}
		List<String> analytics = logs("Analytics");
		// The last two Analytics lines must be the final resume and pause, which only appear when
		// both debug flags are on.
		assertEquals("resume", analytics.get(analytics.size() - 2));
		assertTrue(analytics.get(analytics.size() - 1).matches("pause, session \\d+ ms"));
	}
}
