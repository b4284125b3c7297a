package com.evvavio.sdk.plugin;

import com.evvavio.sdk.PluginFactory;

/**
 * Keeps the push plugin the settings name (EVVAVIO_PLUGIN_PUSH), if any.
 */
public class EvvaVioPush {
	private static EvvaVioPush instance;
	private Object pushPlugin;

	public static EvvaVioPush getInstance() {
		if (instance == null) {
			instance = new EvvaVioPush();
		}
		return instance;
	}

	private EvvaVioPush() {
	}

	public void init() {
		this.pushPlugin = PluginFactory.getInstance().initPlugin("EVVAVIO_PLUGIN_PUSH");
	}
}
