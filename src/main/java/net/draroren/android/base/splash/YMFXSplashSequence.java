/*
 * Plays its splashes in insertion order by index: each one gets a SequenceSplashListener holding
 * the current index. Once the index reaches the list size, which happens at once for an empty
 * list, the caller's listener gets onFinish.
 */
package net.draroren.android.base.splash;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class YMFXSplashSequence
{
	private List<FXSplash> mSplashList = new ArrayList<FXSplash>();

	final void play(Context context, FXSplashListener listener, int id)
	{
		if (id >= mSplashList.size())
		{
			listener.onFinish();
		}
		else
		{
			FXSplash splash = mSplashList.get(id);
			splash.play(context, new SequenceSplashListener(this, context, listener, id));
		}
	}

	public void addSplash(FXSplash splash)
	{
		mSplashList.add(splash);
	}

	public void play(Context context, FXSplashListener splashListener)
	{
		play(context, splashListener, 0);
	}
}
