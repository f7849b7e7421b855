/*
 * Login screen. Tapping the login area starts the Tencent SDK login with scope "all", and this
 * activity receives the outcome as its IUiListener. On success the openid, access token and
 * absolute expiry time are saved to preferences, the openid is also set on DaoCiApplication, and
 * MainActivity replaces this screen. Cancel or error only shows a toast.
 */
package com.branevel.daoci.activity;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import com.branevel.daoci.DaoCiApplication;
import com.branevel.daoci.R;
import com.branevel.daoci.base.BaseActivity;
import com.branevel.daoci.util.PrefsUtil;
import com.branevel.daoci.util.ToastUtils;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

/**
 * 登录页
 */
public class LoginActivity extends BaseActivity implements IUiListener {

	private RelativeLayout loginLayout;
    private Tencent tencent;

	@Override
	public void initView() {
		setContentView(R.layout.activity_login);
		tencent = Tencent.createInstance("YOUR_TENCENT_APP_ID", this.getApplicationContext());
		loginLayout = (RelativeLayout) findViewById(R.id.rl_login);
	}

	@Override
	public void initData() {
		setListeners();
	}

	private void setListeners() {
		loginLayout.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rl_login:
			tencent.login(this, "all", this);
			break;
		default:
			break;
		}
	}

	@Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Passes the result to the SDK, which then reports the login outcome to this listener.
        tencent.onActivityResult(requestCode, resultCode, data);
    }

	@Override
	public void onCancel() {
		 ToastUtils.showLongToast(getApplicationContext(), "取消登录");
	}

	@Override
	public void onComplete(Object response) {
		 JSONObject json = (JSONObject) response;
	        // A missing key or an unparsable expires_in inside this try leads to the failure toast
	        // and keeps this screen open.
	        try {
	            PrefsUtil.putString(getApplicationContext(), "openid", json
	                    .getString("openid"));
	            // openid
	            ((DaoCiApplication) getApplication()).openId = json
	                    .getString("openid");
	            PrefsUtil.putString(getApplicationContext(), "access_token", json
	                    .getString("access_token"));
	            // expires_in is treated as seconds and stored as an absolute time in milliseconds,
	            // so "7200" becomes now + 7,200,000.
	            String expires = json.getString("expires_in");
	            PrefsUtil.putLong(getApplicationContext(),
	                    "expires_in",
	                    System.currentTimeMillis() + Long.parseLong(expires) * 1000);
	            ToastUtils.showLongToast(getApplicationContext(), "登录成功");
	            // Navigation happens only after all values are saved. A failure part-way can leave
	            // the keys saved before it still written.
	            startActivity(new Intent(getApplicationContext(), MainActivity.class));
	            finish();
	        } catch (Exception e) {
	            ToastUtils.showLongToast(getApplicationContext(), "登录失败");
	        }
	}

	@Override
	public void onError(UiError error) {
		ToastUtils.showLongToast(getApplicationContext(), "登录失败");
	}
}
