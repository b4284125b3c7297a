package org.cocos2dx.lib;

import android.util.Log;

/**
 * Static bridge between native code and the IQdSDKAbstract instance set by init. Before init,
 * calls into the SDK are dropped or return fallback values; the native* forwards run either way.
 */
public class PlatformHelper {
    private static IQdSDKAbstract   mSdk = null;
    private static final String TAG = PlatformHelper.class.getName();

    public static void exit() {
        Log.d(TAG, "exit");
        if (mSdk != null) {
            mSdk._Qdexit();
        }
    }

    /**
     * Always "0", whether or not an SDK is set.
     */
    public static String getChannelId() {
        Log.d(TAG, "getChannelId");
        return "0";
    }

    /**
     * Before init this returns a fixed error text instead of asking the SDK.
     */
    public static String getError(String rdwResult) {
        Log.d(TAG, "getError");
        return mSdk != null ? mSdk._QdgetError(rdwResult) : "[FATAL ERROR] Platform SDK is not inited yet.";
    }
    
    public static int getLoginState(String sessionId) {
        Log.d(TAG, "getLoginState");
        // -3 is the value returned while no SDK has been set.
        return mSdk != null ? mSdk._QdgetLoginState(sessionId) : -3;
    }

    /**
     * Always "0", whether or not an SDK is set.
     */
    public static String getPlatformAppId() {
        Log.d(TAG, "getPlatformAppId");
        return "0";
    }

    public static void init(IQdSDKAbstract instance) {
        Log.d(TAG, "init");
        mSdk = instance;
    }

    public static void login(String userId, String userName, String sessionId, Object params) {
        Log.d(TAG, "login");
        if (mSdk != null) {
            mSdk._Qdlogin(userId, userName, sessionId, params);
        }
    }
    
    /**
     * Passed straight to native code; it does not depend on init having run.
     */
    public static void loginResult(int code, String channel, String username, String sessionId, String[] params) {
        Log.d(TAG, "native loginResult");
        nativeLoginCallback(code, channel, username, sessionId, params);
    }

    public static void  logout(String userId) {
        Log.d(TAG, "logout");
        if (mSdk != null) {
            mSdk._Qdlogout(userId);
        }
    }
    
    /**
     * Passed straight to native code; it does not depend on init having run.
     */
    public static void logoutCallback() {
        Log.d(TAG, "native logoutCallback");
        nativeLogoutCallback();
    }

    private static native void nativeLoginCallback(int result_code, String channel, String username, String sessionId, String[] params);
    
    private static native void nativeLogoutCallback();
    
    private static native void nativeRelogin();
    
    private static native void nativeSetDitchName(String ditchName);
    
    private static native void nativeSetRootDitchName(String ditchName);

    public static void openLogin() {
        Log.d(TAG, "openLogin");
        if (mSdk != null) {
            mSdk._QdopenLogin();
        }
    }

    public static void openPay(int method, int amount, int price, int resourceValue,
                               int resourceType, int rooster, final String userId, String username, String level,
                               String gender, float money, String levelName, String rolename, String serverInfo,
                               String orderId, String extra) {
        if (mSdk != null) {
            mSdk._QdopenPay(method, amount, price, resourceValue, resourceType, rooster, userId, username, level, gender, money, levelName, rolename, serverInfo, orderId, extra);
        }
    }

    public static void openUserPanel() {
        if (mSdk != null) {
            mSdk._QdopenUserPanel();
        }
    }
    
    /**
     * Native relogin is triggered without going through mSdk.
     */
    public static void reLogin() {
        Log.d(TAG, "native reLogin");
        nativeRelogin();
    }

    public static void sendSDKStatistic(int type, String data) {
        if (mSdk != null) {
            mSdk._QdSendStatistic(type, data);
        }
    }
    
    /**
     * The name goes only to native code, not to the SDK.
     */
    public static void setDitchName(String ditchName) {
        Log.d(TAG, "native setDitchname");
        nativeSetDitchName(ditchName);
    }
    
    public static void setRootDitchName(String ditchName) {
        Log.d(TAG, "native setRootDitchName");
        nativeSetRootDitchName(ditchName);
    }

    public static void setUserInfo(int activity_id, int roleid, int leveid, String userId,  String
            userName, String sessionId, String str1, int number, String str2) {
        if (mSdk != null) {
            mSdk._QdsetUserInfo(activity_id, roleid, leveid, userId, userName, sessionId, str1, number, str2);
        }
    }

}
