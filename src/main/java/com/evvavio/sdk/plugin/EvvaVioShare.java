package com.evvavio.sdk.plugin;

import com.evvavio.sdk.PluginFactory;

/**
 * Keeps the share plugin the settings name (EVVAVIO_PLUGIN_SHARE), if any.
 */
public class EvvaVioShare {
	private static EvvaVioShare instance;
	private Object sharePlugin;

	public static EvvaVioShare getInstance() {
		if (instance == null) {
			instance = new EvvaVioShare();
		}
		return instance;
	}

	private EvvaVioShare() {
	}

	public void init() {
		this.sharePlugin = PluginFactory.getInstance().initPlugin("EVVAVIO_PLUGIN_SHARE");
	}
}
