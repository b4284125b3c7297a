package net.draroren.android.base.splash;

import android.content.Context;

class SequenceSplashListener
        implements FXSplashListener
{
	final YMFXSplashSequence sequence;
	final Context context;
	final FXSplashListener listener;
	final int id;

	SequenceSplashListener(YMFXSplashSequence sequence, Context context, FXSplashListener listener, int id)
	{
		this.sequence = sequence;
		this.context = context;
		this.listener = listener;
		this.id = id;
	}

	public void onFinish()
	{
		// The next splash plays; past the last one the sequence reports finish to its listener.
		this.sequence.play(this.context, this.listener, this.id + 1);
	}
}
