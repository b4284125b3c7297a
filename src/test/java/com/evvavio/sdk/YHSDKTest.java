/*
 * Checks that YHSDK forwards activity lifecycle events to its registered callback once each. It
 * also checks that a refused login reaches the verify listener as a failed token and that no token
 * is kept.
 */
package com.evvavio.sdk;

import static org.junit.Assert.*;

import android.content.Intent;

import com.daltatec.x1.pj.AppTestCase;
import com.daltatec.x1.ym.evvavio2.DaltaTecMainActivity;
import com.evvavio.sdk.verify.UToken;
import com.evvavio.sdk.verify.interfaces.IEvvaVioVerifyListener;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Job 13: YHSDK's dispatch; and the channel's token check refusing a login. */
public class YHSDKTest extends AppTestCase {
    @Test
    public void activityLifecycleReachesEachCallbackOnce() {
        ActivityController<DaltaTecMainActivity> game = Robolectric.buildActivity(DaltaTecMainActivity.class).setup();
        final List<String> calls = new ArrayList<>();
        IActivityCallback callback = new IActivityCallback() {
            public void onActivityResult(int requestCode, int resultCode, Intent data) { calls.add("result"); }
            public void onBackPressed() { calls.add("back"); }
            public void onCreate() { calls.add("create"); }
            public void onDestroy() { calls.add("destroy"); }
            public void onNewIntent(Intent intent) { calls.add("intent"); }
            public void onPause() { calls.add("pause"); }
            public void onRestart() { calls.add("restart"); }
            public void onResume() { calls.add("resume"); }
            public void onStart() { calls.add("start"); }
            public void onStop() { calls.add("stop"); }
        };
        // Registered after setup, so the create, start and resume of setup are not recorded.
        YHSDK.getInstance().setActivityCallback(callback);
        YHSDK.getInstance().setActivityCallback(callback);
        // Registering the same callback twice and then null must neither double nor stop dispatch:
        // the list must hold exactly one pause and one resume.
        YHSDK.getInstance().setActivityCallback(null);

        game.pause().resume();

        assertEquals(List.of("pause", "resume"), calls);
    }

    @Test
    public void refusedLoginGivesFailedToken() {
        final UToken[] token = new UToken[1];
        YHSDK.getInstance().setIEvvaVioVerifyListener(new IEvvaVioVerifyListener() {
            public void onVerifyAthResult(UToken t) { token[0] = t; }
            public void onInitResultResult(InitResult result) { }
            public void onPayResult(YHPayResult result) { }
        });

        YHSDK.getInstance().onLoginResult("");

        // The answer arrives asynchronously, so the test waits until the listener has run.
        waitFor(() -> token[0] != null);
        assertFalse(token[0].isSuc());
        // A refused login must not leave a token behind.
        assertNull(YHSDK.getInstance().getUToken());
    }
}
