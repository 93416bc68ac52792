// 替代品（stubs/）：微信SDK（分享与登录服务）的替身。
// sendReq 把请求写入日志（tag WeChat）并返回 true；handleIntent 把 intent 中附带的
// 结果（int 类型的 extra "wx_err_code"）交给回调的 onResp。
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;

public class WXAPIFactory {

	private static final String LOGTAG = "WeChat";

	/**
	 * Ignores all three arguments; the real factory binds the API to the app id.
	 */
	public static IWXAPI createWXAPI(Context context, final String appId, boolean checkSignature) {
		return new IWXAPI() {
			@Override
			public boolean registerApp(String id) {
				Log.i(LOGTAG, "registerApp " + id);
				return true;
			}

			@Override
			public boolean sendReq(BaseReq req) {
				// Only logged; the real SDK passes it to WeChat.
				StringBuilder sb = new StringBuilder("sendReq " + req.transaction);
				if (req instanceof SendMessageToWX.Req) {
					SendMessageToWX.Req sendReq = (SendMessageToWX.Req) req;
					WXMediaMessage msg = sendReq.message;
					sb.append(" scene=").append(sendReq.scene)
							.append(" url=").append(msg.mediaObject.webpageUrl)
							.append(" title=").append(msg.title)
							.append(" description=").append(msg.description)
							.append(" thumb=").append(msg.thumbData == null ? 0 : msg.thumbData.length);
				}
				Log.i(LOGTAG, sb.toString());
				return true;
			}

			@Override
			public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
				if (intent == null || !intent.hasExtra("wx_err_code")) {
					return false;
				}
				BaseResp resp = new BaseResp();
				resp.errCode = intent.getIntExtra("wx_err_code", 0);
				handler.onResp(resp);
				return true;
			}
		};
	}
}
