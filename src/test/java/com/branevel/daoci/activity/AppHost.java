package com.branevel.daoci.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.branevel.daoci.DaoCiApplication;
import com.branevel.daoci.api.ContentFetcher;
import com.branevel.daoci.bean.GetDataContent;
import com.branevel.daoci.bean.MessageInfo;
import com.branevel.daoci.util.PrefsUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import stub.ApiServer;

/**
 * Does the host's part for the tests and the start: the stand-in server reached through
 * http.proxyHost/http.proxyPort, mounted external storage, the running task list a device gives.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppHost {
	protected ApiServer server;
	protected DaoCiApplication app;

	@Before
	public void startHost() {
		server = new ApiServer(0);
		server.start();
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.port()));
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		app = (DaoCiApplication) RuntimeEnvironment.getApplication();
	}

	@After
	public void stopHost() {
		server.stop();
	}

	/** A device lists the app's own task with this activity on top. */
	void onTop(Class<? extends Activity> type) {
		ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
		task.topActivity = new ComponentName(app, type);
		ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
		shadowOf(am).setTasks(Collections.singletonList(task));
	}

	/** A user whose QQ token is still valid. */
	void signIn(String openId) {
		PrefsUtil.putString(app, "openid", openId);
		PrefsUtil.putString(app, "access_token", "token-" + openId);
		PrefsUtil.putLong(app, "expires_in", System.currentTimeMillis() + 3600 * 1000L);
		app.openId = openId;
	}

	/** Runs the main looper until the condition holds; background tasks answer on it. */
	static void await(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			assertTrue("condition not met in time", System.currentTimeMillis() < end);
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
	}

	static <T extends Activity> T launch(Class<T> type, Intent intent) {
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** The activity this one started, launched as the system would. */
	static <T extends Activity> T follow(Activity from, Class<T> type) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertTrue("expected " + type.getSimpleName() + " to start, got " + intent,
				intent != null && type.getName().equals(intent.getComponent().getClassName()));
		return launch(type, intent);
	}

	/** Taps the view and goes to the activity it started. */
	static <T extends Activity> T open(Activity from, int view, Class<T> type) {
		from.findViewById(view).performClick();
		return follow(from, type);
	}

	/** Down at the first point, moves through the others, up at the last. */
	static void touch(View v, float... xy) {
		int n = xy.length / 2;
		for (int i = 0; i <= n; i++) {
			int j = Math.min(i, n - 1) * 2;
			int action = i == 0 ? MotionEvent.ACTION_DOWN : i == n ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
			v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, xy[j], xy[j + 1], 0));
		}
	}

	/** Posts to the server as the app does, e.g. to make a category. */
	static MessageInfo post(String path, String... keysAndValues) {
		GetDataContent content = new GetDataContent();
		content.url = "http://api.example" + path;
		content.resultType = MessageInfo.class;
		Map<String, String> params = new HashMap<String, String>();
		for (int i = 0; i < keysAndValues.length; i += 2) {
			params.put(keysAndValues[i], keysAndValues[i + 1]);
		}
		content.params = params;
		return new ContentFetcher().post(content);
	}
}
