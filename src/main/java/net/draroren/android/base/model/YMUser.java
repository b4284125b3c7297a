/*
 * Holds five strings for a user: open id, session, token, SDK name and chnUserName. They are set
 * together through the five-argument constructor or one at a time through the setters.
 */
package net.draroren.android.base.model;

public class YMUser
{
	private String SDKName;
	private String chnUserName;
	private String openId;
	private String session;
	private String token;

	/**
	 * Leaves every field null; callers fill them through the setters, and a getter returns null
	 * for any field not yet set.
	 */
	public YMUser()
	{
	}

	public YMUser(String openId, String session, String token, String SDKName, String chnUserName)
	{
		this.openId = openId;
		this.session = session;
		this.token = token;
		this.SDKName = SDKName;
		this.chnUserName = chnUserName;
	}

	public String getChnUserName()
	{
		return this.chnUserName;
	}

	public String getOpenId()
	{
		return this.openId;
	}

	public String getSDKName()
	{
		return this.SDKName;
	}

	public String getSession()
	{
		return this.session;
	}

	public String getToken()
	{
		return this.token;
	}

	public void setChnUserName(String chnUserName)
	{
		this.chnUserName = chnUserName;
	}

	public void setOpenId(String openId)
	{
		this.openId = openId;
	}

	public void setSDKName(String SDKName)
	{
		this.SDKName = SDKName;
	}

	public void setSession(String session)
	{
		this.session = session;
	}

	public void setToken(String token)
	{
		this.token = token;
	}
}
