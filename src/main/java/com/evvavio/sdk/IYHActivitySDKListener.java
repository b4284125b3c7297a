package com.evvavio.sdk;

import android.view.KeyEvent;

import com.evvavio.sdk.verify.UToken;

/**
 * The SDK results YHSDK hands to the listeners registered with setSDKListener.
 */
public interface IYHActivitySDKListener {
	void onAuthResult(UToken token);

	void onCancelQuitResult();

	void onInitResult(InitResult result);

	void onKeyDowns(int keyCode, KeyEvent event);

	void onLoginResult(String result);

	void onLogout();

	void onPayResult(YHPayResult result);

	void onResult(int code, String msg);

	void onSureQuitResult();

	void onSwitchAccount();

	void onSwitchAccount(String result);
}
