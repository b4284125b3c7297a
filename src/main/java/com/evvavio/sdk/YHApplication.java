package com.evvavio.sdk;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Date;
import java.util.List;

/**
 * The SDK's application: passes the application callbacks to YHSDK and installs the crash
 * handler, which logs an uncaught exception, starts the top activity again and ends the process.
 */
public class YHApplication extends Application {
	static final String ERROR_LOG = "crash.log";
	/** How long after a crash the top activity starts again. */
	private static final long RESTART_DELAY = 1000;

	@Override
	protected void attachBaseContext(Context base) {
		super.attachBaseContext(base);
		YHSDK.getInstance().onAppAttachBaseContext(this, base);
	}

	@Override
	public void onCreate() {
		super.onCreate();
		YHSDK.getInstance().onAppCreate(this);
		Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		YHSDK.getInstance().onAppConfigurationChanged(this, newConfig);
	}

	/**
	 * Appends the time and the stack trace to the log file in the app's files folder.
	 */
	void writeErrorLog(Throwable throwable) {
		try {
			PrintWriter writer = new PrintWriter(new FileWriter(new File(getFilesDir(), ERROR_LOG), true));
			writer.println(new Date());
			throwable.printStackTrace(writer);
			writer.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * The class name of the top activity of this app's task, null when none runs.
	 */
	String getTopActivity(Context context) {
		ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		List tasks = manager.getRunningTasks(1);
		if (tasks == null || tasks.isEmpty())
			return null;
		return ((ActivityManager.RunningTaskInfo) tasks.get(0)).topActivity.getClassName();
	}

	/**
	 * Schedules the named activity of this app to start again shortly; throws when the app has no
	 * such activity.
	 */
	static void restartActivity(YHApplication application, String activityName)
			throws PackageManager.NameNotFoundException {
		ComponentName component = new ComponentName(application, activityName);
		application.getPackageManager().getActivityInfo(component, 0);
		Intent intent = new Intent().setComponent(component).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		PendingIntent restart = PendingIntent.getActivity(application, 0, intent, PendingIntent.FLAG_ONE_SHOT);
		AlarmManager alarmManager = (AlarmManager) application.getSystemService(Context.ALARM_SERVICE);
		alarmManager.set(AlarmManager.RTC, System.currentTimeMillis() + RESTART_DELAY, restart);
	}

	void exit() {
		android.os.Process.killProcess(android.os.Process.myPid());
	}
}
