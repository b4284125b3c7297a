/*
 * Reports how a pay or charge request ended, as a code and message.
 */
package net.draroren.android.base.interfaces;

public interface YMPayResultListener {
	public void onPayResult(int resultCode, String msg);
}
