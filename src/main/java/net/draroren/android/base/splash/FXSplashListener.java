/*
 * Told once a splash, or a whole sequence of them, is over.
 */
package net.draroren.android.base.splash;

public interface FXSplashListener
{
	void onFinish();
}
