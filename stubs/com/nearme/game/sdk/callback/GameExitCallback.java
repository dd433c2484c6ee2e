// Stand-in for the OPPO game center SDK: not the vendor's code; hears that the player left.
package com.nearme.game.sdk.callback;

public interface GameExitCallback {
	void exitGame();
}
