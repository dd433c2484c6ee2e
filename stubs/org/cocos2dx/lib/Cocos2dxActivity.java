// Stand-in for the Cocos2d-x engine: not the engine's code; loads the native libraries and shows the GL view.
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;

public abstract class Cocos2dxActivity extends Activity {

	protected abstract void onLoadNativeLibraries();

	public abstract Cocos2dxGLSurfaceView onCreateView();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		onLoadNativeLibraries();
		setContentView(onCreateView());
	}
}
