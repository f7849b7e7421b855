package com.branevel.daoci.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.TextView;

import com.branevel.daoci.AppVersion;
import com.branevel.daoci.R;

import org.junit.Test;

public class SplashActivityTest extends AppHost {

	@Test
	public void newUserSeesVersionThenLogin() throws Exception {
		onTop(SplashActivity.class);
		SplashActivity splash = launch(SplashActivity.class, null);
		String versionName = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
		assertEquals("版本号:" + versionName,
				((TextView) splash.findViewById(R.id.tv_version_name)).getText().toString());
		assertEquals(AppVersion.versionCode, app.getSharedPreferences("daoci", Context.MODE_PRIVATE).getInt("versionCode", 0));
		assertTrue(app.getSharedPreferences("daoci", Context.MODE_PRIVATE).getBoolean("isFirstCome", false));

		await(() -> splash.isFinishing());
		assertTrue(server.requests.contains("/s/update/ {packageName=com.branevel.daoci, versionCode=" + AppVersion.versionCode + "}"));
		follow(splash, LoginActivity.class);
	}
}
