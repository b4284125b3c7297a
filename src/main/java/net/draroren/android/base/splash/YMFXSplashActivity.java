/*
 * Full-screen activity that gathers splash images from an asset folder and from numbered drawables
 * into one sequence and plays it on the first resume. When the sequence finishes, it starts the
 * next screen with an implicit intent and closes itself. Every splash shares one layout and one
 * image view, and each lifecycle method logs its own name before calling through.
 */
package net.draroren.android.base.splash;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.Arrays;

import net.draroren.android.base.log.LogUtil;

public class YMFXSplashActivity extends Activity
{
	private ImageView mImageView;
	private RelativeLayout mLayout;
	private YMFXSplashSequence mSequence = new YMFXSplashSequence();
	private boolean mPlaying;

	/**
	 * Called from onCreate to fill the layout behind the image; a subclass can override it to
	 * replace the white default.
	 */
	public int getBackgroundColor()
	{
		return Color.WHITE;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		LogUtil.logMessage("ALC_", YMFXSplashActivity.class, LogUtil.currentMethodName());
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		Window window = getWindow();
		window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
			WindowManager.LayoutParams.FLAG_FULLSCREEN);

		mLayout = new RelativeLayout(this);
		mLayout.setBackgroundColor(getBackgroundColor());
		// Starts hidden, and playSplash shows it once an image is ready, so the background is not
		// shown before the first image loads.
		mLayout.setVisibility(View.INVISIBLE);
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

		mImageView = new ImageView(this);
		mImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
		RelativeLayout.LayoutParams imageViewParams = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

		mLayout.addView(mImageView, imageViewParams);

		// Stays an empty array if listing fails, so the sort and the loop below still run, just
		// with no asset splashes.
		String[] assetArray = {};
		try
		{
			assetArray = getAssets().list("ymfx_splash_images");
		}
		catch (Throwable throwable)
		{
			LogUtil.logError("ymfxsdk_", YMFXSplashActivity.class, throwable);
		}

		// Sorting by name sets the play order, e.g. 01.png before 02.png. It is a string sort, so
		// 10.png would come before 2.png.
		Arrays.sort(assetArray);
		for (int i = 0; i < assetArray.length; i++)
		{
			FXAssetSplash splash = new FXAssetSplash(mLayout, mImageView, "ymfx_splash_images/" + assetArray[i]);
			mSequence.addSplash(splash);
		}

		// drawable numbering continues after the asset images
		for (int i = assetArray.length; true; i++)
		{
			// getIdentifier returns 0 for a missing name, so the loop stops at the first gap; with
			// two asset files it tries ymfx_splash_image_2, then _3, and so on.
			int imageResId = this.getResources().getIdentifier("ymfx_splash_image_" + i, "drawable", this.getPackageName());
			if (imageResId == 0)
			{
				break;
			}

			FXResSplash splash = new FXResSplash(mLayout, mImageView, imageResId);
			mSequence.addSplash(splash);
		}

		setContentView(mLayout, layoutParams);
	}

	@Override protected void onDestroy()
	{
		LogUtil.logMessage("ALC_",YMFXSplashActivity.class, LogUtil.currentMethodName());
		super.onDestroy();
	}

	@Override protected void onPause()
	{
		LogUtil.logMessage("ALC_",YMFXSplashActivity.class, LogUtil.currentMethodName());
		super.onPause();
	}

	@Override protected void onRestart()
	{
		LogUtil.logMessage("ALC_",YMFXSplashActivity.class, LogUtil.currentMethodName());
		super.onRestart();
	}

	@Override protected void onResume()
	{
		LogUtil.logMessage("ALC_",YMFXSplashActivity.class, LogUtil.currentMethodName());
		super.onResume();
		// Playback begins with the first resume; a later resume lets the running playback go on.
		if (!mPlaying)
		{
			mPlaying = true;
			mSequence.play(this, new SplashActivityListener(this));
		}
	}

	public void onSplashStop()
	{
		// Builds an implicit intent whose action is the package name plus .ymfx.main, in the
		// default category, then finishes so back does not return here.
		String name = this.getPackageName() + ".ymfx.main";
		Intent intent = new Intent();
		intent.setAction(name);
		intent.addCategory(Intent.CATEGORY_DEFAULT);
		startActivity(intent);
		finish();
	}

	@Override protected void onStart()
	{
		LogUtil.logMessage("ALC_",YMFXSplashActivity.class, LogUtil.currentMethodName());
		super.onStart();
	}

	@Override protected void onStop()
	{
		LogUtil.logMessage("ALC_",YMFXSplashActivity.class, LogUtil.currentMethodName());
		super.onStop();
	}
}
