package com.evvavio.sdk;

/**
 * The channel's sign-in plugin, created by EvvaVioUser from the class named in the settings.
 */
public interface IUser {
	void login();

	void exit();

	void switchLogin();

	void submitExtraData(UserExtraData data);
}
