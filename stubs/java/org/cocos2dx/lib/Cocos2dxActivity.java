package org.cocos2dx.lib;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

/**
 * Stand-in for the cocos2d-x engine's Cocos2dxActivity (the engine's jar). It does the engine's
 * part of onCreate that the game's helpers rely on: Cocos2dxHelper, LocationHelper and
 * SoundRecorderHelper get this activity; a plain view takes the place of the GL surface.
 */
public class Cocos2dxActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Cocos2dxHelper.init(this);
        LocationHelper.init(this);
        SoundRecorderHelper.init(this);

        View view = new View(this);
        view.setBackgroundColor(Color.DKGRAY);
        setContentView(view);
    }
}
