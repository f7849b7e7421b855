/*
 * Help screen with four contact rows. Tapping three of them copies that row's text to the
 * clipboard and shows a toast. Tapping the phone row opens the dialer, and the back button closes
 * the screen. The values come from the layout; this code only reads them.
 */
package com.branevel.daoci.activity;

import android.annotation.SuppressLint;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.branevel.daoci.R;
import com.branevel.daoci.base.BaseActivity;
import com.branevel.daoci.util.ToastUtils;

public class HelpActivity extends BaseActivity {

	private TextView backView;
	private TextView titleText;
	private LinearLayout qqLayout;
	private LinearLayout weixinLayout;
	private LinearLayout phoneLayout;
	private LinearLayout emailLayout;
	private TextView qqText;
	private TextView weixinText;
	private TextView phoneText;
	private TextView emailText;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_qq:
			copyToClipboard(qqText.getText().toString());
			break;
		case R.id.ll_weixin:
			copyToClipboard(weixinText.getText().toString());
			break;
		case R.id.ll_phone:
			// The phone text is trimmed so surrounding spaces do not end up in the tel: Uri.
			dial(phoneText.getText().toString().trim());
			break;
		case R.id.ll_email:
			copyToClipboard(emailText.getText().toString());
			break;
		case R.id.tv_back:
			finish();
			break;
		default:
			break;
		}
	}

	/**
	 * ACTION_DIAL opens the dialer with the number filled in but does not place the call, so no
	 * call permission is needed. For "123" the data Uri is tel:123.
	 */
	private void dial(String number) {
		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_DIAL);
		intent.setData(Uri.parse("tel:" + number));
		startActivity(intent);
	}

	@Override
	public void initView() {
		setContentView(R.layout.activity_help);
		backView = (TextView) findViewById(R.id.tv_back);
		titleText = (TextView) findViewById(R.id.tv_name);
		qqLayout = (LinearLayout) findViewById(R.id.ll_qq);
		weixinLayout = (LinearLayout) findViewById(R.id.ll_weixin);
		phoneLayout = (LinearLayout) findViewById(R.id.ll_phone);
		emailLayout = (LinearLayout) findViewById(R.id.ll_email);

		qqText = (TextView) findViewById(R.id.tv_qq);
		weixinText = (TextView) findViewById(R.id.tv_weixin);
		phoneText = (TextView) findViewById(R.id.tv_phone);
		emailText = (TextView) findViewById(R.id.tv_email);

	}

	@Override
	public void initData() {
		setTitleText();
		setListeners();
	}

	private void setListeners() {
		backView.setOnClickListener(this);
		qqLayout.setOnClickListener(this);
		weixinLayout.setOnClickListener(this);
		phoneLayout.setOnClickListener(this);
		emailLayout.setOnClickListener(this);
	}

	private void setTitleText() {
		titleText.setText("帮助");
	}

	/**
	 * 复制文本到剪切板，新接口失败时退回旧接口
	 */
	@SuppressLint("NewApi")
	private void copyToClipboard(CharSequence text) {
		// The text is trimmed before copying. The fallback uses the deprecated
		// android.text.ClipboardManager, taken from the same system service.
		try {
			ClipboardManager clip = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
			clip.setText(text.toString().trim());
		} catch (Exception e) {
			android.text.ClipboardManager clipboard = (android.text.ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
			clipboard.setText(text.toString().trim());
		}
		// Reached only when one of the two setText calls succeeds. An exception from the fallback
		// skips this toast.
		ToastUtils.showToast(getApplicationContext(), "已复制到剪切板");
	}
}
