/*
 * Receives WeChat's result intent, reports through SDKHelper.onCShareResultResult whether it was
 * ERR_OK, then finishes.
 */
package com.yingzheng.jlkt3.wxapi;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.SDKHelper;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

// 微信回调界面：把分享结果通知native层
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

	private static final String LOGTAG = "SDK";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// handleIntent hands a response to onResp, which reports it and closes the activity.
		IWXAPI api = WXAPIFactory.createWXAPI(this, SDKHelper.WX_APP_ID, false);
		api.handleIntent(getIntent(), this);
	}

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		Log.i(LOGTAG, "WXEntryActivity--errCode->" + resp.errCode);
		// Any other code, such as -2, reports false.
		SDKHelper.onCShareResultResult(resp.errCode == BaseResp.ErrCode.ERR_OK);
		finish();
	}
}
