// 替代品（stubs/）：微信SDK（分享与登录服务）的替身。
package com.tencent.mm.sdk.modelbase;

// 微信返回的结果
public class BaseResp {

	/**
	 * The real ErrCode also defines failure codes such as ERR_USER_CANCEL.
	 */
	public interface ErrCode {
		int ERR_OK = 0;
	}

	public int errCode;
}
