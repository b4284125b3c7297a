/*
 * Hosts the game's Cocos2d-x activity, loads the native "game" library and forwards each lifecycle
 * callback, activity result and new intent to the YMGameSDKManager singleton. On creation it
 * stores itself in a static field, hands a PjPlatformSdk to PlatformHelper, then starts and binds
 * PushService so that NotificationHelper receives the service binder. The back key is always
 * consumed and routed into the SDK's exit flow. That flow either shows a confirm dialog or relies
 * on the SDK's own exit screen. Toolbar visibility on pause and resume follows the static login
 * flag that PjPlatformSdk sets.
 */
package com.daltatec.x1.ym.evvavio2;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.view.KeyEvent;

import net.draroren.android.YMGameSDKManager;
import net.draroren.android.base.interfaces.YMExitListener;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.NotificationHelper;
import org.cocos2dx.lib.PlatformHelper;

public class DaltaTecMainActivity extends Cocos2dxActivity {
	static {
		// The static initializer runs once, when the class loads, so the native library is in
		// place before any instance of this activity is created.
		System.loadLibrary("game");
	}
	private static ServiceConnection mPushServiceConnection = null;

	private static DaltaTecMainActivity instance = null;

	public static Context getContext() {
		// Throws NullPointerException if called before onCreate has stored the instance.
		return instance.getApplicationContext();
	}

	private static String TAG = DaltaTecMainActivity.class.getName();

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Every back-key event returns true, so it never reaches the superclass. Only the first
		// ACTION_DOWN (repeat count 0) starts the exit flow, so a held key or the ACTION_UP does
		// not open a second dialog.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			if (event.getAction() == KeyEvent.ACTION_DOWN
					&& event.getRepeatCount() == 0) {
				YMGameSDKManager.getInstance().exit(this, new YMExitListener() {
					@Override
					public void onNo3rdExiterProvide() {
						// Shown only when the SDK reports no exit screen of its own. Confirming
						// tears down the SDK, finishes the activity and kills the process, while
						// cancelling only dismisses the dialog.
						AlertDialog.Builder builder = new AlertDialog.Builder(DaltaTecMainActivity.this);
						builder.setMessage("是否确认退出游戏？");
						builder.setTitle("提示");
						builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
								YMGameSDKManager.getInstance().onDestroy(DaltaTecMainActivity.this);
								finish();
								android.os.Process.killProcess(android.os.Process.myPid());
							}
						});
						builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
							}
						});
						builder.create().show();
					}

					@Override
					public void onHas3rdExiterProvide(int resultCode) {
						// 第三方退出界面关闭
						if (resultCode == 4) {
							// Only result code 4 shuts the game down. Any other code from the
							// SDK's exit screen leaves it running.
							YMGameSDKManager.getInstance().onDestroy(DaltaTecMainActivity.this);
							finish();
							android.os.Process.killProcess(android.os.Process.myPid());
						}
					}
				});
			}
			return true;
		} else {
			return super.dispatchKeyEvent(event);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int responseCode,
			Intent data) {
		super.onActivityResult(requestCode, responseCode, data);
		YMGameSDKManager.getInstance().onActivityResult(requestCode, responseCode, data);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before any call to getContext, which reads this static field.
		instance = this;
		YMGameSDKManager.getInstance().onCreate(this);
		PlatformHelper.init(new PjPlatformSdk(this));
		Intent service = new Intent(this, PushService.class);

		// 指定推送服务的包名
		service.putExtra("Name", DaltaTecMainActivity.class.getPackage()
				.getName());
		// The service is both started and bound, so it keeps running after the binding below is
		// released in onDestroy.
		this.startService(service);
		

		// 绑定推送服务, 用于显示通知
		mPushServiceConnection = new ServiceConnection() {

			@Override
			public void onServiceConnected(ComponentName name, IBinder service
			) {
				// Gives NotificationHelper the binder so the game can post notifications through
				// the service.
				NotificationHelper.setNotificationService(name, service);
				NotificationHelper.setForgroundProcName("com.daltatec.x1.pj");
			}

			@Override
			public void onServiceDisconnected(ComponentName name) {
				NotificationHelper.setNotificationService(name, null);
			}

		};

		// BIND_AUTO_CREATE creates the service if it is not already running.
		bindService(service, mPushServiceConnection,
				Context.BIND_AUTO_CREATE);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		NotificationHelper.unbindService();
		// The null check and the reset make the unbind happen at most once per connection.
		if (null != mPushServiceConnection) {
			unbindService(mPushServiceConnection);
			mPushServiceConnection = null;
		}
		YMGameSDKManager.getInstance().onDestroy(this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		YMGameSDKManager.getInstance().onNewIntent(this,intent);
	}

	@Override
	protected void onPause() {
		super.onPause();
		YMGameSDKManager.getInstance().onPause(this);
		// is_login is a static flag shared with PjPlatformSdk, so the toolbar is hidden only after
		// a login success and before a game logout.
		if(PjPlatformSdk.is_login)
		{
			YMGameSDKManager.getInstance().hideToolBar(this);
		}
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		YMGameSDKManager.getInstance().onRestart(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		YMGameSDKManager.getInstance().onResume(this);
		if(PjPlatformSdk.is_login)
		{
			YMGameSDKManager.getInstance().showToolBar(this);
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		YMGameSDKManager.getInstance().onStart(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		YMGameSDKManager.getInstance().onStop(this);
	}
	
	
}
