package com.evvavio.sdk.stub;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;
import android.widget.EditText;

import com.evvavio.sdk.IPay;
import com.evvavio.sdk.IUser;
import com.evvavio.sdk.UserExtraData;
import com.evvavio.sdk.YHPayParams;
import com.evvavio.sdk.YHSDK;

/**
 * Stand-in for the channel's own SDK, named in the settings as the user and pay plugin: its sign-in
 * screen (a plain dialog asking for an account name), its exit confirmation, its account switch, its
 * upload of role data (logged field by field under the tag "channel") and its billing, which answers
 * unpaid unless a test has set {@link #paid}.
 */
public class ChannelPlugin implements IUser, IPay {
	private static final String TAG = "channel";

	/** Whether the billing answers paid; false unless a test sets it. */
	public static boolean paid = false;

	@Override
	public void login() {
		Activity activity = YHSDK.getInstance().getContext();
		final EditText account = new EditText(activity);
		new AlertDialog.Builder(activity)
				.setTitle("Sign in")
				.setMessage("Account name")
				.setView(account)
				.setPositiveButton("OK", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						YHSDK.getInstance().onLoginResult(account.getText().toString());
					}
				})
				.show();
	}

	@Override
	public void exit() {
		new AlertDialog.Builder(YHSDK.getInstance().getContext())
				.setMessage("Quit the game?")
				.setPositiveButton("Quit", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						YHSDK.getInstance().onSureQuitResult();
					}
				})
				.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						YHSDK.getInstance().onCancelQuitResult();
					}
				})
				.show();
	}

	@Override
	public void switchLogin() {
		YHSDK.getInstance().onLogout();
	}

	@Override
	public void submitExtraData(UserExtraData data) {
		Log.i(TAG, "DataType=" + data.getDataType());
		Log.i(TAG, "ServerID=" + data.getServerID());
		Log.i(TAG, "ServerName=" + data.getServerName());
		Log.i(TAG, "RoleID=" + data.getRoleID());
		Log.i(TAG, "RoleName=" + data.getRoleName());
		Log.i(TAG, "RoleLevel=" + data.getRoleLevel());
		Log.i(TAG, "MoneyNum=" + data.getMoneyNum());
		Log.i(TAG, "RoleGameName=" + data.getRoleGameName());
		Log.i(TAG, "GameName=" + data.getGameName());
	}

	@Override
	public void pay(YHPayParams data) {
		Log.i(TAG, "pay ProductName=" + data.getProductName() + " Price=" + data.getPrice() + " BuyNum=" + data.getBuyNum()
				+ " RoleId=" + data.getRoleId() + " ServerId=" + data.getServerId() + " Extension=" + data.getExtension());
		if (paid) {
			YHSDK.getInstance().onResult(10, "paid");
		} else {
			YHSDK.getInstance().onResult(11, "not paid");
		}
	}
}
