/*
 * Reads a UTF-8 asset text file into a map of trimmed key=value pairs; read failures are logged,
 * not thrown.
 */
package com.utils;

import android.content.Context;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class FileUtils {

	private static final String LOGTAG = "FileUtils";

	// 读取assets下的文本文件，每行 key=value
	public static Map<String, String> getAssetFile(Context context, String fileName) {
		Map<String, String> map = new HashMap<String, String>();
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(
				context.getAssets().open(fileName), StandardCharsets.UTF_8))) {
			String line;
			while ((line = reader.readLine()) != null) {
				int index = line.indexOf('=');
				// Splits at the first '=', so 'a = b=c' gives a→'b=c'; lines with no '=' or a
				// leading one are skipped, and a repeated key keeps its last value.
				if (index > 0) {
					map.put(line.substring(0, index).trim(), line.substring(index + 1).trim());
				}
			}
		} catch (IOException e) {
			Log.e(LOGTAG, "读取文件失败：" + fileName, e);
		}
		return map;
	}
}
