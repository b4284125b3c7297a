/*
 * Receives logout and login answers; handleResult passes the login parameter back as param.
 */
package net.draroren.android.base.interfaces;

import net.draroren.android.base.model.YMUser;

public interface YMUserListener {
	public void onLogout(Object param);

	public void onLoginSuccess(YMUser user, Object param);

	public void onLoginFailed(String msg, Object param);
}
