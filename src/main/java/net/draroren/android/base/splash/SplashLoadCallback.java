/*
 * Links image loading to playback: success starts the splash's fade animation, while failure skips
 * it and calls the listener's onFinish at once, so a sequence moves on.
 */
package net.draroren.android.base.splash;

import android.content.Context;

class SplashLoadCallback
        implements FXBaseImageSplash.LoadSplashCallback
{
	final FXBaseImageSplash splash;
	final Context context;
	final FXSplashListener listener;

	SplashLoadCallback(FXBaseImageSplash splash, Context context, FXSplashListener listener)
	{
		this.splash = splash;
		this.context = context;
		this.listener = listener;
	}

	public void onLoadFailed()
	{
		this.listener.onFinish();
	}

	public void onLoadSuccess()
	{
		this.splash.playSplash(this.context, this.listener);
	}
}
