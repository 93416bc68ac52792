// 替代品（stubs/）：沃陈支付SDK的计费替身，默认未支付。
package com.vcheng.pay;

import android.app.Activity;
import android.util.Log;

import com.tvpay.listener.IWCPayInitCallBack;
import com.vcheng.listener.VCPayResultListener;

import java.util.HashMap;

public class VCCommonSdkInterface {

	private static final String LOGTAG = "WoCheng";

	private static boolean sPaid = false;

	// 仅供测试调用：设为 true 后支付成功
	public static void setPaid(boolean paid) {
		sPaid = paid;
	}

	public static void init(Activity activity, IWCPayInitCallBack callBack) {
		Log.i(LOGTAG, "init");
		callBack.onInitFinish(0, "初始化完成");
	}

	public static void pay(Activity activity, HashMap<String, Object> payParams, VCPayResultListener listener) {
		Log.i(LOGTAG, "pay " + payParams);
		if (sPaid) {
			listener.onSuccess("已支付");
		} else {
			listener.onFailed("-1", "未支付");
		}
	}

	public static void exit(Activity activity) {
		Log.i(LOGTAG, "exit");
	}
}
