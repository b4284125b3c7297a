package com.daltatec.x1.pj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.daltatec.x1.ym.evvavio2.DaltaTecMainActivity;
import com.daltatec.x1.ym.evvavio2.PushService;
import com.evvavio.sdk.SplashActivity;

import net.draroren.android.base.splash.YMFXSplashActivity;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

/** Job 1: the launcher's splash, the YM splash images (asset, then drawable), then the game. */
public class LaunchTest extends AppTestCase {
    /** Starts the activity the package manager resolves the intent to, as Android would. */
    static Activity start(Intent intent) throws Exception {
        String name = RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(intent, 0).activityInfo.name;
        return Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent).setup().get();
    }

    /** Lets the animations run frame by frame for that long. */
    static void play(long millis) {
        for (long t = 0; t < millis; t += 16) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    static int centre(ImageView image) {
        return ((BitmapDrawable) image.getDrawable()).getBitmap().getPixel(32, 32);
    }

    @Test
    public void splashesPlayInOrderThenTheGameStarts() throws Exception {
        ShadowChoreographer.setPaused(true);
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        Activity splash = start(RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg));
        assertTrue(splash instanceof SplashActivity);
        play(1000);
        assertNull(shadowOf(splash).peekNextStartedActivity());
        play(1000);
        assertTrue(splash.isFinishing());

        Activity images = start(shadowOf(splash).getNextStartedActivity());
        ViewGroup layout = (ViewGroup) ((ViewGroup) images.findViewById(android.R.id.content)).getChildAt(0);
        ImageView image = (ImageView) layout.getChildAt(0);
        // the asset image loads off the main thread; frames keep running meanwhile
        waitFor(() -> {
            play(16);
            return layout.getVisibility() == View.VISIBLE;
        });
        assertEquals(0xffc82020, centre(image)); // the asset's red circle
        play(2500);
        assertEquals(0xff00a040, centre(image)); // then ymfx_splash_image_1's green diamond
        assertNull(shadowOf(images).peekNextStartedActivity());
        play(2500);
        assertTrue(images.isFinishing());

        Activity main = start(shadowOf(images).getNextStartedActivity());
        assertTrue(main instanceof DaltaTecMainActivity);
        assertEquals(PushService.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
    }

    /** The user leaves during the last YM splash and comes back: the splashes go on and the game opens once. */
    @Test
    public void comingBackDuringTheSplashOpensTheGameOnce() throws Exception {
        ShadowChoreographer.setPaused(true);
        ActivityController<YMFXSplashActivity> images = Robolectric.buildActivity(YMFXSplashActivity.class).setup();
        View layout = ((ViewGroup) images.get().findViewById(android.R.id.content)).getChildAt(0);
        waitFor(() -> {
            play(16);
            return layout.getVisibility() == View.VISIBLE;
        });
        play(2500);
        // as on a device, where decoding takes its time: an image reloaded now comes after the last splash ends
        synchronized (images.get().getAssets()) {
            images.pause().resume();
            play(2000);
        }
        Thread.sleep(500); // time for such a reload to arrive
        play(5000);
        assertTrue(images.get().isFinishing());
        assertTrue(shadowOf(images.get()).getNextStartedActivity().getAction().endsWith(".ymfx.main"));
        assertNull(shadowOf(images.get()).getNextStartedActivity());
    }
}
