// 替代品（stubs/）：游戏服务器的简单替身，在 127.0.0.1 的空闲端口上运行（JDK 的 com.sun.net.httpserver）。
// /jlktcdkey/ 兑换码：未使用的码返回 0 并记为已使用，已使用的返回 2，不存在的返回 1；/logs/ 保存收到的每条 log。
package com;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

public class GameServer {

	// 兑换码 -> 物品
	private final Map<String, String> codes = new HashMap<String, String>();
	private final Set<String> usedCodes = new HashSet<String>();
	public final List<Map<String, String>> cdkeyRequests = new CopyOnWriteArrayList<Map<String, String>>();
	public final List<String> logs = new CopyOnWriteArrayList<String>();
	private final HttpServer server;

	public GameServer() throws IOException {
		codes.put("GIFT2024", "3001");
		codes.put("VIP888", "3002");
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/jlktcdkey/", exchange -> {
			Map<String, String> params = query(exchange);
			cdkeyRequests.add(params);
			answer(exchange, redeem(params.get("cdkey")));
		});
		server.createContext("/logs/", exchange -> {
			logs.add(query(exchange).get("log"));
			answer(exchange, "ok");
		});
		server.start();
	}

	public String url() {
		return "http://127.0.0.1:" + server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	private synchronized String redeem(String cdkey) {
		Map<String, Object> json = new HashMap<String, Object>();
		String item = codes.get(cdkey);
		json.put("retcode", item == null ? "1" : usedCodes.add(cdkey) ? "0" : "2");
		if (json.get("retcode").equals("0")) {
			int ts = (int) (System.currentTimeMillis() / 1000);
			json.put("item", item);
			json.put("ts", ts);
			json.put("sign", Integer.toHexString((item + ts + cdkey).hashCode()));
			json.put("cdkey", cdkey);
			json.put("desc", "兑换成功，获得物品" + item);
		}
		return new JSONObject(json).toString();
	}

	private static Map<String, String> query(HttpExchange exchange) {
		Map<String, String> params = new HashMap<String, String>();
		String query = exchange.getRequestURI().getRawQuery();
		if (query != null) {
			for (String pair : query.split("&")) {
				int index = pair.indexOf('=');
				params.put(URLDecoder.decode(pair.substring(0, index), StandardCharsets.UTF_8),
						URLDecoder.decode(pair.substring(index + 1), StandardCharsets.UTF_8));
			}
		}
		return params;
	}

	private static void answer(HttpExchange exchange, String body) throws IOException {
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		exchange.sendResponseHeaders(200, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}
}
