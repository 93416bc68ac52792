// 替代品（stubs/）：沃陈支付SDK的计费替身，默认未支付。
package com.tvpay.listener;

public interface IWCPayInitCallBack {

	void onInitFinish(int result, String msg);
}
