/*
 * Implements the channel SDK's activity listener, which YMGameSDKManager.initSdk registers, and
 * turns its callbacks into this layer's events. A successful auth token is sent to the server for
 * verification; that reply, like a failed token, reaches manager.handleResult with the stored
 * loginParam. Quit, logout and account-switch callbacks are posted through ThreadUtils as small
 * Runnables, which read exitListener or logoutParam from the shared manager. Pay outcomes reach
 * the game's pay listener only through the numeric codes in onResult.
 */
package net.draroren.android;

import android.app.Activity;
import android.view.KeyEvent;

import com.evvavio.sdk.IYHActivitySDKListener;
import com.evvavio.sdk.InitResult;
import com.evvavio.sdk.YHLogger;
import com.evvavio.sdk.YHPayResult;
import com.evvavio.sdk.verify.UToken;

import net.sdk.core.common.base.json.JsonUtils;
import net.sdk.core.common.base.utils.ThreadUtils;
import net.draroren.android.base.api.ApiManager;
import net.draroren.android.base.api.ApiResult;
import net.draroren.android.base.core.ListenerManager;
import net.draroren.android.base.log.LogUtil;

import org.json.JSONObject;

class EvvaVioSdkListener implements IYHActivitySDKListener {
    final Activity activity;
    final YMGameSDKManager manager;

    EvvaVioSdkListener(YMGameSDKManager manager, Activity activity) {
        this.manager = manager;
        this.activity = activity;
    }

    @Override
    public void onAuthResult(UToken token) {
        // A null token and a token whose isSuc() is false both take the failure branch. Only a
        // good token is sent to ApiManager.verifyToken, under the key "token".
        if (token != null && token.isSuc()) {
            JSONObject json = new JSONObject();
            JsonUtils.put(json, "token", token.getToken());
            ApiManager.getInstance().verifyToken(activity, 0, json, new LoginResultCallback(this));
        } else {
            // A local result with status 1 and error code 1281 lets the game handle a missing
            // token through the same handleResult call as a server reply.
            ApiResult result = new ApiResult();
            result.setStatus(1);
            result.setData(null);
            result.setMessage("\u83B7\u53D6token\u5931\u8D25");
            result.setErrorCode(1281);
            manager.handleResult(activity, result, manager.loginParam);
        }
    }

    @Override
    public void onCancelQuitResult() {
        // Posting defers the exit listener call to ThreadUtils instead of running it inside the
        // channel callback.
        ThreadUtils.getInstance().post(new CancelQuitRunnable(this));
    }

    @Override
    public void onInitResult(InitResult result) {
    }

    @Override
    public void onKeyDowns(int keyCode, KeyEvent event) {
    }

    @Override
    public void onLoginResult(String result) {
        LogUtil.info("ymfxsdk_", YMGameSDKManager.class, "onLoginResult: s=" + result);
    }

    @Override
    public void onLogout() {
        ThreadUtils.getInstance().post(new LogoutRunnable(this));
    }

    @Override
    public void onPayResult(YHPayResult result) {
        LogUtil.info("ymfxsdk_", YMGameSDKManager.class, "onPayResult: s=" + result.toString());
    }

    @Override
    public void onResult(int code, String msg) {
        LogUtil.info("ymfxsdk_", YMGameSDKManager.class, "onResult: i=" + code + " s=" + msg);
        // Codes 10 and 11 are the only ones that reach the game; every other code, listed or not,
        // is only logged through YHLogger.
        switch (code) {
            case 1:
                YHLogger.getInstance().d("result info:\u521D\u59CB\u5316\u6210\u529F");
                break;
            case 2:
                YHLogger.getInstance().d("result info:\u521D\u59CB\u5316\u5931\u8D25");
                break;
            case 4:
                YHLogger.getInstance().d("result info:\u767B\u5F55\u6210\u529F");
                break;
            case 5:
                YHLogger.getInstance().d("result info:\u767B\u5F55\u5931\u8D25");
                break;
            case 8:
                YHLogger.getInstance().d("result info:\u9000\u51FA\u6210\u529F");
                break;
            case 10:
                YHLogger.getInstance().d("result info:\u652F\u4ED8\u6210\u529F");
                // Success is reported to the pay listener as 0 and failure, in the next case, as
                // 1. onPayResult above only logs.
                ListenerManager.getPayListener().onPayResult(0, "success");
                break;
            case 11:
                YHLogger.getInstance().d("result info:\u652F\u4ED8\u5931\u8D25");
                ListenerManager.getPayListener().onPayResult(1, "failed");
                break;
            case 23:
                YHLogger.getInstance().d("result info:\u5206\u4EAB\u6210\u529F");
                break;
            case 24:
                YHLogger.getInstance().d("result info:\u5206\u4EAB\u5931\u8D25");
                break;
            default:
                YHLogger.getInstance().d("result info:\u5176\u5B83");
                break;
        }
    }

    @Override
    public void onSureQuitResult() {
        // Role data type 5 is submitted before SureQuitRunnable is posted; if no role info is
        // stored, submitExtData sends nothing.
        manager.submitExtData(activity, 5);
        ThreadUtils.getInstance().post(new SureQuitRunnable(this));
    }

    @Override
    public void onSwitchAccount() {
        ThreadUtils.getInstance().post(new SwitchAccountRunnable(this));
    }

    /**
     * Both account-switch callbacks end in the game's onLogout with logoutParam; this variant logs
     * its string first.
     */
    @Override
    public void onSwitchAccount(String result) {
        LogUtil.info("ymfxsdk_", YMGameSDKManager.class, "onSwitchAccount: s=" + result);
        ThreadUtils.getInstance().post(new SwitchAccountNameRunnable(this));
    }
}
