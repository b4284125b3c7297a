package com.evvavio.sdk.verify;

import com.evvavio.sdk.YHLogger;
import com.evvavio.sdk.YHSDK;

import org.json.JSONObject;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

/**
 * The channel's token check at YHSDK.getAuthURL().
 */
public class EvvaVioVerify {
	/**
	 * Posts {"appID","channelID","extension": the channel's login result} and turns the answer
	 * ({"state":1,"data":{"userID","sdkUserID","token","extension"}}) into a token. Runs off the
	 * main thread (network). A refusal, bad answer or network error gives a failed token, never
	 * null.
	 */
	public static UToken auth(String result) {
		try {
			JSONObject body = new JSONObject();
			body.put("appID", YHSDK.getInstance().getAppID());
			body.put("channelID", YHSDK.getInstance().getCurrChannel());
			body.put("extension", result);
			HttpURLConnection connection = (HttpURLConnection) new URL(YHSDK.getInstance().getAuthURL()).openConnection();
			connection.setRequestMethod("POST");
			connection.setDoOutput(true);
			connection.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
			OutputStream out = connection.getOutputStream();
			out.write(body.toString().getBytes("UTF-8"));
			out.close();
			InputStream in = connection.getInputStream();
			JSONObject answer = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
			in.close();
			if (answer.optInt("state") != 1) {
				YHLogger.getInstance().i("auth refused: " + answer.optString("msg"));
				return new UToken();
			}
			JSONObject data = answer.getJSONObject("data");
			return new UToken(data.getInt("userID"), data.getString("sdkUserID"), data.getString("token"),
					data.getString("extension"));
		} catch (Exception e) {
			YHLogger.getInstance().i("auth failed: " + e);
			return new UToken();
		}
	}
}
