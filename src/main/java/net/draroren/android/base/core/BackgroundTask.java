package net.draroren.android.base.core;

import net.sdk.core.common.base.utils.ThreadUtils;

/**
 * Runs doInBackground on a thread of its own, then hands its result to onPostExecute on the main
 * thread.
 */
public abstract class BackgroundTask
{
	protected abstract Object doInBackground(Object[] params);

	protected void onPostExecute(Object result)
	{
	}

	public final void executeTask(final Object... params)
	{
		new Thread(new Runnable()
		{
			@Override
			public void run()
			{
				final Object result = doInBackground(params);
				ThreadUtils.getInstance().post(new Runnable()
				{
					@Override
					public void run()
					{
						onPostExecute(result);
					}
				});
			}
		}).start();
	}
}
