/*
 * Handles uncaught exceptions: it writes the error log through YHApplication and relaunches the
 * topmost activity when one is found, ignoring a missing package, and then calls exit.
 */
package com.evvavio.sdk;

import android.content.pm.PackageManager;

final class CrashHandler
		implements Thread.UncaughtExceptionHandler
{
	private YHApplication application;

	CrashHandler(YHApplication application)
	{
		this.application = application;
	}

	public final void uncaughtException(Thread thread, Throwable throwable)
	{
		this.application.writeErrorLog(throwable);
		String topActivity = this.application.getTopActivity(this.application.getApplicationContext());
		if (topActivity != null)
			try
			{
				YHApplication.restartActivity(this.application, topActivity);
			}
			catch (PackageManager.NameNotFoundException e)
			{
			}
		this.application.exit();
	}
}
