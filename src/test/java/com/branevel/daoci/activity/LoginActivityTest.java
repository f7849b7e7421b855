/*
 * Robolectric tests for the login screen. answer() taps the login button and checks that the
 * started intent is the Tencent login action. It then feeds back a result code and a JSON
 * response. The tests then inspect the app's openId field, the stored preferences, the toasts and
 * the next started activity.
 */
package com.branevel.daoci.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.branevel.daoci.R;
import com.branevel.daoci.util.PrefsUtil;
import com.tencent.tauth.Tencent;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class LoginActivityTest extends AppHost {

	/** Taps the login button and gives the QQ app's answer. */
	static void answer(LoginActivity login, int resultCode, String json) {
		login.findViewById(R.id.rl_login).performClick();
		Intent ask = shadowOf(login).getNextStartedActivity();
		assertEquals(Tencent.ACTION_LOGIN, ask.getAction());
		shadowOf(login).receiveResult(ask, resultCode, new Intent().putExtra(Tencent.KEY_RESPONSE, json));
	}

	@Test
	public void qqAnswerIsStoredAndOpensMain() {
		LoginActivity login = launch(LoginActivity.class, null);
		answer(login, Activity.RESULT_OK, "{\"openid\":\"q1\",\"access_token\":\"t1\",\"expires_in\":\"7776000\"}");
		assertEquals("q1", app.openId);
		assertEquals("q1", PrefsUtil.getString(app, "openid", null));
		assertEquals("t1", PrefsUtil.getString(app, "access_token", null));
		// expires_in arrives in seconds and is stored as an absolute time in milliseconds: 7776000
		// s gives now + 7776000000 ms, and comparing against now + 7775000000 leaves 1000 s of
		// slack for the time between storing and asserting.
		assertTrue(PrefsUtil.getLong(app, "expires_in", 0) > System.currentTimeMillis() + 7775000000L);
		follow(login, MainActivity.class);
	}

	@Test
	public void cancelledOrFailedQqLoginStaysWithToast() {
		LoginActivity login = launch(LoginActivity.class, null);
		answer(login, Activity.RESULT_CANCELED, null);
		assertEquals("取消登录", ShadowToast.getTextOfLatestToast());
		answer(login, Activity.RESULT_FIRST_USER, null);
		assertEquals("登录失败", ShadowToast.getTextOfLatestToast());
		// Clearing toasts here means the failure toast checked next can only come from the OK
		// answer that lacks an access token.
		ShadowToast.reset();
		answer(login, Activity.RESULT_OK, "{\"openid\":\"q1\"}");
		assertEquals("登录失败", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(login).getNextStartedActivity());
		assertFalse(login.isFinishing());
	}
}
