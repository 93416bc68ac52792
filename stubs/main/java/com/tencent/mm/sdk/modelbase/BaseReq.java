// 替代品（stubs/）：微信SDK（分享与登录服务）的替身。
package com.tencent.mm.sdk.modelbase;

// 发给微信的请求
public class BaseReq {

	/**
	 * Unlike the WeChat SDK, where BaseReq is abstract and also declares getType and checkArgs,
	 * this stub keeps only the transaction field.
	 */
	public String transaction;
}
