// 替代品（stubs/）：DataEye 统计SDK，每个事件连同参数写入日志。
package com.dataeye;

import android.util.Log;

public class DCVirtualCurrency {

	public static void paymentSuccess(String orderId, String itemId, int amount, String currencyType,
			String paymentType) {
		Log.i("DataEye", "DCVirtualCurrency.paymentSuccess " + orderId + "," + itemId + "," + amount + ","
				+ currencyType + "," + paymentType);
	}
}
