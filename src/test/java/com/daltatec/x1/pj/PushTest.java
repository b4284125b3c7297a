/*
 * Checks that a push request from the engine becomes a system notification while the game process
 * is in the background and is dropped while it is in the foreground. It also checks that a request
 * goes nowhere once the main activity that binds the push service is destroyed.
 */
package com.daltatec.x1.pj;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;

import com.daltatec.x1.ym.evvavio2.DaltaTecMainActivity;
import com.daltatec.x1.ym.evvavio2.PushService;

import java.util.Collections;

import org.cocos2dx.lib.NotificationHelper;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNotificationManager;

/** Job 8: the push service's binder reaches NotificationHelper through the main activity's bind. */
public class PushTest extends AppTestCase {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * One process entry for this app's package and pid; request changes its importance before each
     * push.
     */
    private final RunningAppProcessInfo game = new RunningAppProcessInfo(app.getPackageName(), Process.myPid(), null);

    private void request(int id, int importance) {
        game.importance = importance;
        // This entry becomes the only running process, so whatever checks the game's importance
        // sees the value just set.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(game));
        NotificationHelper.pushNotification(id, "title " + id, "text " + id);
        // Runs the work the push posted to the main looper before the test counts notifications.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void requestPopsOnlyWhileTheGameIsInTheBackground() {
        // Android creates the service and hands its binder to the activity's connection.
        Intent bind = new Intent(app, PushService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, PushService.class),
                Robolectric.buildService(PushService.class, bind).create().get().onBind(bind));
        // Built after the binder is registered, so the activity's bind during setup receives the
        // service's binder.
        ActivityController<DaltaTecMainActivity> main = Robolectric.buildActivity(DaltaTecMainActivity.class).setup();
        ShadowNotificationManager notifications = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));

        request(1, RunningAppProcessInfo.IMPORTANCE_BACKGROUND);
        assertEquals(1, notifications.size());
        Notification n = notifications.getNotification(1);
        assertEquals("title 1", shadowOf(n).getContentTitle().toString());
        assertEquals("text 1", shadowOf(n).getContentText().toString());
        // The notification carries the app's icon and a content intent that opens the main
        // activity.
        assertEquals(R.drawable.pj_icon, n.icon);
        assertEquals(DaltaTecMainActivity.class.getName(),
                shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());

        request(2, RunningAppProcessInfo.IMPORTANCE_FOREGROUND);
        // Still one: the foreground request added no notification.
        assertEquals(1, notifications.size());

        main.destroy(); // NotificationHelper lets go of the binder: a request goes nowhere
        request(3, RunningAppProcessInfo.IMPORTANCE_BACKGROUND);
        assertEquals(1, notifications.size());
    }
}
