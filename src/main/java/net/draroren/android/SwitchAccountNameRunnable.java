/*
 * Posted from onSwitchAccount(String). It sends the game's user listener an onLogout carrying
 * logoutParam, so the game sees a switched account as a logout.
 */
package net.draroren.android;

import net.draroren.android.base.core.ListenerManager;

class SwitchAccountNameRunnable
        implements Runnable {
    final EvvaVioSdkListener listener;

    SwitchAccountNameRunnable(EvvaVioSdkListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        ListenerManager.getUserListener().onLogout(listener.manager.logoutParam);
    }
}
