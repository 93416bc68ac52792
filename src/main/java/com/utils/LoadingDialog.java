/*
 * Builds a non-cancelable progress dialog, left for the caller to show, and dismisses it if
 * visible.
 */
package com.utils;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;

public class LoadingDialog {

	// 创建加载框：转圈和提示文字
	public static Dialog createLoadingDialog(Context context, String msg) {
		ProgressDialog loadingDialog = new ProgressDialog(context);
		loadingDialog.setMessage(msg);
		loadingDialog.setCancelable(false);
		return loadingDialog;
	}

	// 关闭加载框，可在子线程调用
	public static void closeLoadingDialog(Dialog dialog) {
		// Null or hidden dialogs are skipped, so repeated calls do nothing.
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
	}
}
