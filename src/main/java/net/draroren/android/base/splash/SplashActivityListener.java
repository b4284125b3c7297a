/*
 * Forwards a splash's finish to its splash activity by calling onSplashStop, ending that
 * activity's splash run.
 */
package net.draroren.android.base.splash;

class SplashActivityListener
        implements FXSplashListener
{
	final YMFXSplashActivity activity;

	SplashActivityListener(YMFXSplashActivity activity)
	{
		this.activity = activity;
	}

	public void onFinish()
	{
		this.activity.onSplashStop();
	}
}
