package com.daltatec.x1.pj;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.daltatec.x1.ym.evvavio2.DaltaTecMainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * README's start command (not a test: its name keeps it out of mvn test). Robolectric hosts the app
 * and the server stand-in runs (AppTestCase); this does the host's part: it launches the manifest's
 * launcher activity, lets each splash play, follows each activity started to the game's main screen,
 * and prints each screen reached.
 */
public class StartExample extends AppTestCase {
    @Test
    public void start() throws Exception {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        Intent intent = pm.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        while (true) {
            String name = pm.resolveActivity(intent, 0).activityInfo.name;
            Activity screen = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent)
                    .setup().get();
            System.out.println("screen reached: " + name);
            if (screen instanceof DaltaTecMainActivity) {
                System.out.println("main screen title: " + screen.getTitle());
                return;
            }
            // the splash plays (the looper runs its frames) until it starts the next activity
            waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
            intent = shadowOf(screen).getNextStartedActivity();
        }
    }
}
