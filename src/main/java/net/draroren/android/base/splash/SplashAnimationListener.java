package net.draroren.android.base.splash;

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
		// 4 is View.INVISIBLE. The layout is hidden before finish is reported, so the next splash
		// fades in from hidden.
		this.splash.mLayout.setVisibility(4);
		this.listener.onFinish();
	}

	public void onAnimationRepeat(Animation animation)
	{
	}

	public void onAnimationStart(Animation animation)
	{
	}
}
