/*
 * Drives login, logout and exit end to end on a set-up main activity: PlatformHelper calls stand
 * in for the engine, the channel's dialogs are found among Robolectric's shown dialogs and
 * clicked, and outcomes are read from PjPlatformSdk.is_login, the process-killed flag and log
 * lines tagged "game" and ">>>>>>>>>". waitFor idles the main looper until a condition holds, so
 * background work and server answers can arrive.
 */
package com.daltatec.x1.pj;

import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.CoreMatchers.not;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThat;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.Process;
import android.view.KeyEvent;
import android.widget.EditText;

import com.daltatec.x1.ym.evvavio2.DaltaTecMainActivity;
import com.daltatec.x1.ym.evvavio2.PjPlatformSdk;
import com.evvavio.sdk.YHSDK;

import net.draroren.android.YMGameSDKManager;
import net.draroren.android.base.core.BaseSDKManager;
import net.draroren.android.base.interfaces.YMExitListener;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.reflect.Field;
import java.util.Optional;
import java.util.function.Supplier;
import java.util.stream.Collectors;

import org.cocos2dx.lib.PlatformHelper;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;

/** Jobs 3, 6 and 7: login, logout and exit, as the engine and Android drive the main activity. */
public class LoginLogoutExitTest extends AppTestCase {
    private DaltaTecMainActivity activity;

    @Before
    public void launch() {
        activity = Robolectric.buildActivity(DaltaTecMainActivity.class).setup().get();
    }

    /** The showing alert dialog with this message, once it is up. */
    static AlertDialog dialog(String message) {
        // Looks for a visible AlertDialog whose message equals the given text; String.valueOf
        // turns a null message into text instead of throwing.
        Supplier<Optional<Dialog>> find = () -> ShadowDialog.getShownDialogs().stream()
                .filter(d -> d.isShowing() && d instanceof AlertDialog
                        && message.equals(String.valueOf(shadowOf((AlertDialog) d).getMessage())))
                .findFirst();
        // The dialog may open only after background work or a server answer, so this polls before
        // the second lookup returns it.
        waitFor(() -> find.get().isPresent());
        return (AlertDialog) find.get().get();
    }

    static String logs(String tag) {
        // Joins every message logged under the tag with newlines, so a check can search the whole
        // history at once.
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.joining("\n"));
    }

    /** The engine opens the login; the user types the account into the channel's sign-in. */
    static void signIn(String account) {
        PlatformHelper.openLogin();
        AlertDialog signIn = dialog("Account name");
        ((EditText) shadowOf(signIn).getView()).setText(account);
        // The positive button submits whatever account was typed, empty included, so the failure
        // path can be driven too.
        signIn.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void emptyAccountFailsThenAnAccountLogsIn() {
        // An empty account must end in onLoginFailed, with no login flag set and no native login
        // callback to the game.
        signIn("");
        waitFor(() -> logs(">>>>>>>>>").contains("onLoginFailed"));
        assertFalse(PjPlatformSdk.is_login);
        assertThat(logs("game"), not(containsString("nativeLoginCallback")));

        signIn("alice");
        waitFor(() -> PjPlatformSdk.is_login);
        // The logged native callback must begin with exactly this text, which pins its first
        // argument and the start of its list.
        assertThat(logs("game"), containsString("nativeLoginCallback(1, , , , [openid, ym"));
    }

    @Test
    public void gameLogoutDoesNotReloginButChannelLogoutDoes() {
        signIn("bob");
        waitFor(() -> PjPlatformSdk.is_login);
        // A logout started by the game clears the login flag but must not ask the game to log in
        // again.
        PlatformHelper.logout("bob");
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(PjPlatformSdk.is_login);
        assertThat(logs("game"), not(containsString("nativeRelogin")));

        signIn("bob");
        waitFor(() -> PjPlatformSdk.is_login);
        // A logout reported by the channel SDK must instead lead the game to a relogin, seen as
        // nativeRelogin in its log.
        YHSDK.getInstance().onLogout();
        waitFor(() -> logs("game").contains("nativeRelogin"));
    }

    @Test
    public void backKeyQuitsOnlyWhenTheChannelConfirms() {
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The activity consumes the back key and asks through a dialog instead of closing at once.
        assertTrue(activity.dispatchKeyEvent(back));
        // Declining must leave the activity running and the process alive.
        dialog("Quit the game?").getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));

        activity.dispatchKeyEvent(back);
        // Confirming finishes the activity and kills the process.
        dialog("Quit the game?").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(activity::isFinishing);
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    /** Job 7 for a channel with no exit screen: the base manager's default exit opens the game's own dialog. */
    @Test
    public void withoutAChannelExitScreenTheGameAsksItself() throws Exception {
        // A handle to BaseSDKManager.exit bound as a super call on YMGameSDKManager, so the
        // override below runs the base default rather than the channel's exit.
        MethodHandle baseExit = MethodHandles.privateLookupIn(YMGameSDKManager.class, MethodHandles.lookup())
                .findSpecial(BaseSDKManager.class, "exit",
                        MethodType.methodType(void.class, Activity.class, YMExitListener.class), YMGameSDKManager.class);
        // Swaps the manager's static instance for a subclass whose exit goes to the base; the base
        // class's reset clears static fields of the manager's own type after the test.
        Field instance = YMGameSDKManager.class.getDeclaredField("ymGameInstance");
        instance.setAccessible(true);
        instance.set(null, new YMGameSDKManager() {
            @Override
            public void exit(Activity activity, YMExitListener listener) {
                try {
                    // MethodHandle.invoke declares Throwable, so any failure is rethrown as an
                    // AssertionError to fail the test.
                    baseExit.invoke(this, activity, listener);
                } catch (Throwable e) {
                    throw new AssertionError(e);
                }
            }
        });

        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // The base default calls onNo3rdExiterProvide, so the game's own quit dialog, with this
        // exact message, must appear and be confirmed.
        dialog("是否确认退出游戏？").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming the game's own dialog must finish the activity and kill the process, as the
        // channel's confirmation does.
        waitFor(activity::isFinishing);
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}
