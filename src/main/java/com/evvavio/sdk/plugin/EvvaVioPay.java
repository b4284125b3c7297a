package com.evvavio.sdk.plugin;

import com.evvavio.sdk.IPay;
import com.evvavio.sdk.PluginFactory;
import com.evvavio.sdk.YHPayParams;

/**
 * Hands payments to the pay plugin the settings name (EVVAVIO_PLUGIN_PAY); without one they do
 * nothing.
 */
public class EvvaVioPay {
	private static EvvaVioPay instance;
	private IPay payPlugin;

	public static EvvaVioPay getInstance() {
		if (instance == null) {
			instance = new EvvaVioPay();
		}
		return instance;
	}

	private EvvaVioPay() {
	}

	public void init() {
		this.payPlugin = (IPay) PluginFactory.getInstance().initPlugin("EVVAVIO_PLUGIN_PAY");
	}

	public void pay(YHPayParams data) {
		if (this.payPlugin != null)
			this.payPlugin.pay(data);
	}
}
