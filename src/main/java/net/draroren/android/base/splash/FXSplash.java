package net.draroren.android.base.splash;

import android.content.Context;

public interface FXSplash
{
	/* Shows the splash and reports onFinish to the listener when it is over */
	void play(Context context, FXSplashListener listener);
}
