/*
 * Application subclass of the channel's YHApplication that gives the manager singleton the
 * application's attach and create steps before the channel base class handles them. The
 * IApplicationListener proxy callbacks are left empty.
 */
package net.draroren.android;

import android.content.Context;
import android.content.res.Configuration;

import com.evvavio.sdk.IApplicationListener;
import com.evvavio.sdk.YHApplication;

/**
 * Application对象，调用YMGameSDKManager中的方法
 *
 */
public class YmFxApplication extends YHApplication implements IApplicationListener {

    @Override
    protected void attachBaseContext(Context base) {
        // getInstance creates the manager singleton here if needed, before super.attachBaseContext
        // runs.
        YMGameSDKManager.getInstance().appAttachBaseContext(base);
        super.attachBaseContext(base);
    }


    @Override
    public void onCreate() {
        YMGameSDKManager.getInstance().appOnCreate(this);
        super.onCreate();
    }

    @Override
    public void onProxyAttachBaseContext(Context context) {

    }

    @Override
    public void onProxyCreate() {

    }

    @Override
    public void onProxyConfigurationChanged(Configuration configuration) {

    }
}
