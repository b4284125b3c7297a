package net.draroren.android;

import android.app.Activity;

import net.draroren.android.base.api.ApiResult;
import net.draroren.android.base.interfaces.ResultCallback;

/**
 * Carries the activity and the original YMPayInfo from startPay to handleResult, so each order
 * result is matched to the request that created it.
 */
class PayInfoCallback
        implements ResultCallback {
    final Activity activity;
    final Object order;
    final YMGameSDKManager manager;

    PayInfoCallback(YMGameSDKManager ymgamesdkmanager, Activity activity, Object obj) {
        manager = ymgamesdkmanager;
        this.activity = activity;
        order = obj;
    }

    @Override
    public void onResult(ApiResult result) {
        manager.handleResult(activity, result, order);
    }
}
