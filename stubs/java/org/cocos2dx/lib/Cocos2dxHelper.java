package org.cocos2dx.lib;

import android.app.Activity;

/**
 * Stand-in for the cocos2d-x engine's Cocos2dxHelper (the engine's jar): only the cache path that
 * SoundRecorderHelper records into, the app's cache folder, set by init from the engine activity.
 */
public class Cocos2dxHelper {
    private static String sCachePath = null;

    public static void init(Activity activity) {
        sCachePath = activity.getCacheDir().getAbsolutePath();
    }

    public static String getSdcardCachePath() {
        return sCachePath;
    }
}
