package com.evvavio.sdk.stub;

import com.evvavio.sdk.SDKParams;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the servers the app talks to, all on 127.0.0.1 and the port of EVVAVIO_AUTH_URL: the
 * channel's token check (EVVAVIO_AUTH_URL), the YM API (YM_API_URL + "/verifyToken" and "/createOrder")
 * and the game's newest version (EVVAVIO_VERSION_URL, answered from SERVER_NEWEST_VERSION_CODE/_URL).
 * Every answer is computed from the request and what this server issued before (tokens, order numbers).
 */
public class LocalServer {
	private interface Answer {
		JSONObject to(JSONObject request) throws JSONException;
	}

	private static HttpServer server;
	/** channel token issued -> account name */
	private static final Map<String, String> tokens = new ConcurrentHashMap<String, String>();
	/** account name -> channel user id */
	private static final Map<String, Integer> users = new ConcurrentHashMap<String, Integer>();
	private static final AtomicInteger orders = new AtomicInteger();
	private static final int COINS_PER_YUAN = 10;

	/** Starts the server once; later calls do nothing. */
	public static synchronized void start(final SDKParams params) {
		if (server != null) {
			return;
		}
		try {
			URI auth = URI.create(params.getString("EVVAVIO_AUTH_URL"));
			String api = URI.create(params.getString("YM_API_URL")).getPath();
			server = HttpServer.create(new InetSocketAddress("127.0.0.1", auth.getPort()), 0);
			serve(auth.getPath(), LocalServer::auth);
			serve(api + "/verifyToken", LocalServer::verifyToken);
			serve(api + "/createOrder", LocalServer::createOrder);
			serve(URI.create(params.getString("EVVAVIO_VERSION_URL")).getPath(), request -> new JSONObject()
					.put("versionCode", params.getInt("SERVER_NEWEST_VERSION_CODE"))
					.put("url", params.getString("SERVER_NEWEST_VERSION_URL")));
			server.start();
		} catch (IOException e) {
			throw new IllegalStateException("server stand-in did not start", e);
		}
	}

	/** {"appID","channelID","extension": account} -> a token for a non-empty account. */
	private static JSONObject auth(JSONObject request) throws JSONException {
		String account = request.optString("extension");
		if (account.isEmpty()) {
			return new JSONObject().put("state", 0).put("msg", "empty account");
		}
		users.putIfAbsent(account, users.size() + 1);
		String token = UUID.randomUUID().toString();
		tokens.put(token, account);
		return new JSONObject().put("state", 1).put("data", new JSONObject()
				.put("userID", users.get(account).intValue())
				.put("sdkUserID", account)
				.put("token", token)
				.put("extension", account));
	}

	/** {"app_id","type","token": channel token} -> the YM user behind a token issued by auth. */
	private static JSONObject verifyToken(JSONObject request) throws JSONException {
		String account = tokens.get(request.optString("token"));
		if (account == null) {
			return new JSONObject().put("status", 1).put("message", "unknown token").put("error_code", 1002);
		}
		return ok(new JSONObject()
				.put("openid", "ym" + users.get(account))
				.put("session", UUID.randomUUID().toString())
				.put("token", UUID.randomUUID().toString())
				.put("chn_user_name", account));
	}

	/** An order for a role and an amount (in fen) above 0 gets the next number. */
	private static JSONObject createOrder(JSONObject request) throws JSONException {
		int amount = request.optInt("amount");
		String role = request.optString("role_id");
		if (amount <= 0) {
			return new JSONObject().put("status", 1).put("message", "amount must be above 0: " + amount);
		}
		if (role.isEmpty()) {
			return new JSONObject().put("status", 1).put("message", "no role_id");
		}
		String orderId = request.optString("app_id") + "-" + orders.incrementAndGet();
		return ok(new JSONObject()
				.put("order_id", orderId)
				.put("exchange_rate", String.valueOf(COINS_PER_YUAN))
				.put("order_info", "order " + orderId + ": " + amount + " fen, " + amount * COINS_PER_YUAN / 100
						+ " coins for role " + role + " on server " + request.optString("svr_id")));
	}

	private static JSONObject ok(JSONObject data) throws JSONException {
		return new JSONObject().put("status", 0).put("message", "ok").put("data", data);
	}

	/** JSON in (an empty body reads as {}), JSON out with 200; a body that is not JSON gets 400. */
	private static void serve(String path, final Answer answer) {
		server.createContext(path, exchange -> {
			String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
			byte[] out;
			try {
				out = answer.to(body.trim().isEmpty() ? new JSONObject() : new JSONObject(body)).toString()
						.getBytes(StandardCharsets.UTF_8);
				exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
				exchange.sendResponseHeaders(200, out.length);
			} catch (JSONException e) {
				out = String.valueOf(e.getMessage()).getBytes(StandardCharsets.UTF_8);
				exchange.sendResponseHeaders(400, out.length);
			}
			OutputStream stream = exchange.getResponseBody();
			stream.write(out);
			stream.close();
		});
	}
}
