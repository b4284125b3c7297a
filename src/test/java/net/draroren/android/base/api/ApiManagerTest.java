/*
 * Checks how the YM API's token verification reports a refusal and how the SDK manager then
 * handles it.
 */
package net.draroren.android.base.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.daltatec.x1.pj.AppTestCase;
import com.daltatec.x1.ym.evvavio2.DaltaTecMainActivity;

import net.draroren.android.YMGameSDKManager;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

public class ApiManagerTest extends AppTestCase {
    /** A token the YM server never issued: its refusal comes back on the main thread and ends in onLoginFailed. */
    @Test
    public void refusedTokenReachesLoginFailedOnMainThread() throws Exception {
        final DaltaTecMainActivity activity = Robolectric.setupActivity(DaltaTecMainActivity.class);
        final ApiResult[] answer = new ApiResult[1];
        final boolean[] onMain = new boolean[1];
        ApiManager.getInstance().verifyToken(activity, 0, new JSONObject().put("token", "never-issued"), result -> {
            // Recorded inside the callback, because only there can the test see which thread
            // delivers the result.
            onMain[0] = Looper.myLooper() == Looper.getMainLooper();
            answer[0] = result;
            YMGameSDKManager.getInstance().handleResult(activity, result, "login");
        });
        waitFor(() -> answer[0] != null);

        assertTrue(onMain[0]);
        assertEquals(1, answer[0].getStatus());
        assertEquals("unknown token", answer[0].getMessage());
        assertEquals(1002, answer[0].getErrorCode());
        // handleResult on this refusal is expected to log onLoginFailed under that tag.
        assertTrue(ShadowLog.getLogsForTag(">>>>>>>>>").stream().anyMatch(log -> log.msg.equals("onLoginFailed")));
    }
}
