/*
 * Keeps the activity and the original charge object across the ApiManager.createOrder request
 * started in YMGameSDKManager.startPay. It then hands the server's ApiResult to handleResult
 * together with that same object.
 */
package net.draroren.android;

import android.app.Activity;

import net.draroren.android.base.api.ApiResult;
import net.draroren.android.base.interfaces.ResultCallback;

class ChargeInfoCallback
        implements ResultCallback {
    final Activity activity;
    final Object order;
    final YMGameSDKManager manager;

    ChargeInfoCallback(YMGameSDKManager manager, Activity activity, Object order) {
        this.manager = manager;
        this.activity = activity;
        this.order = order;
    }

    @Override
    public void onResult(ApiResult result) {
        manager.handleResult(activity, result, order);
    }
}
