package net.draroren.android;

import com.evvavio.sdk.plugin.EvvaVioUser;

import net.draroren.android.base.log.LogUtil;

class ExitRunnable
        implements Runnable {
    final YMGameSDKManager manager;

    ExitRunnable(YMGameSDKManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        // Asks the channel to run its exit flow. The outcome comes back through EvvaVioSdkListener.
        LogUtil.info("ymfxsdk_", YMGameSDKManager.class, "\u8C03\u7528YH exit\u63A5\u53E3");
        EvvaVioUser.getInstance().exit();
    }
}
