/*
 * Tests WeChat sharing: ShareGame requires WeChat to be installed, then a dialog picks timeline or
 * friends and a webpage request is sent; WXEntryActivity returns WeChat's result to the native
 * layer.
 */
package com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;

import com.yingzheng.jlkt3.AppActivity;
import com.yingzheng.jlkt3.wxapi.WXEntryActivity;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

// 分享：微信分享请求，及微信回调的结果通知native层
@RunWith(RobolectricTestRunner.class)
public class ShareTest {

	private AppActivity activity;

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(AppActivity.class).setup().get();
		ShadowSDKHelper.reset();
	}

	@Test
	public void withoutWeChatAsksToInstall() {
		// No package com.tencent.mm is installed by default, so sharing stops at a toast.
		SDKHelper.getInstance().ShareGame();
		assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());
	}

	/**
	 * Returns the newest WeChat log line, which is the request sent for the clicked button.
	 */
	private String share(int button) {
		SDKHelper.getInstance().ShareGame();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("分享", shadowOf(dialog).getTitle().toString());
		dialog.getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("WeChat");
		return logs.get(logs.size() - 1).msg;
	}

	@Test
	public void sharesToTimelineOrFriends() {
		PackageInfo weChat = new PackageInfo();
		weChat.packageName = "com.tencent.mm";
		// A package named com.tencent.mm is enough for the install check.
		shadowOf(activity.getPackageManager()).installPackage(weChat);

		String timeline = share(AlertDialog.BUTTON_POSITIVE);// 分享朋友圈
		// Positive picks timeline, scene 1; transaction is 'webpage' plus digits and the thumbnail
		// must be non-empty.
		assertTrue(timeline, timeline.matches("sendReq webpage\\d+ scene=1 url=http://share.example "
				+ "title=超燃竞速，释放你的激情！ description=3D水上世界.* thumb=[1-9]\\d*"));
		String session = share(AlertDialog.BUTTON_NEGATIVE);// 分享好友
		assertTrue(session, session.contains(" scene=0 "));
	}

	@Test
	public void weChatResultReachesGame() {
		WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class,
				new Intent().putExtra("wx_err_code", 0)).setup().get();
		assertEquals(Boolean.TRUE, ShadowSDKHelper.shareResult);
		assertTrue(entry.isFinishing());

		// -2, a non-OK code, reports false.
		Robolectric.buildActivity(WXEntryActivity.class, new Intent().putExtra("wx_err_code", -2)).setup();
		assertEquals(Boolean.FALSE, ShadowSDKHelper.shareResult);
	}
}
