package com.evvavio.sdk.verify.interfaces;

import com.evvavio.sdk.InitResult;
import com.evvavio.sdk.YHPayResult;
import com.evvavio.sdk.verify.UToken;

/**
 * Told after the SDK listeners of the token check, init and pay results.
 */
public interface IEvvaVioVerifyListener {
	void onVerifyAthResult(UToken token);

	void onInitResultResult(InitResult result);

	void onPayResult(YHPayResult result);
}
