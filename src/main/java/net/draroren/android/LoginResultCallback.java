/*
 * Receives the reply to EvvaVioSdkListener's token verification request and forwards the server's
 * ApiResult to handleResult. The loginParam it passes is read from the manager when the result
 * arrives, not when the request started.
 */
package net.draroren.android;

import net.draroren.android.base.api.ApiResult;
import net.draroren.android.base.interfaces.ResultCallback;

class LoginResultCallback
        implements ResultCallback {
    final EvvaVioSdkListener listener;

    LoginResultCallback(EvvaVioSdkListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResult(ApiResult result) {
        listener.manager.handleResult(listener.activity, result, listener.manager.loginParam);
    }
}
