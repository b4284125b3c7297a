/*
 * Base for splashes that show one image in a shared layout: play asks the subclass to load the
 * image, and playSplash fades the layout in and out only after a load succeeds. A failed load and
 * the end of the animation each report finish to the listener, so one play ends in one onFinish
 * either way.
 */
package net.draroren.android.base.splash;

import android.content.Context;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

public abstract class FXBaseImageSplash
        implements FXSplash
{
	private ImageView mImageView;
	View mLayout;

	protected FXBaseImageSplash(View layout, ImageView imageView)
	{
		this.mLayout = layout;
		this.mImageView = imageView;
	}

	/* 这里就是设置如何淡入淡出了 */
	private Animation getAnimation()
	{
		// Both alphas start together: the fade in runs from 0 to 500 ms, and the fade out starts
		// at 1500 ms and ends at 2000 ms, so the image stays fully shown from 500 to 1500 ms.
		Animation fi = new AlphaAnimation(0f, 1);
		fi.setInterpolator(new DecelerateInterpolator());
		fi.setDuration(500);
		Animation fo = new AlphaAnimation(1, 0f);
		fo.setInterpolator(new AccelerateInterpolator());
		fo.setStartOffset(1500);
		fo.setDuration(500);
		AnimationSet animationSet = new AnimationSet(false);
		animationSet.addAnimation(fi);
		animationSet.addAnimation(fo);
		return animationSet;
	}

	final void playSplash(Context context, FXSplashListener listener)
	{
		Animation animation = getAnimation();
		animation.setAnimationListener(new SplashAnimationListener(this, listener));
		this.mLayout.startAnimation(animation);
		// The layout only becomes visible here, after the image has loaded.
		this.mLayout.setVisibility(View.VISIBLE);
	}

	abstract void loadImage(Context context, ImageView imageView, LoadSplashCallback loadCallback);

	public void play(Context context, FXSplashListener listener)
	{
		loadImage(context, this.mImageView, new SplashLoadCallback(this, context, listener));
	}

	/* Reports whether the splash image could be loaded */
	interface LoadSplashCallback
	{
		void onLoadFailed();

		void onLoadSuccess();
	}
}
