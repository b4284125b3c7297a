package com.daltatec.pushservice;

import android.app.ActivityManager;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;

import java.util.List;

/**
 * Push service base: clients talk to it through a Messenger. One message names the process
 * whose foreground state holds notifications back; the other asks for a notification, which
 * pops at once through popNotificationNow unless that process is in the foreground.
 */
public abstract class QdPushService extends Service {
	/** data: KEY_PROC_NAME */
	public static final int MSG_SET_FOREGROUND_PROC_NAME = 1;
	/** arg1: notification id; data: KEY_TITLE, KEY_TEXT */
	public static final int MSG_NOTIFY = 2;

	public static final String KEY_PROC_NAME = "procName";
	public static final String KEY_TITLE = "title";
	public static final String KEY_TEXT = "text";

	private String mForegroundProcName = null;

	private final Messenger mMessenger = new Messenger(new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case MSG_SET_FOREGROUND_PROC_NAME:
				mForegroundProcName = msg.getData().getString(KEY_PROC_NAME);
				break;
			case MSG_NOTIFY:
				if (!isProcessInForeground(mForegroundProcName)) {
					popNotificationNow(msg.arg1, msg.getData().getString(KEY_TITLE),
							msg.getData().getString(KEY_TEXT));
				}
				break;
			default:
				super.handleMessage(msg);
			}
		}
	});

	@Override
	public IBinder onBind(Intent intent) {
		return mMessenger.getBinder();
	}

	public NotificationManager getNotificationManager() {
		return (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
	}

	protected abstract void popNotificationNow(int id, String title, String text);

	/**
	 * False while no name has been set or the process is not running.
	 */
	private boolean isProcessInForeground(String procName) {
		if (procName == null) {
			return false;
		}
		ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
		if (processes != null) {
			for (ActivityManager.RunningAppProcessInfo info : processes) {
				if (procName.equals(info.processName)) {
					return info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
				}
			}
		}
		return false;
	}
}
