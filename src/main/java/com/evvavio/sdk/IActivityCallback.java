package com.evvavio.sdk;

import android.content.Intent;

/**
 * The activity events YHSDK forwards to the callbacks registered with setActivityCallback.
 */
public interface IActivityCallback {
	void onActivityResult(int requestCode, int resultCode, Intent data);

	void onBackPressed();

	void onCreate();

	void onDestroy();

	void onNewIntent(Intent intent);

	void onPause();

	void onRestart();

	void onResume();

	void onStart();

	void onStop();
}
