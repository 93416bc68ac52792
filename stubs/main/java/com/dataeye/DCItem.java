// 替代品（stubs/）：DataEye 统计SDK，每个事件连同参数写入日志。
package com.dataeye;

import android.util.Log;

public class DCItem {

	public static void buy(String itemId, String itemType, int itemCount, long virtualCurrency,
			String currencyType, String consumePoint) {
		Log.i("DataEye", "DCItem.buy " + itemId + "," + itemType + "," + itemCount + ","
				+ virtualCurrency + "," + currencyType + "," + consumePoint);
	}

	public static void buyInLevel(String itemId, String itemType, int itemCount, int virtualCurrency,
			String currencyType, String consumePoint, String levelId) {
		Log.i("DataEye", "DCItem.buyInLevel " + itemId + "," + itemType + "," + itemCount + ","
				+ virtualCurrency + "," + currencyType + "," + consumePoint + "," + levelId);
	}

	public static void get(String itemId, String itemType, int itemCount, String reason) {
		Log.i("DataEye", "DCItem.get " + itemId + "," + itemType + "," + itemCount + "," + reason);
	}

	public static void consume(String itemId, String itemType, int itemCount, String reason) {
		Log.i("DataEye", "DCItem.consume " + itemId + "," + itemType + "," + itemCount + "," + reason);
	}
}
