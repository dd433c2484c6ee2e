/*
 * The exit outcomes a channel reports: the game's own exit UI, an exit code, or the channel's own
 * dialog.
 */
package com.norneren.sdk;

public interface ExitGameCallback {
	/** The channel has no exit dialog: the game shows its own. */
	void showGameExitUI();

	void exitgame(int code);

	void channelUICallback();
}
