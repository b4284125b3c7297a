/*
 * Bridges a splash animation to SplashActivity: when the animation ends it calls startYMFXSplash
 * on the held activity; start and repeat events do nothing.
 */
package com.evvavio.sdk;

import android.view.animation.Animation;

final class SplashAnimationListener
		implements Animation.AnimationListener
{
	private SplashActivity activity;

	SplashAnimationListener(SplashActivity activity)
	{
		this.activity = activity;
	}

	public final void onAnimationEnd(Animation animation)
	{
		SplashActivity.startYMFXSplash(this.activity);
	}

	public final void onAnimationRepeat(Animation animation)
	{
	}

	public final void onAnimationStart(Animation animation)
	{
	}
}
