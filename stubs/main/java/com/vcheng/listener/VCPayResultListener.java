// 替代品（stubs/）：沃陈支付SDK的计费替身，默认未支付。
package com.vcheng.listener;

public interface VCPayResultListener {

	void onSuccess(String msg);

	void onCanceled(String msg);

	void onFailed(String errCode, String msg);
}
