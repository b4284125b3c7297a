package com.evvavio.sdk;

import android.util.Log;

/**
 * The SDK's log, on android.util.Log under the tag "YHSDK"; quiet unless DEBUG_MODES is set.
 */
public class YHLogger {
	private static final String TAG = "YHSDK";
	public static boolean DEBUG_MODES = false;
	private static YHLogger instance;

	public static YHLogger getInstance() {
		if (instance == null) {
			instance = new YHLogger();
		}
		return instance;
	}

	private YHLogger() {
	}

	public void i(String msg) {
		if (DEBUG_MODES)
			Log.i(TAG, msg);
	}

	public void d(String msg) {
		if (DEBUG_MODES)
			Log.d(TAG, msg);
	}

	/**
	 * Logs under the tag "YHSDK" followed by the code: level 1 at info, any other level at debug.
	 */
	public void setTesting(int code, int level, String msg) {
		if (DEBUG_MODES)
			Log.println(level == 1 ? Log.INFO : Log.DEBUG, TAG + code, msg);
	}
}
