package net.draroren.android.base.interfaces;

import net.draroren.android.base.api.ApiResult;

/**
 * Callback that receives one ApiResult; implementers decide how to react to it.
 */
public interface ResultCallback {
	public void onResult(ApiResult result);
}
