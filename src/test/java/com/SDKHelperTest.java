/*
 * Covers what starting AppActivity sets up, the login callback, both buttons of the exit dialog
 * and the toast for a refused activation result.
 */
package com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;

import com.yingzheng.jlkt3.AppActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

// 启动、登录、退出和兑换结果
@RunWith(RobolectricTestRunner.class)
public class SDKHelperTest {

	@Before
	public void setUp() {
		Robolectric.buildActivity(AppActivity.class).setup();
		ShadowSDKHelper.reset();
	}

	@Test
	public void startRegistersWeChatAndInitsPayThenLogsIn() {
		// Building the activity in setUp registers the WeChat app id and initializes the payment
		// SDK, each seen as the first log under its tag.
		assertEquals("registerApp " + SDKHelper.WX_APP_ID, ShadowLog.getLogsForTag("WeChat").get(0).msg);
		assertEquals("init", ShadowLog.getLogsForTag("WoCheng").get(0).msg);

		// Even an empty login argument reports success to the native layer.
		SDKHelper.getInstance().Login("");
		assertEquals(Boolean.TRUE, ShadowSDKHelper.loginResult);
	}

	@Test
	public void exitCancelDoesNothingConfirmExits() {
		SDKHelper.getInstance().LoginOut();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("退出游戏", shadowOf(dialog).getTitle().toString());
		// The positive button cancels here, reaching neither the native callback nor DataEye.
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();// 取消
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(ShadowSDKHelper.loginOutResult);
		assertTrue(ShadowLog.getLogsForTag("DataEye").isEmpty());

		SDKHelper.getInstance().LoginOut();
		// Confirming reports exit to native, calls the payment SDK's exit and logs DataEye's exit
		// event.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();// 确定
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Boolean.TRUE, ShadowSDKHelper.loginOutResult);
		assertEquals("exit", ShadowLog.getLogsForTag("WoCheng").get(1).msg);
		assertEquals("DCAgent.onKillProcessOrExit", ShadowLog.getLogsForTag("DataEye").get(0).msg);
	}

	@Test
	public void activationResultToastsOnlyWhenRefused() {
		// A leading 1 means accepted and shows nothing; a leading 0 shows the already-claimed
		// message.
		SDKHelper.getInstance().SendActivationResult("1#1001");
		assertEquals(0, ShadowToast.shownToastCount());

		SDKHelper.getInstance().SendActivationResult("0#1001");
		assertEquals("您已领取过该类型礼包", ShadowToast.getTextOfLatestToast());
	}
}
