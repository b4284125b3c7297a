/*
 * Receives the result of initYmFxSDK; the base reports code 0 with "success".
 */
package net.draroren.android.base.interfaces;

public interface YMInitSDKListener {
	public void onInitFinish(int resultCode, String msg);
}
