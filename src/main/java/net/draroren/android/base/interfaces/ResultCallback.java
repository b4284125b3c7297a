package net.draroren.android.base.interfaces;

import net.draroren.android.base.core.YMFXResult;

/**
 * Callback that receives one YMFXResult; implementers decide how to react to it.
 */
public interface ResultCallback {
	public void onResult(YMFXResult ymfxResult);
}
