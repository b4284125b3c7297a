package com.evvavio.sdk;

/**
 * The channel's billing plugin, created by EvvaVioPay from the class named in the settings.
 */
public interface IPay {
	void pay(YHPayParams data);
}
