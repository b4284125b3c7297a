package com.daltatec.x1.pj;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.evvavio.sdk.YHSDK;
import com.evvavio.sdk.stub.LocalServer;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Base of every test: the app runs as the manifest declares it (one sandbox for all tests, so the
 * native library loads once), the server stand-in listens on the settings' port, and the process-wide
 * singletons start afresh for each test, as they would in a new process.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    private static final String[] SINGLETONS = {
            "com.evvavio.sdk.YHSDK", "com.evvavio.sdk.PluginFactory", "com.evvavio.sdk.YHLogger",
            "com.evvavio.sdk.plugin.EvvaVioUser", "com.evvavio.sdk.plugin.EvvaVioPay",
            "com.evvavio.sdk.plugin.EvvaVioPush", "com.evvavio.sdk.plugin.EvvaVioShare",
            "com.evvavio.sdk.plugin.EvvaVioAnalytics", "com.evvavio.sdk.plugin.EvvaVioDownload",
            "com.evvavio.sdk.plugin.PJVersionUpdate", "net.draroren.android.YMGameSDKManager",
            "net.draroren.android.base.api.ApiManager", "net.sdk.core.common.base.utils.ThreadUtils",
            "com.daltatec.x1.ym.evvavio2.DaltaTecMainActivity"};

    @Before
    public void startServer() {
        LocalServer.start(YHSDK.getInstance().getSDKParams());
    }

    @After
    public void resetSingletons() throws Exception {
        for (String name : SINGLETONS) {
            for (Field field : Class.forName(name).getDeclaredFields()) {
                int mod = field.getModifiers();
                if (Modifier.isStatic(mod) && !Modifier.isFinal(mod) && field.getType().getName().equals(name)) {
                    field.setAccessible(true);
                    field.set(null, null);
                }
            }
        }
        com.daltatec.x1.ym.evvavio2.PjPlatformSdk.is_login = false;
    }

    /** Runs the main looper until the condition holds, letting background work and the server answer. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
