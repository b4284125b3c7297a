/*
 * Base order data shared by YMChargeInfo and YMPayInfo: a role, callback info and a description
 * set in the constructor, plus an optional JSON extra-data object that only a setter fills.
 */
package net.draroren.android.base.model;

import org.json.JSONObject;

public class YMOrderInfo
{
	private String mCallBackInfo;
	private String mDesc;
	/**
	 * The constructor does not set this, so getExtraData returns null until setExtraData is
	 * called.
	 */
	private JSONObject mExtraData;
	private YMGameRoleInfo mYMGameRoleInfo;

	public YMOrderInfo(YMGameRoleInfo gameRoleInfo, String callBackInfo, String desc)
	{
		this.mYMGameRoleInfo = gameRoleInfo;
		this.mCallBackInfo = callBackInfo;
		this.mDesc = desc;
	}

	public String getCallBackInfo()
	{
		return this.mCallBackInfo;
	}

	public String getDesc()
	{
		return this.mDesc;
	}

	public JSONObject getExtraData()
	{
		return this.mExtraData;
	}

	public YMGameRoleInfo getYMGameRoleInfo()
	{
		return this.mYMGameRoleInfo;
	}

	public void setCallBackInfo(String callBackInfo)
	{
		this.mCallBackInfo = callBackInfo;
	}

	public void setDesc(String desc)
	{
		this.mDesc = desc;
	}

	public void setExtraData(JSONObject extraData)
	{
		this.mExtraData = extraData;
	}

	public void setYMGameRoleInfo(YMGameRoleInfo gameRoleInfo)
	{
		this.mYMGameRoleInfo = gameRoleInfo;
	}

	public String toString()
	{
		// Leaves out the extra data and calls toString on the role, so the role must be non-null
		// here.
		return "mCallBackInfo='" + this.mCallBackInfo + "', mDesc='" + this.mDesc + "', " + this.mYMGameRoleInfo.toString();
	}
}
