// 替代品（stubs/）：微信SDK（分享与登录服务）的替身。
package com.tencent.mm.sdk.modelmsg;

// 网页类型的分享内容
public class WXWebpageObject {

	/**
	 * In the WeChat SDK this class implements WXMediaMessage.IMediaObject; this stub implements no
	 * interface.
	 */
	public String webpageUrl;
}
