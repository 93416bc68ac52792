/*
 * Activity whose only startup work is handing itself to the SDKHelper singleton for
 * initialization.
 */
package com.yingzheng.jlkt3;

import android.app.Activity;
import android.os.Bundle;

import com.SDKHelper;

// 启动界面：初始化SDK
public class AppActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		SDKHelper.getInstance().initialize(this);
	}
}
