/*
 * Plain role-data holder: the game fills it through setters, and EvvaVioUser.submitExtraData
 * passes it unchanged to the user plugin if init created one. Nothing here assigns defaults or
 * checks values, so unset int fields read 0 and unset strings read null.
 */
package com.evvavio.sdk;

/**
 * The role data the game reports to the channel (data type 2 create role, 3 enter game, 4 level up, 5 exit).
 */
public class UserExtraData {
	/**
	 * Any int is stored; it is not checked against the codes in the class comment.
	 */
	private int dataType;
	private int serverID;
	private String serverName;
	private String roleID;
	private String roleName;
	/**
	 * Held as text, unlike the int role level in YHPayParams, so a value taken from one needs
	 * converting for the other.
	 */
	private String roleLevel;
	private int moneyNum;
	private String roleGameName;
	private String gameName;

	public int getDataType() {
		return this.dataType;
	}

	public void setDataType(int dataType) {
		this.dataType = dataType;
	}

	public int getServerID() {
		return this.serverID;
	}

	public void setServerID(int serverID) {
		this.serverID = serverID;
	}

	public String getServerName() {
		return this.serverName;
	}

	public void setServerName(String serverName) {
		this.serverName = serverName;
	}

	public String getRoleID() {
		return this.roleID;
	}

	public void setRoleID(String roleID) {
		this.roleID = roleID;
	}

	public String getRoleName() {
		return this.roleName;
	}

	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}

	public String getRoleLevel() {
		return this.roleLevel;
	}

	public void setRoleLevel(String roleLevel) {
		this.roleLevel = roleLevel;
	}

	public int getMoneyNum() {
		return this.moneyNum;
	}

	public void setMoneyNum(int moneyNum) {
		this.moneyNum = moneyNum;
	}

	public String getRoleGameName() {
		return this.roleGameName;
	}

	public void setRoleGameName(String roleGameName) {
		this.roleGameName = roleGameName;
	}

	public String getGameName() {
		return this.gameName;
	}

	public void setGameName(String gameName) {
		this.gameName = gameName;
	}
}
