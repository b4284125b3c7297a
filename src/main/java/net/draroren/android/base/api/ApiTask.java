/*
 * Performs one POST in BackgroundTask's background step: params[0] is the address and params[1] is
 * the JSON body, as ApiManager.post passes them. Any Exception becomes status 1, so doInBackground
 * always returns an ApiResult for onPostExecute to hand to the callback.
 */
package net.draroren.android.base.api;

import net.draroren.android.base.core.BackgroundTask;
import net.draroren.android.base.interfaces.ResultCallback;
import net.draroren.android.base.log.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Posts one JSON body to one address and reads the JSON answer. A network failure or an answer
 * that is not the API's form becomes status 1 with the reason.
 */
class ApiTask extends BackgroundTask
{
	final ResultCallback callback;

	ApiTask(ResultCallback callback)
	{
		this.callback = callback;
	}

	protected Object doInBackground(Object[] params)
	{
		ApiResult result = new ApiResult();
		HttpURLConnection connection = null;
		try
		{
			connection = (HttpURLConnection) new URL((String) params[0]).openConnection();
			// Ten seconds each for connecting and reading; a timeout throws into the catch below.
			connection.setConnectTimeout(10000);
			connection.setReadTimeout(10000);
			connection.setRequestMethod("POST");
			connection.setDoOutput(true);
			connection.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
			OutputStream out = connection.getOutputStream();
			out.write(((String) params[1]).getBytes("UTF-8"));
			out.close();

			InputStream in = connection.getInputStream();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int n;
			// The whole answer is buffered before decoding, so a UTF-8 character split across two
			// 4 KB reads still decodes correctly.
			while ((n = in.read(buffer)) != -1)
			{
				body.write(buffer, 0, n);
			}
			in.close();

			JSONObject answer = new JSONObject(body.toString("UTF-8"));
			// A missing or non-numeric status throws and fails the call; message, error_code and
			// data default to an empty string, 0 and null.
			result.setStatus(answer.getInt("status"));
			result.setMessage(answer.optString("message"));
			result.setErrorCode(answer.optInt("error_code"));
			result.setData(answer.optJSONObject("data"));
			// Makes getData non-null whenever status is 0.
			if (result.getStatus() == 0 && result.getData() == null)
			{
				throw new JSONException("no data in " + answer);
			}
		}
		catch (Exception e)
		{
			LogUtil.error("ymfxsdk_", ApiTask.class, e);
			// errorCode is not reset here: if only the data check threw, the server's error_code
			// stays beside status 1.
			result.setStatus(1);
			result.setData(null);
			result.setMessage(e.toString());
		}
		finally
		{
			if (connection != null)
			{
				connection.disconnect();
			}
		}
		return result;
	}

	protected void onPostExecute(Object result)
	{
		callback.onResult((ApiResult) result);
	}
}
