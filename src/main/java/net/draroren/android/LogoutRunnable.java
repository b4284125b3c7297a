/*
 * Posted from EvvaVioSdkListener.onLogout. It tells the game's user listener about the logout and
 * passes the logoutParam stored by YMGameSDKManager.logout, or null if that was never set.
 */
package net.draroren.android;

import net.draroren.android.base.core.ListenerManager;

class LogoutRunnable
        implements Runnable {
    final EvvaVioSdkListener listener;

    LogoutRunnable(EvvaVioSdkListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        ListenerManager.getUserListener().onLogout(listener.manager.logoutParam);
    }
}
