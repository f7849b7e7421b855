/*
 * Base for the app's activities. onCreate drops the title bar and then runs initView before
 * initData, and each resume and pause is reported to the Umeng analytics agent.
 */
package com.branevel.daoci.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.umeng.analytics.MobclickAgent;

public abstract class BaseActivity extends Activity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must run before content is set, so it comes ahead of initView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		initView();
		initData();
	}

	public abstract void initView();

	public abstract void initData();

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

}
