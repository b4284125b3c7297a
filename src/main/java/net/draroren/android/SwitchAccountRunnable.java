/*
 * Posted from the no-argument onSwitchAccount. Like the string variant, it reports the switch to
 * the game's user listener as onLogout with logoutParam.
 */
package net.draroren.android;

import net.draroren.android.base.core.ListenerManager;

class SwitchAccountRunnable
        implements Runnable {
    final EvvaVioSdkListener listener;

    SwitchAccountRunnable(EvvaVioSdkListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        ListenerManager.getUserListener().onLogout(listener.manager.logoutParam);
    }
}
