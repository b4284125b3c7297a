/*
 * Task that opens the asset at the splash's path, decodes it to a bitmap, then puts it in the
 * image view and tells the callback whether the load worked. doInBackground does the decode, and
 * onPostExecute hands the result to showBitmap.
 */
package net.draroren.android.base.splash;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.io.InputStream;

import net.draroren.android.base.core.BackgroundTask;
import net.draroren.android.base.log.LogUtil;

class ImageLoadTask extends BackgroundTask
{
	final FXAssetSplash splash;
	final Context context;
	final FXBaseImageSplash.LoadSplashCallback callback;
	final ImageView imageView;

	ImageLoadTask(FXAssetSplash splash, Context context, FXBaseImageSplash.LoadSplashCallback callback, ImageView imageView)
	{
		this.splash = splash;
		this.context = context;
		this.callback = callback;
		this.imageView = imageView;
	}

	protected Bitmap decodeAssetBitmap(String[]... assets)
	{
		Bitmap bitmap = null;
		// The path comes from splash.assetPath. Any throwable from opening or decoding is logged
		// and leaves bitmap null, and try-with-resources closes the stream either way.
		try (InputStream stream = context.getAssets().open(splash.assetPath))
		{
			bitmap = BitmapFactory.decodeStream(stream);
		}
		catch (Throwable throwable)
		{
			LogUtil.logError("ymfxsdk_", FXAssetSplash.class, throwable);
		}

		return bitmap;
	}

	protected void showBitmap(Bitmap bitmap)
	{
		// A null bitmap, from a caught error or from data BitmapFactory cannot decode, is reported
		// as a failed load.
		if (bitmap == null)
		{
			callback.onLoadFailed();
		}
		else
		{
			imageView.setImageBitmap(bitmap);
			callback.onLoadSuccess();
		}
	}

	protected Object doInBackground(Object[] params)
	{
		return decodeAssetBitmap((String[][]) params);
	}

	protected void onPostExecute(Object result)
	{
		showBitmap((Bitmap) result);
	}
}
