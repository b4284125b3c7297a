package net.sdk.core.common.base.json;

import net.draroren.android.base.log.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils
{
	/**
	 * Puts the value without a checked exception; a value JSON cannot hold is logged and left out.
	 */
	public static void put(JSONObject json, String key, Object value)
	{
		try
		{
			json.put(key, value);
		}
		catch (JSONException e)
		{
			LogUtil.error("ymfxsdk_", JsonUtils.class, e);
		}
	}
}
