/*
 * Lazy singleton; init must run first, because until then the plugin field is null and login,
 * exit, switchLogin and submitExtraData return without effect.
 */
package com.evvavio.sdk.plugin;

import com.evvavio.sdk.IUser;
import com.evvavio.sdk.PluginFactory;
import com.evvavio.sdk.UserExtraData;

/**
 * Hands sign-in calls to the user plugin the settings name (EVVAVIO_PLUGIN_USER); without one
 * the calls do nothing.
 */
public class EvvaVioUser {
	private static EvvaVioUser instance;
	private IUser userPlugin;

	public static EvvaVioUser getInstance() {
		if (instance == null) {
			instance = new EvvaVioUser();
		}
		return instance;
	}

	private EvvaVioUser() {
	}

	public void init() {
		// The cast throws ClassCastException when the named class does not implement IUser; a
		// missing key or a class that cannot be created leaves null.
		this.userPlugin = (IUser) PluginFactory.getInstance().initPlugin("EVVAVIO_PLUGIN_USER");
	}

	public void login() {
		if (this.userPlugin != null)
			this.userPlugin.login();
	}

	public void exit() {
		if (this.userPlugin != null)
			this.userPlugin.exit();
	}

	public void switchLogin() {
		if (this.userPlugin != null)
			this.userPlugin.switchLogin();
	}

	public void submitExtraData(UserExtraData data) {
		if (this.userPlugin != null)
			this.userPlugin.submitExtraData(data);
	}
}
