package net.draroren.android.base.splash;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;

import net.draroren.android.base.log.LogUtil;

public class FXResSplash
        extends FXBaseImageSplash
{
	int resId;

	public FXResSplash(View layout, ImageView imageView, int resId)
	{
		super(layout, imageView);
		this.resId = resId;
	}

	void loadImage(Context context, ImageView imageView, LoadSplashCallback callback)
	{
		// As for an asset image: any error, or a drawable that cannot be decoded, counts as a
		// failed load and the splash is skipped.
		Bitmap bitmap = null;
		try
		{
			bitmap = BitmapFactory.decodeResource(context.getResources(), this.resId);
		}
		catch (Throwable throwable)
		{
			LogUtil.logError("ymfxsdk_", FXResSplash.class, throwable);
		}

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
}
