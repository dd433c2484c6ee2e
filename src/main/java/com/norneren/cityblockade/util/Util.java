/*
 * Ends the game by finishing the activity held in AppConfig.context and then killing the whole
 * process.
 */
package com.norneren.cityblockade.util;

import android.app.Activity;

public class Util {

	/** The game's own exit, for channels without an exit dialog. */
	public static void exitGame() {
		((Activity) AppConfig.context).finish();
		android.os.Process.killProcess(android.os.Process.myPid());
	}
}
