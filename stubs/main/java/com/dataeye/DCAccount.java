// 替代品（stubs/）：DataEye 统计SDK，每个事件连同参数写入日志。
package com.dataeye;

import android.util.Log;

public class DCAccount {

	public static void setGender(int gender) {
		Log.i("DataEye", "DCAccount.setGender " + gender);
	}
}
