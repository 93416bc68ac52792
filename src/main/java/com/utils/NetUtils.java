/*
 * Performs a blocking HTTP GET with URL-encoded query parameters and returns the response body
 * decoded as UTF-8.
 */
package com.utils;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public class NetUtils {

	private static final String LOGTAG = "NetUtils";

	// GET请求，参数编码后拼在地址后；返回200时的内容，否则null；连不上时抛出异常
	public static String httpGet(String urlStr, Map<String, String> params) throws Exception {
		StringBuilder sb = new StringBuilder(urlStr);
		if (params != null && !params.isEmpty()) {
			sb.append('?');
			for (Map.Entry<String, String> entry : params.entrySet()) {
				sb.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
						.append(URLEncoder.encode(entry.getValue(), "UTF-8")).append('&');
			}
			// Removes the trailing '&': {a=1, b=x y} builds ?a=1&b=x+y& and ends as ?a=1&b=x+y.
			sb.setLength(sb.length() - 1);
		}
		Log.i(LOGTAG, "httpGet--url->" + sb);
		HttpURLConnection conn = (HttpURLConnection) new URL(sb.toString()).openConnection();
		try {
			// getResponseCode performs the connection, so an unreachable host throws here; any
			// non-200 status returns null without reading the body.
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return null;
			}
			try (InputStream in = conn.getInputStream()) {
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				byte[] buffer = new byte[1024];
				int len;
				while ((len = in.read(buffer)) != -1) {
					out.write(buffer, 0, len);
				}
				return new String(out.toByteArray(), StandardCharsets.UTF_8);
			}
		} finally {
			// Disconnects on the null return, on success and when reading throws.
			conn.disconnect();
		}
	}
}
