package com.branevel.daoci.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.branevel.daoci.R;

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

		// With no category list, the map's filter and the record screen still offer 无分类.
		app.classifyList = null;
		ShadowToast.reset();
		MainActivity main = launch(MainActivity.class, null);
		await(() -> "系统繁忙".equals(ShadowToast.getTextOfLatestToast()));
		main.findViewById(R.id.tv_classify).performClick();
		ListView list = (ListView) ((ViewGroup) RecordsOnMapTest.dialog().findViewById(android.R.id.content)).getChildAt(0);
		RecordsOnMapTest.pick(list, 1);
		assertEquals("无分类", ((TextView) main.findViewById(R.id.tv_classify)).getText().toString());
		ShadowToast.reset();
		RecordActivity rec = launch(RecordActivity.class, null);
		await(() -> "系统繁忙".equals(ShadowToast.getTextOfLatestToast()));
		rec.findViewById(R.id.rl_classify).performClick();
		assertEquals(1, ((ListView) RecordsOnMapTest.dialog().findViewById(R.id.lv_classify)).getAdapter().getCount());
	}
}
