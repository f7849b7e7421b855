package com.branevel.daoci.activity;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

public class ApiErrorsTest extends AppHost {

	@Test
	public void refusedOrFailedRequestShowsServersMessageOrBusy() {
		signIn("u1");
		app.classifyList = new ArrayList<>();
		Intent detail = new Intent(app, DetialActivity.class).putExtra("recordId", "404");
		launch(DetialActivity.class, detail);
		await(() -> "记录不存在".equals(ShadowToast.getTextOfLatestToast()));
		server.stop();
		launch(DetialActivity.class, detail);
		await(() -> "系统繁忙".equals(ShadowToast.getTextOfLatestToast()));
	}
}
