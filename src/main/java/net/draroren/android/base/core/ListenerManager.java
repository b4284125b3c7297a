package net.draroren.android.base.core;

import net.draroren.android.base.interfaces.YMPayResultListener;
import net.draroren.android.base.interfaces.YMUserListener;

/**
 * Holds the game's user and pay listeners; each setter replaces the one set before.
 */
public class ListenerManager
{
	private static YMUserListener userListener;
	private static YMPayResultListener payListener;

	public static YMUserListener getUserListener()
	{
		return userListener;
	}

	public static void setUserListener(YMUserListener listener)
	{
		userListener = listener;
	}

	public static YMPayResultListener getPayListener()
	{
		return payListener;
	}

	public static void setPayListener(YMPayResultListener listener)
	{
		payListener = listener;
	}
}
