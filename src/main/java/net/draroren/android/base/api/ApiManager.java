package net.draroren.android.base.api;

import android.app.Activity;

import com.evvavio.sdk.YHSDK;

import net.draroren.android.base.global.GlobalConfig;
import net.draroren.android.base.interfaces.ResultCallback;
import net.sdk.core.common.base.json.JsonUtils;

import org.json.JSONObject;

import java.util.Iterator;

/**
 * The YM API server at the settings' YM_API_URL. Each call posts its JSON with the app id off the
 * main thread; the answer reaches the callback on the main thread.
 */
public class ApiManager
{
	private static ApiManager instance;

	public static synchronized ApiManager getInstance()
	{
		if (instance == null)
		{
			instance = new ApiManager();
		}
		return instance;
	}

	/**
	 * Checks a channel token; the params' entries (the token) go into the body beside app id and
	 * type.
	 */
	public void verifyToken(Activity activity, int type, JSONObject params, ResultCallback callback)
	{
		JSONObject body = new JSONObject();
		JsonUtils.put(body, "app_id", GlobalConfig.getAppId());
		JsonUtils.put(body, "type", type);
		Iterator keys = params.keys();
		while (keys.hasNext())
		{
			String key = (String) keys.next();
			JsonUtils.put(body, key, params.opt(key));
		}
		post("/verifyToken", body, callback);
	}

	public void createOrder(Activity activity, int flag, int amount, String svrId, String callBackInfo, String roleId, String roleName, String roleLevel, int creditLeft, String desc, ResultCallback callback)
	{
		JSONObject body = new JSONObject();
		JsonUtils.put(body, "app_id", GlobalConfig.getAppId());
		JsonUtils.put(body, "flag", flag);
		JsonUtils.put(body, "amount", amount);
		JsonUtils.put(body, "svr_id", svrId);
		JsonUtils.put(body, "callback_info", callBackInfo);
		JsonUtils.put(body, "role_id", roleId);
		JsonUtils.put(body, "role_name", roleName);
		JsonUtils.put(body, "role_level", roleLevel);
		JsonUtils.put(body, "credit_left", creditLeft);
		JsonUtils.put(body, "desc", desc);
		post("/createOrder", body, callback);
	}

	private void post(String path, JSONObject body, ResultCallback callback)
	{
		String url = YHSDK.getInstance().getSDKParams().getString("YM_API_URL") + path;
		new ApiTask(callback).executeTask(url, body.toString());
	}
}
