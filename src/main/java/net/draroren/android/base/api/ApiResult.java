package net.draroren.android.base.api;

import org.json.JSONObject;

/**
 * One answer of the YM API: status 0 is success, with the answer's data; any other status carries
 * the reason in the message.
 */
public class ApiResult
{
	private int status;
	private JSONObject data;
	private String message;
	private int errorCode;

	public int getStatus()
	{
		return status;
	}

	public void setStatus(int status)
	{
		this.status = status;
	}

	public JSONObject getData()
	{
		return data;
	}

	public void setData(JSONObject data)
	{
		this.data = data;
	}

	public String getMessage()
	{
		return message;
	}

	public void setMessage(String message)
	{
		this.message = message;
	}

	public int getErrorCode()
	{
		return errorCode;
	}

	public void setErrorCode(int errorCode)
	{
		this.errorCode = errorCode;
	}
}
