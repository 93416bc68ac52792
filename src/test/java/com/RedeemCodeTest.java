/*
 * Tests the redeem-code dialog end to end: SDKHelper sends the typed code to the local GameServer
 * and turns the reply into a toast and, on success, native activation data.
 */
package com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.widget.EditText;

import com.yingzheng.jlkt3.AppActivity;
import com.yingzheng.jlkt3.R;

import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

// 兑换码：对话框 -> 游戏服务器 -> native 层
@RunWith(RobolectricTestRunner.class)
public class RedeemCodeTest {

	private GameServer server;
	private AppActivity activity;

	@Before
	public void setUp() throws Exception {
		server = new GameServer();
		System.setProperty("game.server", server.url());
		activity = Robolectric.buildActivity(AppActivity.class).setup().get();
		ShadowSDKHelper.reset();
	}

	@After
	public void tearDown() {
		server.stop();
	}

	// 输入兑换码并按确定，等待提示出现
	private String redeem(String code) throws InterruptedException {
		// Counting toasts first lets the wait detect a new toast even when its text repeats the
		// previous one.
		int toasts = ShadowToast.shownToastCount();
		SDKHelper.getInstance().InputActivation();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("兑换码", shadowOf(dialog).getTitle().toString());
		((EditText) dialog.findViewById(R.id.et_redeemcode)).setText(code);
		// The negative button confirms in this dialog.
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		// The reply comes asynchronously; idling the main looper runs posted work such as the
		// toast, for at most 100 rounds of 50 ms.
		for (int i = 0; i < 100 && ShadowToast.shownToastCount() == toasts; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return ShadowToast.getTextOfLatestToast();
	}

	@Test
	public void goodCodeThenUsedThenUnknown() throws Exception {
		// This id must come back as the uuid request parameter.
		shadowOf((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("860000000000001");

		assertEquals("兑换成功，获得物品3001", redeem("GIFT2024"));
		String data = ShadowSDKHelper.activationData;
		// Item, timestamp, signature and code from the server reply, joined with '+'.
		assertTrue(data, data.matches("3001\\+\\d+\\+\\w+\\+GIFT2024"));
		Map<String, String> request = server.cdkeyRequests.get(0);
		assertEquals("1001", request.get("unionId"));
		assertEquals("860000000000001", request.get("uuid"));
		shadowOf(Looper.getMainLooper()).idle();
		// Running queued main-thread work must leave the most recently created dialog closed.
		assertFalse(ShadowDialog.getLatestDialog().isShowing());

		// Cleared so the final assertNull shows that refused codes never reach the native
		// callback.
		ShadowSDKHelper.reset();
		assertEquals("您输入的兑换码已经被使用", redeem("GIFT2024"));
		assertEquals("您输入的兑换码无效", redeem("NOSUCHCODE"));
		assertNull(ShadowSDKHelper.activationData);
	}

	@Test
	public void emptyCodeSendsNothing() throws Exception {
		assertEquals("请输入兑换码", redeem(""));
		assertTrue(server.cdkeyRequests.isEmpty());
	}

	@Test
	public void noServer() throws Exception {
		// With the server stopped the connection fails and is reported as a toast.
		server.stop();
		assertEquals("无法连接到服务器", redeem("GIFT2024"));
	}
}
