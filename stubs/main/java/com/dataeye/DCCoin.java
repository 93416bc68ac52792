// 替代品（stubs/）：DataEye 统计SDK，每个事件连同参数写入日志。
package com.dataeye;

import android.util.Log;

public class DCCoin {

	public static void gain(String reason, String coinType, int gain, int total) {
		Log.i("DataEye", "DCCoin.gain " + reason + "," + coinType + "," + gain + "," + total);
	}

	public static void lost(String reason, String coinType, int lost, int total) {
		Log.i("DataEye", "DCCoin.lost " + reason + "," + coinType + "," + lost + "," + total);
	}

	public static void gainInLevel(String reason, String coinType, int gain, int total, String levelId) {
		Log.i("DataEye", "DCCoin.gainInLevel " + reason + "," + coinType + "," + gain + "," + total + "," + levelId);
	}
}
