/*
 * Plain value holder for a game role: id, name, level, balance, server id and name, a part name
 * and a VIP string, all set through the constructor and changeable by setters. Only the balance is
 * an int; level and VIP are kept as strings, and nothing here checks their form.
 */
package net.draroren.android.base.model;

public class YMGameRoleInfo
{
	/**
	 * Three int codes, 1 to 3, declared on this class; no code in this class reads them, so any
	 * meaning they carry comes from the callers that pass them along.
	 */
	public static final int AT_CREATE_ROLE = 3;
	public static final int AT_LEVEL_UP = 2;
	public static final int AT_LOGIN_GAME = 1;
	private int mBalance;
	private String mPartName;
	private String mRoleId;
	private String mRoleLevel;
	private String mRoleName;
	private String mSvrName;
	private String mSvrid;
	private String mVIP;

	public YMGameRoleInfo(String roleId, String roleName, String roleLevel, int balance, String svrid, String svrName, String partName, String VIP)
	{
		this.mRoleId = roleId;
		this.mRoleName = roleName;
		this.mRoleLevel = roleLevel;
		this.mBalance = balance;
		this.mSvrid = svrid;
		this.mSvrName = svrName;
		this.mPartName = partName;
		this.mVIP = VIP;
	}

	public int getBalance()
	{
		return this.mBalance;
	}

	public String getPartName()
	{
		return this.mPartName;
	}

	public String getRoleId()
	{
		return this.mRoleId;
	}

	public String getRoleLevel()
	{
		return this.mRoleLevel;
	}

	public String getRoleName()
	{
		return this.mRoleName;
	}

	public String getSvrName()
	{
		return this.mSvrName;
	}

	public String getSvrid()
	{
		return this.mSvrid;
	}

	public String getVIP()
	{
		return this.mVIP;
	}

	public void setBalance(int balance)
	{
		this.mBalance = balance;
	}

	public void setPartName(String partName)
	{
		this.mPartName = partName;
	}

	public void setRoleId(String roleId)
	{
		this.mRoleId = roleId;
	}

	public void setRoleLevel(String roleLevel)
	{
		this.mRoleLevel = roleLevel;
	}

	public void setRoleName(String roleName)
	{
		this.mRoleName = roleName;
	}

	public void setSvrName(String svrName)
	{
		this.mSvrName = svrName;
	}

	public void setSvrid(String svrid)
	{
		this.mSvrid = svrid;
	}

	public void setVIP(String VIP)
	{
		this.mVIP = VIP;
	}

	public String toString()
	{
		// Builds a one-line dump of every field, with string fields in single quotes and the
		// balance without them; a null string prints as null.
		return "mRoleId='" + this.mRoleId + "', mRoleName='" + this.mRoleName + "', mRoleLevel='" + this.mRoleLevel + "', mBalance=" + this.mBalance + ", mSvrid='" + this.mSvrid + "', mSvrName='" + this.mSvrName + "', mPartName='" + this.mPartName + "', mVIP='" + this.mVIP + "'";
	}
}
