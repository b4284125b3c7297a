package com.evvavio.sdk;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

/**
 * The channel's splash: a plain placeholder screen that fades in, then hands on to the YM splash
 * activity through the action "<package>.ymfx.splash".
 */
public class SplashActivity extends Activity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		View view = new View(this);
		view.setBackgroundColor(Color.BLACK);
		setContentView(view);

		Animation animation = new AlphaAnimation(0f, 1f);
		animation.setDuration(1500);
		animation.setAnimationListener(new SplashAnimationListener(this));
		view.startAnimation(animation);
	}

	static void startYMFXSplash(SplashActivity activity)
	{
		// Like YMFXSplashActivity.onSplashStop: an implicit action built from the package name,
		// and finish so the splash stays off the back stack.
		Intent intent = new Intent(activity.getPackageName() + ".ymfx.splash");
		intent.addCategory(Intent.CATEGORY_DEFAULT);
		activity.startActivity(intent);
		activity.finish();
	}
}
