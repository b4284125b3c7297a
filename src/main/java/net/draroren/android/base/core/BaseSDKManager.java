package net.draroren.android.base.core;

import android.app.Activity;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import net.draroren.android.base.api.ApiResult;
import net.draroren.android.base.global.GlobalConfig;
import net.draroren.android.base.interfaces.YMExitListener;
import net.draroren.android.base.interfaces.YMInitSDKListener;
import net.draroren.android.base.interfaces.YMPayResultListener;
import net.draroren.android.base.interfaces.YMUserListener;
import net.draroren.android.base.log.LogUtil;
import net.draroren.android.base.model.YMChargeInfo;
import net.draroren.android.base.model.YMGameRoleInfo;
import net.draroren.android.base.model.YMOrderInfo;
import net.draroren.android.base.model.YMPayInfo;
import net.draroren.android.base.model.YMUser;

import org.json.JSONObject;

/**
 * The YM base SDK as the game sees it. A channel adapter extends it with the channel's login,
 * logout, toolbar and order handling; the base keeps the game's settings and listeners, logs the
 * lifecycle and turns the YM API's answers into the listeners' calls.
 */
public abstract class BaseSDKManager
{
	private boolean initialized = false;
	private ProgressDialog loadingDialog = null;

	public void appAttachBaseContext(Context context)
	{
		LogUtil.logMessage("ALC_", getClass(), LogUtil.currentMethodName());
	}

	public void appOnCreate(Application application)
	{
		LogUtil.logMessage("ALC_", getClass(), LogUtil.currentMethodName());
	}

	public void onCreate(Activity activity)
	{
		LogUtil.logMessage("ALC_", getClass(), LogUtil.currentMethodName());
	}

	public void onStart(Activity activity)
	{
		LogUtil.logMessage("ALC_", getClass(), LogUtil.currentMethodName());
	}

	public void onRestart(Activity activity)
	{
		LogUtil.logMessage("ALC_", getClass(), LogUtil.currentMethodName());
	}

	public void onResume(Activity activity)
	{
		LogUtil.logMessage("ALC_", getClass(), LogUtil.currentMethodName());
	}

	public void onPause(Activity activity)
	{
		LogUtil.logMessage("ALC_", getClass(), LogUtil.currentMethodName());
	}

	public void onStop(Activity activity)
	{
		LogUtil.logMessage("ALC_", getClass(), LogUtil.currentMethodName());
	}

	public void onDestroy(Activity activity)
	{
		LogUtil.logMessage("ALC_", getClass(), LogUtil.currentMethodName());
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		LogUtil.logMessage("ALC_", getClass(), LogUtil.currentMethodName() + " requestCode=" + requestCode + " resultCode=" + resultCode);
	}

	public void onNewIntent(Activity activity, Intent intent)
	{
		LogUtil.logMessage("ALC_", getClass(), LogUtil.currentMethodName());
	}

	/**
	 * Keeps the game's app id, secret and debug switch, then reports the base as ready.
	 */
	public void initYmFxSDK(Activity activity, String appId, String appSecret, boolean debug, YMInitSDKListener listener)
	{
		GlobalConfig.init(appId, appSecret, debug);
		initialized = true;
		listener.onInitFinish(0, "success");
	}

	/**
	 * Throws IllegalStateException when initYmFxSDK has not run yet.
	 */
	protected void ensureInit()
	{
		if (!initialized)
		{
			throw new IllegalStateException("initYmFxSDK must be called first");
		}
	}

	public void setUserListener(Activity activity, YMUserListener listener)
	{
		ListenerManager.setUserListener(listener);
	}

	public void pay(Activity activity, YMPayInfo payInfo, YMPayResultListener listener)
	{
		ListenerManager.setPayListener(listener);
	}

	public void charge(Activity activity, YMChargeInfo chargeInfo, YMPayResultListener listener)
	{
		ListenerManager.setPayListener(listener);
	}

	public void setExtData(Activity activity, int nCmd, YMGameRoleInfo gameRoleInfo)
	{
		LogUtil.info("ymfxsdk_", this, "setExtData: nCmd=" + nCmd + ", " + gameRoleInfo);
	}

	/**
	 * The default for a channel with no exit screen: the game shows its own.
	 */
	public void exit(Activity activity, YMExitListener listener)
	{
		listener.onNo3rdExiterProvide();
	}

	public abstract void login(Activity activity, Object param);

	public abstract void logout(Activity activity, Object param);

	public abstract int getSDKId();

	public abstract boolean isSupportLogout();

	public abstract boolean showToolBar(Activity activity);

	public abstract boolean hideToolBar(Activity activity);

	/**
	 * Called with the server's answer to an order: an empty order id means refused, with the
	 * reason as order info.
	 */
	public abstract void onCreateOrder(Activity activity, Object order, String orderId, String exchangeRate, String orderInfo);

	public void showLoading(Context context, String msg)
	{
		hideLoading();
		loadingDialog = new ProgressDialog(context);
		loadingDialog.setMessage(msg);
		loadingDialog.show();
	}

	private void hideLoading()
	{
		if (loadingDialog != null)
		{
			loadingDialog.dismiss();
			loadingDialog = null;
		}
	}

	public void showToast(Context context, String msg)
	{
		Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
	}

	/**
	 * Ends the loading, then hands an order's answer to onCreateOrder, or a login's answer (param
	 * being the login parameter) to the user listener.
	 */
	public void handleResult(Activity activity, ApiResult result, Object param)
	{
		hideLoading();
		JSONObject data = result.getData();
		boolean success = result.getStatus() == 0;
		if (param instanceof YMOrderInfo)
		{
			if (success)
			{
				onCreateOrder(activity, param, data.optString("order_id"), data.optString("exchange_rate"), data.optString("order_info"));
			}
			else
			{
				onCreateOrder(activity, param, "", "", result.getMessage());
			}
		}
		else if (success)
		{
			YMUser user = new YMUser(data.optString("openid"), data.optString("session"), data.optString("token"), String.valueOf(getSDKId()), data.optString("chn_user_name"));
			ListenerManager.getUserListener().onLoginSuccess(user, param);
		}
		else
		{
			ListenerManager.getUserListener().onLoginFailed(result.getMessage(), param);
		}
	}
}
