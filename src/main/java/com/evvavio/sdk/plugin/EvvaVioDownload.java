/*
 * Lazy singleton holding the download plugin object that PluginFactory builds from the settings.
 */
package com.evvavio.sdk.plugin;

import com.evvavio.sdk.PluginFactory;

/**
 * Keeps the download plugin the settings name (EVVAVIO_PLUGIN_DOWNLOAD), if any.
 */
public class EvvaVioDownload {
	private static EvvaVioDownload instance;
	private Object downloadPlugin;

	public static EvvaVioDownload getInstance() {
		if (instance == null) {
			instance = new EvvaVioDownload();
		}
		return instance;
	}

	private EvvaVioDownload() {
	}

	public void init() {
		// Each call replaces the stored instance with a new one, or with null when no class is
		// named or creation fails.
		this.downloadPlugin = PluginFactory.getInstance().initPlugin("EVVAVIO_PLUGIN_DOWNLOAD");
	}
}
