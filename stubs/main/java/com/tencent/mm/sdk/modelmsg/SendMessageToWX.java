// 替代品（stubs/）：微信SDK（分享与登录服务）的替身。
package com.tencent.mm.sdk.modelmsg;

import com.tencent.mm.sdk.modelbase.BaseReq;

public class SendMessageToWX {

	/**
	 * Only the session and timeline scenes are defined here; the WeChat SDK also has a favorites
	 * scene.
	 */
	public static class Req extends BaseReq {
		// 会话（好友）
		public static final int WXSceneSession = 0;
		// 朋友圈
		public static final int WXSceneTimeline = 1;

		public WXMediaMessage message;
		public int scene;
	}
}
