/*
 * Settings screen: each row opens another screen, one opens a share panel, and the log-out button
 * asks for confirmation before clearing the login. Clicks from its views and from the confirm
 * dialog all arrive in onClick, which switches on the view id.
 */
package com.branevel.daoci.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.branevel.daoci.DaoCiApplication;
import com.branevel.daoci.R;
import com.branevel.daoci.base.BaseActivity;
import com.branevel.daoci.util.DialogUtil;
import com.branevel.daoci.util.PrefsUtil;
import com.branevel.daoci.util.ShareHelper;
import com.umeng.socialize.controller.UMSocialService;

public class SettingActivity extends BaseActivity {

	private TextView backText;
	private TextView titleText;
	private RelativeLayout manageClassifyLayout;
	private RelativeLayout shareLayout;
	private RelativeLayout feedbackLayout;
	private RelativeLayout aboutLayout;
	private RelativeLayout helpLayout;
	private Button logOutButton;

	@Override
	public void initView() {
		setContentView(R.layout.activity_setting);
		backText = (TextView) findViewById(R.id.tv_back);
		titleText = (TextView) findViewById(R.id.tv_name);
		manageClassifyLayout = (RelativeLayout) findViewById(R.id.rl_manage_classify);
		shareLayout = (RelativeLayout) findViewById(R.id.rl_share);
		feedbackLayout = (RelativeLayout) findViewById(R.id.rl_feedback);
		aboutLayout = (RelativeLayout) findViewById(R.id.rl_about);
		helpLayout = (RelativeLayout) findViewById(R.id.rl_help);
		logOutButton = (Button) findViewById(R.id.bt_log_out);
	}

	@Override
	public void initData() {
		setTitleText();
		bindClickListeners();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_back:
			finish();
			break;
		case R.id.rl_manage_classify:
			openActivity(ManageClassifyActivity.class);
			break;
		case R.id.rl_share:
			share();
			break;
		case R.id.rl_feedback:
			startActivity(new Intent(this, UMengFeedbackActivity.class));
			break;
		case R.id.rl_about:
			openActivity(AboutActivity.class);
			break;
		case R.id.rl_help:
			openActivity(HelpActivity.class);
			break;
		case R.id.bt_log_out:
			// The confirm dialog reports its affirm click back to this onClick as tv_affirm.
			DialogUtil.showAffirm(this, "确认退出?", this);
			break;
		case R.id.tv_affirm:
			DialogUtil.dismissAffirm();
			logOut();
			break;
		default:
			break;
		}
	}

	/**
	 * Clears the in-memory user id and cached category list, then blanks the stored credentials so
	 * SplashActivity.needLogin finds an empty openid and a zero expiry and sends the user to
	 * login. Result code 7 is set before finishing so the calling screen can tell a logout
	 * happened.
	 */
	private void logOut() {
		((DaoCiApplication) getApplication()).openId = null;
		((DaoCiApplication) getApplication()).classifyList = null;

		PrefsUtil.putString(getApplicationContext(), "openid", "");
		PrefsUtil.putString(getApplicationContext(), "access_token", "");
		PrefsUtil.putLong(getApplicationContext(), "expires_in", 0L);

		openActivity(LoginActivity.class);
		setResult(7);
		finish();
	}

	private void openActivity(Class clazz) {
		startActivity(new Intent(getApplicationContext(), clazz));
	}

	private void setTitleText() {
		titleText.setText("设置");
	}

	private void share() {
		ShareHelper helper = new ShareHelper(this);
		UMSocialService umService = helper.initShare();
		// Title, text and link are set on the helper before the share panel is opened.
		helper.share("到此", "你的足迹，我来标记。", "http://daoci.vendor.example/");
		umService.openShare(this, false);
	}

	private void bindClickListeners() {
		backText.setOnClickListener(this);
		manageClassifyLayout.setOnClickListener(this);
		shareLayout.setOnClickListener(this);
		feedbackLayout.setOnClickListener(this);
		aboutLayout.setOnClickListener(this);
		helpLayout.setOnClickListener(this);
		logOutButton.setOnClickListener(this);
	}
}
