package com.evvavio.sdk.verify;

/**
 * The channel token check's answer: a successful one carries the user and the issued token, a
 * failed one nothing.
 */
public class UToken {
	private boolean suc;
	private int userID;
	private String sdkUserID;
	private String token;
	private String extension;

	/**
	 * A failed check.
	 */
	public UToken() {
		this.suc = false;
	}

	public UToken(int userID, String sdkUserID, String token, String extension) {
		this.suc = true;
		this.userID = userID;
		this.sdkUserID = sdkUserID;
		this.token = token;
		this.extension = extension;
	}

	public boolean isSuc() {
		return this.suc;
	}

	public int getUserID() {
		return this.userID;
	}

	public String getSdkUserID() {
		return this.sdkUserID;
	}

	public String getToken() {
		return this.token;
	}

	public String getExtension() {
		return this.extension;
	}
}
