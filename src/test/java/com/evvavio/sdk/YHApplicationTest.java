/*
 * Checks what application start leaves in the YHSDK singleton: settings from the shipped
 * evvavio_sdk.properties asset, the application, the crash handler and the listener the manifest
 * names. It then checks how a missing settings file reads. Last, it checks what the crash handler
 * does on an uncaught exception: it writes the error log, schedules an alarm that restarts the top
 * activity and kills the process.
 */
package com.evvavio.sdk;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Process;

import com.daltatec.x1.pj.AppTestCase;
import com.daltatec.x1.ym.evvavio2.DaltaTecMainActivity;

import net.draroren.android.YmFxApplication;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;
import java.util.Properties;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowProcess;

/** Job 2 (application start) and job 11 (crash). */
public class YHApplicationTest extends AppTestCase {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void startLoadsShippedSettingsAndInstallsCrashHandler() throws Exception {
        Properties shipped = new Properties();
        // The expected values come from the shipped asset itself, so they follow whatever the file
        // holds rather than fixed values.
        shipped.load(app.getAssets().open("evvavio_sdk.properties"));
        YHSDK sdk = YHSDK.getInstance();
        assertEquals(shipped.getProperty("EVVAVIO_AUTH_URL"), sdk.getAuthURL());
        assertTrue(sdk.isAuth());
        assertEquals(Integer.parseInt(shipped.getProperty("EVVAVIO_APPID")), sdk.getAppID());
        assertSame(app, sdk.getApplication());
        assertEquals(0, sdk.getLogicChannel()); // no "yinhuchannel_<id>" asset ships
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashHandler);
        Field listeners = YHSDK.class.getDeclaredField("applicationListeners");
        listeners.setAccessible(true); // the listener the manifest's meta-data names
        assertTrue(((List) listeners.get(sdk)).get(0) instanceof YmFxApplication);
    }

    /** Without the settings file every key reads as absent: no app id, no auth URL, no token check. */
    @Test
    public void missingSettingsReadAsAbsent() {
        // An AssetManager with no assets added stands for a build without the settings file.
        Context noAssets = new ContextWrapper(app) {
            @Override
            public AssetManager getAssets() {
                return new AssetManager();
            }
        };
        // Runs attach again with that context, so the getters below reflect a start without
        // settings.
        YHSDK.getInstance().onAppAttachBaseContext(app, noAssets);
        assertEquals(0, YHSDK.getInstance().getAppID());
        assertNull(YHSDK.getInstance().getAuthURL());
        assertFalse(YHSDK.getInstance().isAuth());
    }

    @Test
    public void uncaughtExceptionIsLoggedTopActivityRestartedProcessEnded() throws Exception {
        String main = DaltaTecMainActivity.class.getName();
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(app, main);
        // The crash handler restarts the top task's activity, so a task with the main activity on
        // top is planted first.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));

        // Calling the handler directly runs it on this thread without anything actually being
        // thrown.
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new IllegalStateException("boom"));

        String log = new String(Files.readAllBytes(new File(app.getFilesDir(), YHApplication.ERROR_LOG).toPath()), "UTF-8");
        assertTrue(log, log.contains("IllegalStateException: boom"));
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        // The alarm's pending intent is unwrapped to the intent it would start.
        Intent restart = shadowOf(shadowOf(alarms).getNextScheduledAlarm().operation).getSavedIntent();
        assertEquals(main, restart.getComponent().getClassName());
        // Robolectric only records the kill, so the test keeps running to check it.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}
