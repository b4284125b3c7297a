package net.draroren.android.base.global;

/**
 * What initYmFxSDK was given: the YM app id and secret and the debug switch.
 */
public class GlobalConfig
{
	private static String appId;
	private static String appSecret;
	private static boolean debug;

	public static void init(String id, String secret, boolean isDebug)
	{
		appId = id;
		appSecret = secret;
		debug = isDebug;
	}

	public static String getAppId()
	{
		return appId;
	}

	public static boolean isDebug()
	{
		return debug;
	}
}
