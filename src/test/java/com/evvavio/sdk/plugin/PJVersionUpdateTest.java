package com.evvavio.sdk.plugin;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import com.daltatec.x1.pj.AppTestCase;
import com.evvavio.sdk.YHSDK;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** Job 12: the version check at SDK init. */
public class PJVersionUpdateTest extends AppTestCase {
    @Test
    public void newerVersionIsOfferedSameVersionStaysQuiet() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        YHSDK.getInstance().init(activity);
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the click's work on the main looper run before reading the started activity.
        shadowOf(Looper.getMainLooper()).idle();
        Intent download = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        String newestUrl = YHSDK.getInstance().getSDKParams().getString("SERVER_NEWEST_VERSION_URL");
        assertEquals(newestUrl, download.getDataString());

        int newest = YHSDK.getInstance().getSDKParams().getInt("SERVER_NEWEST_VERSION_CODE");
        // Makes the installed version equal the server's newest code.
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName())
                .setLongVersionCode(newest);
        // Counting dialogs before and after shows whether updates added one.
        int shown = ShadowDialog.getShownDialogs().size();
        PJVersionUpdate.getInstance().updates();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
    }
}
