/*
 * Hosts the Cocos2d-x game and connects it to the SDK. Native game code posts requests to
 * AppConfig.mainHandler, and the message's what code picks payment, more games, exit, login or
 * joining a group. Each request becomes an sdk call, and results go back to the engine through
 * Cocos2dxHelper on the GL thread, usually after a Timer delay. Every lifecycle callback is passed
 * on to sdk. onCreate must run InitGame before it reads config values, because sdk is only
 * assigned there.
 */
package com.norneren.cityblockade;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.WindowManager;
import android.widget.Toast;

import com.norneren.cityblockade.market.Good;
import com.norneren.cityblockade.market.GoodsTable;
import com.norneren.cityblockade.util.Analytics;
import com.norneren.cityblockade.util.AppConfig;
import com.norneren.cityblockade.util.PushUtil;
import com.norneren.cityblockade.util.Util;
import com.norneren.sdk.EnterGameCallback;
import com.norneren.sdk.ExitGameCallback;
import com.norneren.sdk.Goods;
import com.norneren.sdk.InitializeCallback;
import com.norneren.sdk.PayCallback;
import com.norneren.sdk.Sdk;
import com.norneren.sdk.SdkUtil;

import java.io.File;
import java.util.Timer;
import java.util.TimerTask;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxHelper;

public class MainActivity extends Cocos2dxActivity{
	
	private Sdk sdk = null;
	private String TAG = "CityBlockade";
	/**
	 * Cleared in onStop and set back 1500 ms after the next onResume. Example: after a resume at
	 * t=0, an exit request at 1000 ms is dropped and one at 1600 ms goes ahead.
	 */
	private boolean bCanShowExit = true;
	private long lastTime = 0;
	
	@Override
	protected void onLoadNativeLibraries(){
	    // Prefers libcocos2dcpp.so from the app's files/update folder when it exists; otherwise it
	    // loads the library named by the android.app.lib_name meta-data. An Exception here is only
	    // printed.
	    try{
		    ApplicationInfo ai =
		        getPackageManager().getApplicationInfo(this.getPackageName(),
		            PackageManager.GET_META_DATA);				            
		    String libName = ai.metaData.getString("android.app.lib_name");	
		    String filePath = getFilesDir().getPath()+"/update/"+"libcocos2dcpp.so";
		    
			 System.out.println(filePath);
			 File file = new File(filePath);
			 System.out.println(file.exists());			 
			 if(file.exists()){
				 System.load(file.getAbsolutePath());				 
			 }else{			 
				 System.loadLibrary(libName);
			 }           			 
		} catch (Exception e){
		    e.printStackTrace();
		}
	}
	
	
	
	@Override
    protected void onCreate(Bundle savedInstanceState){
	   super.onCreate(savedInstanceState);
	   getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	   AppConfig.context = this;
	   GoodsTable.init(this);
	   // InitGame assigns sdk, so it must run before these getGameConfigValue calls. The casts
	   // expect both keys to hold Boolean values.
	   InitGame();
	   AppConfig.isUseAnalytics = (Boolean) sdk.getGameConfigValue("openAnalytics");
	   AppConfig.isDebugAnalytics = (Boolean) sdk.getGameConfigValue("debugAnalytics");
	   PushUtil.onActivityCreate(this);
	   Analytics.init();
	   AppConfig.isShowChannelExit = SdkUtil.getSdk().isChannelExit(this);
	}
	
	void InitGame(){
		// Message codes: 0 pays, with arg2 as the goods id and arg1 as the game's serial; 1 shows
		// more games; 2 exits; 3 logs in with type 2; 4 logs in with type arg1; 5 joins a group
		// using the String key in obj. Other codes are ignored.
		AppConfig.mainHandler = new Handler() {
	        @Override
	        public void handleMessage(Message msg) {
	        	switch (msg.what) {
	        	case 0:	        	
	        		AppConfig.payIndex = msg.arg2;
	        		AppConfig.paySerial = msg.arg1;
	        		Pay();
	        		break;
	        	case 1:
	        		MoreGame();
	        		break;
	        	case 2:
	        		ExitGame();
	        		break;
	 			case 3:
	 				enterGame();
	 				break;
	 			case 4:
	 				enterGame(msg.arg1);
	 				break;
	 			case 5:
	 				JoinQQGroup((String) msg.obj);
	 				break;
	        	}
	        	super.handleMessage(msg);
	        }
		 };		
		sdk = SdkUtil.getSdk();		
		Log.i( TAG, sdk.getChannel().toString());				
		sdk.onActivityCreate(this, new InitializeCallback() {
			
			@Override
			public void onSuccess() {						
				Log.i( TAG, "init succ");
			}
			
			@Override
			public void onFail(int retCode, String msg) {
				Log.i( TAG, "init fail");									
			}
		});
	}
	
	public void enterGame(){
		enterGame(2);
	}
	
	public void enterGame(int nType){
		// Login results go to Cocos2dxHelper.LoginResCall on the GL thread. Success sends 0 at
		// once; failure sends 1 and cancel sends 2, both after a 500 ms Timer delay and each with
		// a message for the player.
		sdk.enterGame(this, nType, new EnterGameCallback() {
			
			@Override
			public void onSuccess(String ret) {
				Log.i( TAG, "enterGame succ");
			    Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
			        @Override
			        public void run() {		
			        	Cocos2dxHelper.LoginResCall(0, "succ");
			        }
			    });
			}
			
			@Override
			public void onFail(int retCode, String msg) {
				Log.i( TAG, "enterGame fail");								
				Timer timer = new Timer();
				timer.schedule(new TimerTask() {					
					@Override
					public void run() {
						Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
					        @Override
					        public void run() {		
					        	Cocos2dxHelper.LoginResCall(1, "登录失败，请重新登录。");
					        }
					    });
					}
				},500);					
			}
			
			@Override
			public void onCancel() {
				Log.i( TAG, "enterGame onCancel");				
				Timer timer = new Timer();
				timer.schedule(new TimerTask() {					
					@Override
					public void run() {
						Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
					        @Override
					        public void run() {		
					        	Cocos2dxHelper.LoginResCall(2, "登录取消，请重新登录。");
					        }
					    });
					}
				},500);							
			}
		});		
	}
	
	@Override
    protected void onResume() {    
		Analytics.onResume();
        super.onResume();
       	sdk.onResume(this);
       	Log.i(TAG, "on resume");       	
    	// If onStop cleared the flag, a Timer thread sets it back 1500 ms after resuming.
    	if(!bCanShowExit){
    		Timer timer = new Timer();
    		timer.schedule(new TimerTask() {			
    		@Override
    		public void run() {
    				bCanShowExit = true;
    			}
    		}, 1500);			
    	}   	
    }
	
	@Override
    protected void onPause() {      
		Analytics.onPause();
        super.onPause();
        sdk.onPause(this);
        Log.i(TAG, "on pause");
        
    }
	
	@Override
	protected void onDestroy() {		
		super.onDestroy();
		sdk.onDestroy(this);
	}
	
	@Override
    protected void onStop()
    {
        super.onStop();
        Log.i(TAG, "on stop");
        bCanShowExit = false;
        sdk.onStop(this);
    }

	@Override
	protected void onStart() {
		super.onStart();
		sdk.onStart(this);
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		sdk.onRestart(this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		setIntent(intent);
		sdk.onNewIntent(this);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		sdk.onActivityResult(requestCode, resultCode, data);
	}

	 @Override
	public Cocos2dxGLSurfaceView onCreateView(){
	    // Requests 5-6-5 red-green-blue bits, no alpha, a 16-bit depth buffer and an 8-bit stencil
	    // buffer.
	    Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);      
	    
	// create stencil buffer
	    glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
	    
	    Log.i("MainActivity", "MainActivity");
	    
	    
	    return glSurfaceView;
	}	
	
	private void Pay() 
	{  	
		//限制1秒内不能连续支付
			long now = System.currentTimeMillis();	
			// Example: after a payment accepted at 5000 ms, a call at 5600 ms returns without
			// touching lastTime, so the next accepted call comes at 6000 ms or later.
			if (now - lastTime < 1000) 
			{
				return;
			}		
			
			lastTime = now;
				
			// payIndex is looked up as a GoodsTable id. The price string is parsed to a float and
			// copied, with the name, pay code and id, into the SDK's Goods.
			Good good = GoodsTable.get(AppConfig.payIndex);
			Goods goods = new Goods();
			goods.setPrice(Float.valueOf(good.price));
			goods.setName(good.name);

			goods.setPayCode(good.payCode);
			goods.setId(good.id);
			// Taken now so that the callback reports this payment's serial even if a later message
			// changes AppConfig.paySerial.
			final int paySerial = AppConfig.paySerial;
			sdk.pay(this,goods,new PayCallback()
			{				
				@Override
				public void onSuccess(Goods good) {						
					Toast.makeText(MainActivity.this, "支付成功", Toast.LENGTH_LONG).show();
						// 1 means paid; failure and cancel both send 2.
						PayRes(paySerial,1);					
				}
				
				@Override
				public void onFail(Goods good, int resultCode, String desc) {
					Toast.makeText(MainActivity.this, "支付失败", Toast.LENGTH_LONG).show();
					PayRes(paySerial,2);
				}

				@Override
				public void onCancel() {
					Toast.makeText(MainActivity.this, "支付取消", Toast.LENGTH_LONG).show();
					PayRes(paySerial,2);
				}

			});  
		
	}
	
	private void MoreGame() 
	{  
		sdk.showMoreGame(this);
	}
		
	
	 private void ExitGame() 
	 {  
		// Dropped while bCanShowExit is false, so no exit flow starts right after the app comes
		// back to the foreground.
		if (bCanShowExit) 
		{
			runOnUiThread(new Runnable() {				
				@Override
				public void run() {				
					
					sdk.exitGame(MainActivity.this, new ExitGameCallback() {				
						
						@Override
						public void showGameExitUI() {
							Util.exitGame();
						}
						
						@Override
						public void exitgame(int code) {
							Cocos2dxHelper.ExitCallback(code+"", "");
						}

						@Override
						public void channelUICallback() {					
						}
				   });	
				}
			 });  
		 }		
	 }  
	
	/**
	 * Sends the result to the engine's payCallback on the GL thread after a 1000 ms delay.
	 */
	private void PayRes(final int paySerial, final int nRes) 
	{  	
				  
		Timer timer = new Timer();					
		timer.schedule(new TimerTask() 
		{				
			@Override
			public void run() {
				Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() 
				{
				    @Override
				    public void run() 
				    {  
				    	Cocos2dxHelper.payCallback(paySerial,nRes);
				    } 
				  });		
				}
		  },1000); 
	}  
	
	
	/*
	 * 调用手机QQ加群
	 * 参数：String key 字符串形式的加群密钥
	 * 返回：true表示成功，false表示失败
	 */
	public boolean JoinQQGroup(String key) 
	{
		// The key is appended as is to a fixed URI. If no installed app handles it, startActivity
		// throws, a toast appears and false is returned; the handler ignores this return value.
		Intent intent = new Intent();
		intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + key));

		try 
		{
			startActivity(intent);
			return true;
		} catch (Exception e) 
		{
			Toast.makeText(AppConfig.context, "无法调用手机QQ", Toast.LENGTH_LONG).show();
			return false;
		}
	}
}
