// 替代品（stubs/）：native 游戏层的替身。游戏本体是 native 代码，这里不重建；
// 这个 Robolectric shadow 实现 SDKHelper 的五个 native 方法，记录每个方法最后收到的值并写入日志（tag Native）。
package com;

import android.util.Log;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(SDKHelper.class)
public class ShadowSDKHelper {

	private static final String LOGTAG = "Native";

	public static volatile Boolean shareResult;
	public static volatile String payResult;
	public static volatile Boolean loginResult;
	public static volatile Boolean loginOutResult;
	public static volatile String activationData;

	public static void reset() {
		shareResult = null;
		payResult = null;
		loginResult = null;
		loginOutResult = null;
		activationData = null;
	}

	@Implementation
	public static void onCShareResultResult(boolean result) {
		Log.i(LOGTAG, "onCShareResultResult " + result);
		shareResult = result;
	}

	@Implementation
	public static void onCPayResult(String chargeData) {
		Log.i(LOGTAG, "onCPayResult " + chargeData);
		payResult = chargeData;
	}

	@Implementation
	public static void onCLoginResult(boolean result) {
		Log.i(LOGTAG, "onCLoginResult " + result);
		loginResult = result;
	}

	@Implementation
	public static void onCLoginOutResult(boolean result) {
		Log.i(LOGTAG, "onCLoginOutResult " + result);
		loginOutResult = result;
	}

	@Implementation
	public static void onCGetActivationData(String data) {
		Log.i(LOGTAG, "onCGetActivationData " + data);
		activationData = data;
	}
}
