package com.evvavio.sdk.plugin;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.evvavio.sdk.YHLogger;
import com.evvavio.sdk.YHSDK;

import org.json.JSONObject;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

/**
 * Asks the version address in the settings for the newest version and offers its download when it
 * is newer than the installed one.
 */
public class PJVersionUpdate {
	private static PJVersionUpdate instance;

	public static PJVersionUpdate getInstance() {
		if (instance == null) {
			instance = new PJVersionUpdate();
		}
		return instance;
	}

	private PJVersionUpdate() {
	}

	/**
	 * Runs off the main thread (network). The answer is {"versionCode":int,"url":"..."}; only a
	 * versionCode above the installed one shows the dialog, on YHSDK's activity. Errors are logged
	 * and change nothing.
	 */
	public void updates() {
		final Activity activity = YHSDK.getInstance().getContext();
		try {
			URL url = new URL(YHSDK.getInstance().getSDKParams().getString("EVVAVIO_VERSION_URL"));
			HttpURLConnection connection = (HttpURLConnection) url.openConnection();
			InputStream in = connection.getInputStream();
			JSONObject answer = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
			in.close();
			int newest = answer.getInt("versionCode");
			final String downloadUrl = answer.getString("url");
			int installed = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode;
			YHLogger.getInstance().setTesting(4086, 3, "installed version " + installed + ", newest " + newest);
			if (newest <= installed)
				return;
			YHSDK.getInstance().runOnMainThread(new Runnable() {
				public void run() {
					showUpdateDialog(activity, downloadUrl);
				}
			});
		} catch (Exception e) {
			YHLogger.getInstance().i("version check failed: " + e);
		}
	}

	private void showUpdateDialog(final Activity activity, final String downloadUrl) {
		new AlertDialog.Builder(activity)
				.setTitle("发现新版本")
				.setMessage("有新版本可以下载，是否现在更新？")
				.setPositiveButton("下载", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrl)));
					}
				})
				.setNegativeButton("取消", null)
				.show();
	}
}
