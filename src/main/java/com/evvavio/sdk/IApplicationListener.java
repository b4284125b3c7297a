package com.evvavio.sdk;

import android.content.Context;
import android.content.res.Configuration;

/**
 * An application listener named in the application's meta-data; YHSDK passes it the application
 * callbacks.
 */
public interface IApplicationListener {
	void onProxyAttachBaseContext(Context context);

	void onProxyCreate();

	void onProxyConfigurationChanged(Configuration configuration);
}
