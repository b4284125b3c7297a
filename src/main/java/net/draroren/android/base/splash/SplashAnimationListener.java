package net.draroren.android.base.splash;

import android.view.View;
import android.view.animation.Animation;

class SplashAnimationListener
        implements Animation.AnimationListener
{
	final FXBaseImageSplash splash;
	final FXSplashListener listener;

	SplashAnimationListener(FXBaseImageSplash splash, FXSplashListener listener)
	{
		this.splash = splash;
		this.listener = listener;
	}

	public void onAnimationEnd(Animation animation)
	{
		// The layout is hidden before finish is reported, so the next splash fades in from hidden.
		this.splash.mLayout.setVisibility(View.INVISIBLE);
		this.listener.onFinish();
	}

	public void onAnimationRepeat(Animation animation)
	{
	}

	public void onAnimationStart(Animation animation)
	{
	}
}
