/*
 * Verifies a login or account-switch result with the auth server off the main thread, then reports
 * the outcome to the shared YHSDK instance on the main thread. doInBackground hands the string to
 * EvvaVioVerify.auth. onPostExecute stores the user ID and token on the SDK only when the token
 * reports success. It then logs the result with the token value masked, and passes the token to
 * each registered activity listener and, if one is set, to the verify listener.
 */
package com.evvavio.sdk;

import android.os.AsyncTask;

import com.evvavio.sdk.verify.UToken;
import com.evvavio.sdk.verify.EvvaVioVerify;

import java.util.Iterator;

/**
 * Verifies the login result against the auth server in the background and
 * hands the resulting token to the SDK listeners.
 */
final class AuthTask extends AsyncTask<String, Void, UToken>
{
	private YHSDK sdk;

	public AuthTask(YHSDK sdk)
	{
		this.sdk = sdk;
	}

	/**
	 * Only params[0] is read, and YHSDK always starts this task with exactly one result string.
	 */
	protected final UToken doInBackground(String... params)
	{
		return EvvaVioVerify.auth(params[0]);
	}

	protected final void onPostExecute(UToken token)
	{
		// A failed token is still delivered to every listener below; it just leaves the SDK's
		// cached user ID and token unchanged.
		if (token.isSuc()) {
			this.sdk.sdkUserID = token.getSdkUserID();
			this.sdk.uToken = token;
		}
		// Logging errors are caught and printed so that they cannot stop the listeners from being
		// notified.
		try
		{
			YHLogger.getInstance().i("get evvavioSDK token result is------->" + (token.getToken() != null ? "<hidden>" : "null"));
			YHLogger.getInstance().i("get evvavioSDK tokenUserID is ------->" + token.getUserID());
			YHLogger.getInstance().setTesting(4086, 1, "get evvavioSDK token getExtension is ------->" + token.getExtension());
			YHLogger.getInstance().setTesting(4086, 1, "get evvavioSDK token getUserID is ------->" + token.getUserID());
			YHLogger.getInstance().setTesting(4086, 1, "get evvavioSDK token getToken result is ------->" + (token.getToken() != null ? "<hidden>" : "null"));
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		Iterator<IYHActivitySDKListener> iterator = this.sdk.listeners.iterator();
		while (iterator.hasNext())
		{
			IYHActivitySDKListener listener = iterator.next();
			listener.onAuthResult(token);
		}
		if (this.sdk.verifyListener != null)
			this.sdk.verifyListener.onVerifyAthResult(token);
	}
}
