/*
 * Central singleton that receives the host application's and activity's events and fans them out
 * to registered listeners. The Application side comes first: onAppAttachBaseContext loads plugin
 * parameters and meta-data and builds up to two proxy application listeners from class names in
 * meta-data, and onAppCreate stores the Application. init(Activity) stores the activity, starts
 * the update check and initialises the plugin singletons. Results such as login, pay and logout go
 * to IYHActivitySDKListener instances and lifecycle events to IActivityCallback instances. A login
 * or account switch can start AuthTask, which writes sdkUserID and uToken back here.
 */
package com.evvavio.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.evvavio.sdk.plugin.EvvaVioAnalytics;
import com.evvavio.sdk.plugin.EvvaVioDownload;
import com.evvavio.sdk.plugin.EvvaVioPay;
import com.evvavio.sdk.plugin.EvvaVioPush;
import com.evvavio.sdk.plugin.EvvaVioShare;
import com.evvavio.sdk.plugin.EvvaVioUser;
import com.evvavio.sdk.verify.UToken;
import com.evvavio.sdk.verify.interfaces.IEvvaVioVerifyListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class YHSDK {
	private Activity activity;
	private Application application;
	private SDKParams sdkParams;
	/**
	 * Created lazily by getInstance; the constructor is private, so getInstance is the only way to
	 * obtain the SDK.
	 */
	private static YHSDK instance;
	/**
	 * Package-private so that AuthTask can notify it directly; it may stay null, and each use
	 * checks for null first.
	 */
	IEvvaVioVerifyListener verifyListener;
	private Bundle metaData;
	/**
	 * Cached logic channel; 0 means it is unresolved, so getLogicChannel repeats the lookup while
	 * the resolved value is 0.
	 */
	private int channel;
	/**
	 * Both are written by AuthTask only after a successful verification and stay null until then.
	 */
	String sdkUserID = null;
	UToken uToken = null;

	/**
	 * Filled only by onAppAttachBaseContext, which clears the list first, so it holds at most the
	 * two proxy listeners.
	 */
	private List<IApplicationListener> applicationListeners = new ArrayList<IApplicationListener>(2);

	/**
	 * Instantiates the IApplicationListener whose class name is stored in the
	 * given meta-data key; names starting with "." are relative to the SDK package.
	 */
	private static IApplicationListener newApplicationListener(Application application, String metaDataKey) {
		IApplicationListener applicationInstance = null;
		// A null or empty meta-data value makes this method return null, and the caller skips null
		// listeners.
		String proxyAppName = SDKTools.getMetaData(application, metaDataKey);
		YHLogger.getInstance().setTesting(4086, 3,
				"--------------------newApplicationInstance() proxyAppName:" + proxyAppName);

		final String DEFAULT_PKG_NAME = "com.evvavio.sdk";
		if (proxyAppName == null || SDKTools.isNullOrEmpty(proxyAppName))
			return applicationInstance;

		// A leading dot is resolved against the SDK package, e.g. ".GameApp" becomes
		// "com.evvavio.sdk.GameApp".
		if (proxyAppName.startsWith(".")) {
			YHLogger.getInstance().setTesting(4086, 3, "proxyAppName:" + proxyAppName);
			YHLogger.getInstance().setTesting(4086, 3, "DEFAULT_PKG_NAME:" + DEFAULT_PKG_NAME);

			proxyAppName = DEFAULT_PKG_NAME + proxyAppName;

			YHLogger.getInstance().setTesting(4086, 3, "-->proxyAppName:" + proxyAppName);
		}
		// Reflection failures are printed and give null instead of stopping startup; a class that
		// does not implement IApplicationListener fails the cast with ClassCastException instead.
		try {
			applicationInstance = (IApplicationListener) Class.forName(proxyAppName).newInstance();
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		} catch (InstantiationException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}
		return applicationInstance;
	}

	/**
	 * Filled through setActivityCallback, which rejects null and duplicates; lifecycle forwarders
	 * call the callbacks in registration order.
	 */
	private List<IActivityCallback> activityCallbacks = new ArrayList<IActivityCallback>(1);

	public static YHSDK getInstance() {
		if (instance == null) {
			instance = new YHSDK();
		}
		return instance;
	}

	private YHSDK() {
	}

	/**
	 * Returns 0 when the parameters are not loaded or lack the key, so a missing app ID looks the
	 * same as an ID of 0.
	 */
	public int getAppID() {
		if (this.sdkParams != null && this.sdkParams.contains("EVVAVIO_APPID")) {
			YHLogger.getInstance().setTesting(4086, 3, "EVVAVIO_APPID: " + this.sdkParams.getString("EVVAVIO_APPID"));
			return this.sdkParams.getInt("EVVAVIO_APPID");
		}

		return 0;
	}

	public String getAppKey() {
		if (this.sdkParams != null && this.sdkParams.contains("EVVAVIO_APPKEY")) {
			// Only a placeholder is logged so that the key itself stays out of the test log; a
			// missing key gives an empty string.
			YHLogger.getInstance().setTesting(4086, 3, "EVVAVIO_APPKEY: <hidden>");
			return this.sdkParams.getString("EVVAVIO_APPKEY");
		}

		return "";
	}

	public Application getApplication() {
		return this.application;
	}

	/**
	 * Null when the key is absent; isAuth relies on that null to decide whether logins are sent
	 * for server verification.
	 */
	public String getAuthURL() {
		if (this.sdkParams != null && this.sdkParams.contains("EVVAVIO_AUTH_URL")) {
			YHLogger.getInstance().setTesting(4086, 3, "getAuthURL()：" + this.sdkParams.getString("EVVAVIO_AUTH_URL"));
			return this.sdkParams.getString("EVVAVIO_AUTH_URL");
		}

		return null;
	}

	public Activity getContext() {
		return this.activity;
	}

	public Activity getContextParent() {
		return this.activity.getParent();
	}

	/**
	 * Same fallback as getAppID: missing parameters or key give 0.
	 */
	public int getCurrChannel() {
		if (this.sdkParams != null && this.sdkParams.contains("EVVAVIO_Channel")) {
			YHLogger.getInstance().setTesting(4086, 3, "EVVAVIO_Channel: " + this.sdkParams.getInt("EVVAVIO_Channel"));
			return this.sdkParams.getInt("EVVAVIO_Channel");
		}
		return 0;
	}

	/**
	 * Resolved from SDKTools.getLogicChannel with the prefix "yinhuchannel_" and cached. For
	 * example, an id of "12" caches 12, and later calls return 12 without a lookup. An empty id
	 * stores 0, so the next call looks it up again. A non-numeric id makes Integer.parseInt throw
	 * NumberFormatException to the caller. The application field comes from onAppCreate.
	 */
	public int getLogicChannel() {
		if (this.channel > 0)
			return channel;

		String id = SDKTools.getLogicChannel(this.application, "yinhuchannel_");
		if (!TextUtils.isEmpty(id)) {
			this.channel = Integer.parseInt(id);
		}
		else {
			this.channel = 0;
		}
		YHLogger.getInstance().setTesting(4086, 3, " -this.channel " + this.channel);
		return this.channel;
	}

	public Bundle getMetaData() {
		return this.metaData;
	}

	public SDKParams getSDKParams() {
		return this.sdkParams;
	}

	public String getSDKUserID() {
		return this.sdkUserID;
	}

	public String getSDKVersionCode() {
		if ((this.sdkParams != null) && (this.sdkParams.contains("EVVAVIO_SDK_VERSION_CODE"))) {
			YHLogger.getInstance().setTesting(4086, 3,
					"EVVAVIO_SDK_VERSION_CODE:" + this.sdkParams.getString("EVVAVIO_SDK_VERSION_CODE"));
			return this.sdkParams.getString("EVVAVIO_SDK_VERSION_CODE");
		}
		return "";
	}

	public UToken getUToken() {
		return this.uToken;
	}

	/**
	 * Bound to the main looper when the singleton is built, so runOnMainThread can post from any
	 * thread.
	 */
	private Handler handler = new Handler(Looper.getMainLooper());

	/**
	 * Stores the activity for getContext, starts the update check in the background (UpdateTask
	 * does not read the 1000 argument), and then initialises the plugin singletons in this fixed
	 * order.
	 */
	public void init(Activity activity) {
		this.activity = activity;
		new UpdateTask(this).execute(1000);
		EvvaVioUser.getInstance().init();
		EvvaVioPay.getInstance().init();
		EvvaVioPush.getInstance().init();
		EvvaVioShare.getInstance().init();
		EvvaVioAnalytics.getInstance().init();
		EvvaVioDownload.getInstance().init();
	}

	/**
	 * True exactly when an auth URL is configured in the SDK parameters.
	 */
	public boolean isAuth() {
		return getAuthURL() != null;
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (this.activityCallbacks != null) {
			Iterator<IActivityCallback> iterator = this.activityCallbacks.iterator();
			while (iterator.hasNext()) {
				IActivityCallback callback = iterator.next();
				callback.onActivityResult(requestCode, resultCode, data);
			}
		}
	}

	/**
	 * Clearing first keeps a repeated attach from registering the proxy listeners twice.
	 */
	public void onAppAttachBaseContext(Application application, Context base) {
		this.applicationListeners.clear();
		YHLogger.getInstance().setTesting(4086, 1, "onAppAttachBaseContext() - ");
		// loadPluginInfo runs before the getters below read parameters and meta-data from
		// PluginFactory.
		PluginFactory.getInstance().loadPluginInfo(base);
		this.sdkParams = PluginFactory.getInstance().getSDKParams(base);
		this.metaData = PluginFactory.getInstance().getMetaData(base);
		// The proxy key is tried before the game-application key; that order becomes the dispatch
		// order for every later application event.
		IApplicationListener listener1 = newApplicationListener(application, "YH_APPLICATION_PROXY_NAME");
		IApplicationListener listener2 = newApplicationListener(application, "EVVAVIO_Game_Application");
		YHLogger.getInstance().setTesting(4086, 3, "developInfo:" + this.sdkParams);
		YHLogger.getInstance().setTesting(4086, 3, "metaData:" + this.metaData);
		YHLogger.getInstance().setTesting(4086, 3, "APP_PROXY_NAME:YH_APPLICATION_PROXY_NAME");
		YHLogger.getInstance().setTesting(4086, 3, "APP_GAME_NAME:EVVAVIO_Game_Application");
		try {
			YHLogger.getInstance().setTesting(4086, 3, "applicationListeners.size():" + this.applicationListeners.size());
			YHLogger.getInstance().setTesting(4086, 3, "listener1:" + listener1);
			YHLogger.getInstance().setTesting(4086, 3, "listener2:" + listener2);
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (listener1 != null) {
			YHLogger.getInstance().setTesting(4086, 3, "listener1:" + listener1);
			this.applicationListeners.add(listener1);
		}
		if (listener2 != null) {
			YHLogger.getInstance().setTesting(4086, 3, "listener2:" + listener2);
			this.applicationListeners.add(listener2);
		}

		// Each registered listener receives the base context, in the order in which it was added
		// above.
		Iterator<IApplicationListener> iterator = this.applicationListeners.iterator();
		while (iterator.hasNext()) {
			IApplicationListener al = iterator.next();
			al.onProxyAttachBaseContext(base);
		}
	}

	public void onAppConfigurationChanged(Application application, Configuration newConfig) {
		Iterator<IApplicationListener> iterator = this.applicationListeners.iterator();
		while (iterator.hasNext()) {
			IApplicationListener listener = iterator.next();
			listener.onProxyConfigurationChanged(newConfig);
		}
	}

	/**
	 * Stores the Application that getApplication and getLogicChannel use later, then forwards
	 * create to the listeners built during attach; if attach never ran, the list is empty and
	 * nothing is forwarded.
	 */
	public void onAppCreate(Application application) {
		this.application = application;

		Iterator<IApplicationListener> iterator = this.applicationListeners.iterator();
		while (iterator.hasNext()) {
			IApplicationListener listener = iterator.next();
			listener.onProxyCreate();
		}
	}

	public void onBackPressed() {
		if (this.activityCallbacks != null) {
			Iterator<IActivityCallback> iterator = this.activityCallbacks.iterator();
			while (iterator.hasNext()) {
				IActivityCallback callback = iterator.next();
				callback.onBackPressed();
			}
		}
	}

	/**
	 * Filled through setSDKListener; AuthTask also reads this list directly to deliver auth
	 * results.
	 */
	List<IYHActivitySDKListener> listeners = new ArrayList<IYHActivitySDKListener>();

	public void onCancelQuitResult() {
		Iterator<IYHActivitySDKListener> iterator = this.listeners.iterator();
		while (iterator.hasNext()) {
			IYHActivitySDKListener listener = iterator.next();
			listener.onCancelQuitResult();
		}
	}

	public void onCreate() {
		if (this.activityCallbacks != null) {
			Iterator<IActivityCallback> iterator = this.activityCallbacks.iterator();
			while (iterator.hasNext()) {
				IActivityCallback callback = iterator.next();
				callback.onCreate();
			}
		}
	}

	public void onDestroy() {
		if (this.activityCallbacks != null) {
			Iterator<IActivityCallback> iterator = this.activityCallbacks.iterator();
			while (iterator.hasNext()) {
				IActivityCallback callback = iterator.next();
				callback.onDestroy();
			}
		}
	}

	/**
	 * Activity listeners are notified before the verify listener; onPayResult uses the same order.
	 */
	public void onInitResult(InitResult result) {
		for (Iterator<IYHActivitySDKListener> iterator = this.listeners.iterator(); iterator.hasNext();) {
			IYHActivitySDKListener listener = iterator.next();
			listener.onInitResult(result);
		}
		if (this.verifyListener != null)
			this.verifyListener.onInitResultResult(result);
	}

	/**
	 * Listeners receive the raw result string first. Only when an auth URL is configured is the
	 * same string passed to AuthTask, whose outcome arrives later through onAuthResult.
	 */
	public void onLoginResult(String result) {
		for (Iterator<IYHActivitySDKListener> iterator = this.listeners.iterator(); iterator.hasNext();) {
			IYHActivitySDKListener listener = iterator.next();
			listener.onLoginResult(result);
		}
		YHLogger.getInstance().setTesting(4086, 1, "经过验证SDK方法：onLoginResult(string result)");
		if (isAuth()) {
			YHLogger.getInstance().setTesting(4086, 1, "通过验证");
			new AuthTask(this).execute(result);
		}
	}

	public void onLogout() {
		for (Iterator<IYHActivitySDKListener> iterator = this.listeners.iterator(); iterator.hasNext();) {
			IYHActivitySDKListener listener = iterator.next();
			listener.onLogout();
		}
	}

	public void onNewIntent(Intent intent) {
		if (this.activityCallbacks != null) {
			Iterator<IActivityCallback> iterator = this.activityCallbacks.iterator();
			while (iterator.hasNext()) {
				IActivityCallback callback = iterator.next();
				callback.onNewIntent(intent);
			}
		}
	}

	public void onPause() {
		if (this.activityCallbacks != null) {
			Iterator<IActivityCallback> iterator = this.activityCallbacks.iterator();
			while (iterator.hasNext()) {
				IActivityCallback callback = iterator.next();
				callback.onPause();
			}
		}
	}

	public void onPayResult(YHPayResult result) {
		for (Iterator<IYHActivitySDKListener> iterator = this.listeners.iterator(); iterator.hasNext();) {
			IYHActivitySDKListener listener = iterator.next();
			listener.onPayResult(result);
		}
		if (this.verifyListener != null)
			this.verifyListener.onPayResult(result);
	}

	public void onRestart() {
		if (this.activityCallbacks != null) {
			Iterator<IActivityCallback> iterator = this.activityCallbacks.iterator();
			while (iterator.hasNext()) {
				IActivityCallback callback = iterator.next();
				callback.onRestart();
			}
		}
	}

	/**
	 * The code and message are logged to the test log and the info log after every listener has
	 * been notified.
	 */
	public void onResult(int code, String msg) {
		for (Iterator<IYHActivitySDKListener> iterator = this.listeners.iterator(); iterator.hasNext();) {
			IYHActivitySDKListener listener = iterator.next();
			listener.onResult(code, msg);
		}
		YHLogger.getInstance().setTesting(4086, 1, "onResult 结果" + code + " 信息：" + msg);
		YHLogger.getInstance().i("onResult 结果" + code + " 信息：" + msg);
	}

	public void onResume() {
		if (this.activityCallbacks != null) {
			Iterator<IActivityCallback> iterator = this.activityCallbacks.iterator();
			while (iterator.hasNext()) {
				IActivityCallback callback = iterator.next();
				callback.onResume();
			}
		}
	}

	public void onStart() {
		if (this.activityCallbacks != null) {
			Iterator<IActivityCallback> iterator = this.activityCallbacks.iterator();
			while (iterator.hasNext()) {
				IActivityCallback callback = iterator.next();
				callback.onStart();
			}
		}
	}

	public void onStop() {
		if (this.activityCallbacks != null) {
			Iterator<IActivityCallback> iterator = this.activityCallbacks.iterator();
			while (iterator.hasNext()) {
				IActivityCallback callback = iterator.next();
				callback.onStop();
			}
		}
	}

	public void onSureQuitResult() {
		for (Iterator<IYHActivitySDKListener> iterator = this.listeners.iterator(); iterator.hasNext();) {
			IYHActivitySDKListener listener = iterator.next();
			listener.onSureQuitResult();
		}
	}

	/**
	 * This variant only notifies listeners and starts no verification.
	 */
	public void onSwitchAccount() {
		for (Iterator<IYHActivitySDKListener> iterator = this.listeners.iterator(); iterator.hasNext();) {
			IYHActivitySDKListener listener = iterator.next();
			listener.onSwitchAccount();
		}
	}

	/**
	 * Unlike onLoginResult, this starts AuthTask without checking isAuth, so verification runs
	 * even when no auth URL is configured.
	 */
	public void onSwitchAccount(String result) {
		for (Iterator<IYHActivitySDKListener> iterator = this.listeners.iterator(); iterator.hasNext();) {
			IYHActivitySDKListener listener = iterator.next();
			listener.onSwitchAccount(result);
		}
		new AuthTask(this).execute(result);
	}

	/**
	 * Posting through the handler runs r later on the main thread, even when the caller is already
	 * on it; the activity fallback is used only while handler is null.
	 */
	public void runOnMainThread(Runnable r) {
		if (this.handler != null)
			this.handler.post(r);
		else if (this.activity != null)
			this.activity.runOnUiThread(r);
	}

	/**
	 * Null and already-registered callbacks (compared with equals) are ignored, so a callback
	 * registered twice is called only once per event.
	 */
	public void setActivityCallback(IActivityCallback activityCallback) {
		if ((!this.activityCallbacks.contains(activityCallback)) && (null != activityCallback)) {
			this.activityCallbacks.add(activityCallback);
		}
	}

	/**
	 * Replaces any earlier verify listener, since only one is kept; passing null turns verify
	 * notifications off.
	 */
	public void setIEvvaVioVerifyListener(IEvvaVioVerifyListener verifyListener) {
		this.verifyListener = verifyListener;
	}

	/**
	 * Same rule as setActivityCallback: null and duplicate listeners are ignored, and listeners
	 * are notified in the order they were added.
	 */
	public void setSDKListener(IYHActivitySDKListener listener) {
		if ((!this.listeners.contains(listener)) && (null != listener))
			this.listeners.add(listener);
	}
}
