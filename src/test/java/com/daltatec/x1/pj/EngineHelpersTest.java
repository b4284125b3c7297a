/*
 * Drives LocationHelper and SoundRecorderHelper through their static calls on a fully set-up main
 * activity and checks the results with Robolectric shadows. The main looper is idled after each
 * call whose effect is posted to it, and playback is checked by reading the helper's private
 * player by reflection.
 */
package com.daltatec.x1.pj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.media.MediaPlayer;
import android.os.Looper;

import com.daltatec.x1.ym.evvavio2.DaltaTecMainActivity;

import java.io.File;
import java.lang.reflect.Field;

import org.cocos2dx.lib.LocationHelper;
import org.cocos2dx.lib.SoundRecorderHelper;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** Jobs 9 and 10: the engine's static location and sound-recording calls after the engine activity's onCreate. */
public class EngineHelpersTest extends AppTestCase {
    private DaltaTecMainActivity activity;

    @Before
    public void launch() {
        activity = Robolectric.buildActivity(DaltaTecMainActivity.class).setup().get();
    }

    @Test
    public void locationFollowsTheFixUntilStopped() {
        ShadowLocationManager locations = shadowOf((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE));
        LocationHelper.startUpdatingLocation();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(31.23);
        fix.setLongitude(121.47);
        locations.simulateLocation(fix);
        // Idling the main looper lets the simulated fix reach the helper before the coordinates
        // are read back.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(31.23, LocationHelper.getLatitude(), 1e-9);
        assertEquals(121.47, LocationHelper.getLongitude(), 1e-9);

        // After stopping, no listener may stay registered and the latitude must read 0.0, so
        // stopping also drops the last fix.
        LocationHelper.stopUpdatingLocation();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(locations.getLocationUpdateListeners().isEmpty());
        assertEquals(0.0, LocationHelper.getLatitude(), 0);
    }

    @Test
    public void recordingGoesToTheCacheRecordFolder() {
        SoundRecorderHelper.startRecord();
        shadowOf(Looper.getMainLooper()).idle();
        String clip = SoundRecorderHelper.stopRecord();
        // The clip name must be record_android_, digits, then .arm; the name itself is the failure
        // message.
        assertTrue(clip, clip.matches("record_android_\\d+\\.arm"));
        // Recordings go to a record folder under the activity's cache directory.
        assertTrue(new File(activity.getCacheDir(), "record").isDirectory());
    }

    @Test
    public void playingAClipAgainReleasesTheLastPlayer() throws Exception {
        Field player = SoundRecorderHelper.class.getDeclaredField("mPlayer");
        player.setAccessible(true);
        String clip = new File(activity.getCacheDir(), "record/record_android_0.arm").getAbsolutePath();
        // Registers a 3000 ms clip at the cache path the name resolves to, so the shadow player
        // can prepare and start it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(clip), new ShadowMediaPlayer.MediaInfo(3000, 0));
        SoundRecorderHelper.playRecord("record_android_0.arm");
        // The helper keeps its player in a static field, read here by reflection to keep hold of
        // the first one.
        MediaPlayer first = (MediaPlayer) player.get(null);
        assertTrue(first.isPlaying());
        SoundRecorderHelper.playRecord("record_android_0.arm");
        // Playing again must release the first player, leaving it in the END state.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
    }
}
