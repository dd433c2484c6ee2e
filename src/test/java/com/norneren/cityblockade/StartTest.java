/*
 * Checks the app as shipped, with no call to start: the manifest channel's Sdk is created, init
 * reports success, both analytics flags are on, channel exit is off, and the game view is the
 * content's first child.
 */
package com.norneren.cityblockade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.norneren.cityblockade.util.AppConfig;
import com.norneren.sdk.SdkUtil;
import com.norneren.sdk.channel.XiaomiSdkImpl;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.robolectric.Robolectric;

public class StartTest extends GameTest {

	@Test
	public void gameStartsWithTheManifestChannel() {
		// Because the activity is built directly, the channel is the one the test manifest names.
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

		assertEquals(XiaomiSdkImpl.class, SdkUtil.getSdk().getClass());
		assertTrue(logs("CityBlockade").contains("init succ"));
		assertTrue(AppConfig.isUseAnalytics && AppConfig.isDebugAnalytics);
		assertFalse(AppConfig.isShowChannelExit);
		ViewGroup content = activity.findViewById(android.R.id.content);
		assertTrue(content.getChildAt(0) instanceof Cocos2dxGLSurfaceView);
	}
}
