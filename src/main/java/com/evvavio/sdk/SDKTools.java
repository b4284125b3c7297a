package com.evvavio.sdk;

import android.content.Context;
import android.os.Bundle;

import java.io.IOException;

public class SDKTools {
	/**
	 * The application's meta-data value for the key, or null when it has none.
	 */
	public static String getMetaData(Context context, String key) {
		Bundle metaData = PluginFactory.getInstance().getMetaData(context);
		if (metaData == null)
			return null;
		return metaData.getString(key);
	}

	public static boolean isNullOrEmpty(String str) {
		return str == null || str.length() == 0;
	}

	/**
	 * The rest of the name of the first asset file (top folder) whose name starts with the prefix,
	 * e.g. "12" for "yinhuchannel_12"; "" when there is none.
	 */
	public static String getLogicChannel(Context context, String prefix) {
		try {
			String[] names = context.getAssets().list("");
			for (int i = 0; i < names.length; i++) {
				if (names[i].startsWith(prefix))
					return names[i].substring(prefix.length());
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return "";
	}
}
