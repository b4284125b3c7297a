/*
 * Posted by startLogin through YHSDK.runOnMainThread; it only asks EvvaVioUser to start the
 * channel login.
 */
package net.draroren.android;

import com.evvavio.sdk.plugin.EvvaVioUser;

class LoginRunnable
        implements Runnable {
    final YMGameSDKManager manager;

    LoginRunnable(YMGameSDKManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        EvvaVioUser.getInstance().login();
    }
}
