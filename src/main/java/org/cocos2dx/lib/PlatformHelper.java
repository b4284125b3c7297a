/*
 * Statically bridges game code to a platform SDK object supplied through init, and routes SDK
 * events back to native code. Requests such as login, logout, payment, user info, statistics and
 * exit are passed to mSdk and silently dropped while it is null, and getError and getLoginState
 * return fixed fallbacks instead. The callback methods call their native counterparts whether or
 * not an SDK is set. getChannelId and getPlatformAppId return the constant "0".
 */
package org.cocos2dx.lib;

import android.util.Log;

public class PlatformHelper {
    /**
     * Set only by init; a later init replaces it, and all forwarding methods read it at call time.
     */
    private static IQdSDKAbstract   mSdk = null;
    private static final String TAG = PlatformHelper.class.getName();

    public static void exit() {
        Log.d(TAG, "exit");
        if (mSdk != null) {
            mSdk._Qdexit();
        }
    }

    public static String getChannelId() {
        Log.d(TAG, "getChannelId");
        // Fixed value; mSdk is not consulted.
        return "0";
    }

    public static String getError(String rdwResult) {
        Log.d(TAG, "getError");
        // Without init this returns a fixed error message rather than null.
        return mSdk != null ? mSdk._QdgetError(rdwResult) : "[FATAL ERROR] Platform SDK is not inited yet.";
    }
    
    public static int getLoginState(String sessionId) {
        Log.d(TAG, "getLoginState");
        // Returns -3 when no SDK instance has been set.
        return mSdk != null ? mSdk._QdgetLoginState(sessionId) : -3;
    }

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
     * Hands the arguments, params array included, straight to native code; works without mSdk.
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
    
    public static void logoutCallback() {
        Log.d(TAG, "native logoutCallback");
        nativeLogoutCallback();
    }

    /**
     * These resolve against the loaded native library; calling one before it is registered throws
     * UnsatisfiedLinkError.
     */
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

    /**
     * Passes all sixteen arguments in the same order and, unlike login, writes no log line.
     */
    public static void openPay(int level, int productId, int price, int vipLevel,
                               int role_id, int server_id, String product_name, String number, String role_name,
                               String notify_url, float ratio, String server_name, String rsa_sign, String channelid,
                               String extension, String product_id) {
        if (mSdk != null) {
            mSdk._QdopenPay(level, productId, price, vipLevel, role_id, server_id, product_name, number, role_name, notify_url, ratio, server_name, rsa_sign, channelid, extension, product_id);
        }
    }

    public static void openUserPanel() {
        if (mSdk != null) {
            mSdk._QdopenUserPanel();
        }
    }
    
    public static void reLogin() {
        Log.d(TAG, "native reLogin");
        nativeRelogin();
    }

    public static void sendSDKStatistic(int type, String data) {
        if (mSdk != null) {
            mSdk._QdSendStatistic(type, data);
        }
    }
    
    public static void setDitchName(String ditchName) {
        Log.d(TAG, "native setDitchname");
        nativeSetDitchName(ditchName);
    }
    
    public static void setRootDitchName(String ditchName) {
        Log.d(TAG, "native setRootDitchName");
        nativeSetRootDitchName(ditchName);
    }

    /**
     * Passes the nine arguments in the same order; nothing happens before init.
     */
    public static void setUserInfo(int type, int role_id, int server_id, String role_scene, String
            guild_name, String role_name, String server_name, int role_level, String vip_level) {
        if (mSdk != null) {
            mSdk._QdsetUserInfo(type, role_id, server_id, role_scene, guild_name, role_name, server_name, role_level, vip_level);
        }
    }

}
