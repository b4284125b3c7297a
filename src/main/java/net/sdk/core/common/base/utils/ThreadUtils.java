/*
 * A lazily created singleton whose Handler, bound to the main looper, runs posted work on the main
 * thread, as BackgroundTask's onPostExecute needs.
 */
package net.sdk.core.common.base.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * Posts work to the main thread.
 */
public class ThreadUtils
{
	private static ThreadUtils instance;
	private Handler handler = new Handler(Looper.getMainLooper());

	public static synchronized ThreadUtils getInstance()
	{
		if (instance == null)
		{
			instance = new ThreadUtils();
		}
		return instance;
	}

	public void post(Runnable runnable)
	{
		handler.post(runnable);
	}
}
