/*
 * Runs SDKHelper.PayMoney through the WoCheng payment SDK with a local GameServer, checking toast,
 * native pay result, DataEye event and server log.
 */
package com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.vcheng.pay.VCCommonSdkInterface;
import com.yingzheng.jlkt3.AppActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

// 支付：计费点 -> 沃陈支付 -> native 层、DataEye 与服务器日志
@RunWith(RobolectricTestRunner.class)
public class PayTest {

	private GameServer server;

	@Before
	public void setUp() throws Exception {
		server = new GameServer();
		// Points SDKHelper's server requests at the local server before the activity is built.
		System.setProperty("game.server", server.url());
		Robolectric.buildActivity(AppActivity.class).setup();
		ShadowSDKHelper.reset();
	}

	@After
	public void tearDown() {
		// The paid flag is static, so it is cleared for the next test.
		VCCommonSdkInterface.setPaid(false);
		server.stop();
	}

	private String serverLog() throws InterruptedException {
		// The log arrives asynchronously: waits up to 100 × 50 ms = 5 s, after which get(0) throws
		// if nothing came.
		for (int i = 0; i < 100 && server.logs.isEmpty(); i++) {
			Thread.sleep(50);
		}
		return server.logs.get(0);
	}

	@Test
	public void unpaidFails() throws Exception {
		SDKHelper.getInstance().PayMoney("1#6");
		assertEquals("支付失败！", ShadowToast.getTextOfLatestToast());
		assertEquals("0", ShadowSDKHelper.payResult);
		String log = serverLog();
		assertTrue(log, log.contains("channelID=official#"));
		assertTrue(log, log.matches(".*orderId=\\d+#.*"));
		assertTrue(log, log.contains("returnCode=支付失败！"));
	}

	@Test
	public void paidReachesGameAndDataEye() throws Exception {
		VCCommonSdkInterface.setPaid(true);
		SDKHelper.getInstance().PayMoney("2#6");
		// Index 1 skips the init entry logged when the activity was built.
		String pay = ShadowLog.getLogsForTag("WoCheng").get(1).msg;
		assertTrue(pay, pay.contains("propName=金币礼包") && pay.contains("propPrice=600"));
		// Success reports '1#' plus the item id, where the unpaid case reported '0'.
		assertEquals("1#2", ShadowSDKHelper.payResult);
		assertTrue(ShadowLog.getLogsForTag("DataEye").get(0).msg.matches("DCVirtualCurrency.paymentSuccess \\d+,2,6,CNY,official"));
		assertTrue(serverLog().contains("returnCode=支付成功！"));
	}

	@Test
	public void unknownItemOrNoPricePaysNothing() {
		// Item 9 is unknown and toasts; '1' lacks the second field and is dropped without a toast,
		// so there is one toast, no pay call and no native result.
		SDKHelper.getInstance().PayMoney("9#6");
		assertEquals("购买失败,计费点不存在！", ShadowToast.getTextOfLatestToast());
		SDKHelper.getInstance().PayMoney("1");
		assertEquals(1, ShadowToast.shownToastCount());
		assertEquals(1, ShadowLog.getLogsForTag("WoCheng").size());// 只有 init
		assertNull(ShadowSDKHelper.payResult);
	}
}
