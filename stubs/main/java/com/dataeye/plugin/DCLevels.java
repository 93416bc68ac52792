// 替代品（stubs/）：DataEye 统计SDK，每个事件连同参数写入日志。
package com.dataeye.plugin;

import android.util.Log;

public class DCLevels {

	public static void begin(String levelId) {
		Log.i("DataEye", "DCLevels.begin " + levelId);
	}

	public static void complete(String levelId) {
		Log.i("DataEye", "DCLevels.complete " + levelId);
	}

	public static void fail(String levelId, String reason) {
		Log.i("DataEye", "DCLevels.fail " + levelId + "," + reason);
	}
}
