/*
 * About screen. It sets the title and shows the installed versionName read from the package
 * manager, hiding the version text if that lookup fails. The back button closes it.
 */
package com.branevel.daoci.activity;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager.NameNotFoundException;
import android.view.View;
import android.widget.TextView;

import com.branevel.daoci.R;
import com.branevel.daoci.base.BaseActivity;

public class AboutActivity extends BaseActivity {

	private TextView backView;
	private TextView versionText;
	private TextView nameText;
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_back:
			finish();
			break;
		default:
			break;
		}
	}
	
	@Override
	public void initView() {
		setContentView(R.layout.activity_about);
		backView = (TextView) findViewById(R.id.tv_back);
		nameText = (TextView) findViewById(R.id.tv_name);
		versionText = (TextView) findViewById(R.id.tv_version_name);
	}

	@Override
	public void initData() {
		showAboutInfo();
		setListeners();
	}

	private void setListeners() {
		backView.setOnClickListener(this);
	}

	private void showAboutInfo() {
		nameText.setText("关于");
		try {
			PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
			// versionName is read live from the package manager because AppVersion holds only
			// versionCode.
			versionText.setText("版本号:" + pInfo.versionName);
		} catch (NameNotFoundException e) {
			versionText.setVisibility(View.GONE);
		}
	}
}
