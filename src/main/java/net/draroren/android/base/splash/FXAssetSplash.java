/*
 * Splash whose image comes from a path inside the app's assets; loadImage hands the splash, the
 * image view and the callback to an ImageLoadTask, which decodes that path and reports back
 * through the callback.
 */
package net.draroren.android.base.splash;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

public class FXAssetSplash
        extends FXBaseImageSplash
{
	String assetPath;

	public FXAssetSplash(View layout, ImageView imageView, String assetPath)
	{
		super(layout, imageView);
		this.assetPath = assetPath;
	}

	void loadImage(Context context, ImageView imageView, LoadSplashCallback callback)
	{
		new ImageLoadTask(this, context, callback, imageView).executeTask(new String[][]{{this.assetPath}});
	}
}
