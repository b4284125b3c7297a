/*
 * Lazy singleton holding the analytics plugin object that PluginFactory builds from the settings.
 */
package com.evvavio.sdk.plugin;

import com.evvavio.sdk.PluginFactory;

/**
 * Keeps the analytics plugin the settings name (EVVAVIO_PLUGIN_ANALYTICS), if any.
 */
public class EvvaVioAnalytics {
	private static EvvaVioAnalytics instance;
	private Object analyticsPlugin;

	public static EvvaVioAnalytics getInstance() {
		if (instance == null) {
			instance = new EvvaVioAnalytics();
		}
		return instance;
	}

	private EvvaVioAnalytics() {
	}

	public void init() {
		// Each call replaces the stored instance; it becomes null when no class is named or none
		// can be created.
		this.analyticsPlugin = PluginFactory.getInstance().initPlugin("EVVAVIO_PLUGIN_ANALYTICS");
	}
}
