package net.draroren.android.base.log;

import android.util.Log;

/**
 * Logging on android.util.Log. Each line starts with the simple name of the class it comes from;
 * info takes either that class or an instance of it.
 */
public class LogUtil
{
	public static void info(String tag, Object source, String msg)
	{
		Class cls = (source instanceof Class) ? (Class) source : source.getClass();
		Log.i(tag, cls.getSimpleName() + ": " + msg);
	}

	public static void logMessage(String tag, Class cls, String msg)
	{
		Log.d(tag, cls.getSimpleName() + ": " + msg);
	}

	public static void error(String tag, Class cls, Throwable throwable)
	{
		Log.e(tag, cls.getSimpleName() + ": " + throwable, throwable);
	}

	public static void logError(String tag, Class cls, Throwable throwable)
	{
		error(tag, cls, throwable);
	}

	/**
	 * The name of the method that calls this one.
	 */
	public static String currentMethodName()
	{
		return new Throwable().getStackTrace()[1].getMethodName();
	}
}
