package com.branevel.daoci.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.branevel.daoci.R;
import com.umeng.fb.FeedbackAgent;
import com.umeng.fb.model.Reply;
import com.umeng.fb.util.FileUtils;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowPausedSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.List;

@Config(shadows = FeedbackJobsTest.DeviceSleep.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FeedbackJobsTest extends AppHost {
	/** The poll thread's sleep takes real time on a device: here a hundredth of it. */
	@Implements(value = SystemClock.class, isInAndroidSdk = false)
	public static class DeviceSleep extends ShadowPausedSystemClock {
		@Implementation
		protected static void sleep(long ms) {
			if (Looper.myLooper() != Looper.getMainLooper()) {
				try {
					Thread.sleep(ms / 100);
				} catch (InterruptedException e) {
					Thread.currentThread().interrupt();
				}
			}
			ShadowPausedSystemClock.sleep(ms);
		}
	}

	ActivityController<UMengFeedbackActivity> screen;

	UMengFeedbackActivity feedback() {
		Activity settings = open(SettingJobsTest.map(this), R.id.tv_setting, SettingActivity.class);
		settings.findViewById(R.id.rl_feedback).performClick();
		Intent intent = shadowOf(settings).getNextStartedActivity();
		assertEquals(UMengFeedbackActivity.class.getName(), intent.getComponent().getClassName());
		screen = Robolectric.buildActivity(UMengFeedbackActivity.class, intent).setup();
		return screen.get();
	}

	@After
	public void leave() {
		if (screen != null) {
			screen.pause().stop().destroy();
		}
	}

	List<Reply> replies() {
		return new FeedbackAgent(app).getDefaultConversation().getReplyList();
	}

	Reply last() {
		return replies().get(replies().size() - 1);
	}

	static View row(UMengFeedbackActivity f, int id) {
		int n = f.feedbackAdapter.getCount();
		return f.feedbackAdapter.getView(n - 1, null, f.feedbackListView).findViewById(id);
	}

	@Test
	public void feedbackSendsTextAndPicture() throws Exception {
		UMengFeedbackActivity f = feedback();
		TextView box = f.findViewById(R.id.inputBox_editText);
		assertFalse(f.sendButton.isEnabled());
		int before = replies().size();
		box.setText("  ");
		f.sendButton.performClick();
		assertEquals("", box.getText().toString());
		assertEquals(before, replies().size());

		box.setText("你好");
		assertTrue(f.sendButton.isEnabled());
		f.sendButton.performClick();
		assertEquals("will_sent", last().status);
		await(() -> "sent".equals(last().status));
		assertEquals("user_reply", last().type);
		assertEquals("你好", ((TextView) row(f, R.id.textMsg_textView)).getText().toString());
		assertEquals(View.GONE, row(f, R.id.msg_progressBar).getVisibility());

		f.findViewById(R.id.sendPhoto_imageView).performClick();
		Intent pick = shadowOf(f).getNextStartedActivity();
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		File png = new File(app.getCacheDir(), "pick.png");
		try (FileOutputStream out = new FileOutputStream(png)) {
			Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		shadowOf(f).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
		await(() -> "image_reply".equals(last().content_type) && "sent".equals(last().status));
		assertEquals(400, BitmapFactory.decodeFile(FileUtils.getImagePath(app, last().reply_id)).getHeight());
		assertEquals(View.VISIBLE, row(f, R.id.photoMsg_imageView).getVisibility());
		assertNotNull(((ImageView) row(f, R.id.photoMsg_imageView)).getDrawable());
	}

	static void pull(UMengFeedbackActivity f) {
		f.feedbackListView.setSelection(0);
		View swipe = f.findViewById(R.id.swipe_container);
		float d = 200 * f.getResources().getDisplayMetrics().density;
		await(() -> !f.feedbackListView.canScrollVertically(-1));
		touch(swipe, 10, 10, 10, 10 + d);
	}

	@Test
	public void pullShowsOlderRepliesUntilTheStart() {
		for (int i = 0; i < 15; i++) {
			new FeedbackAgent(app).getDefaultConversation().addUserReply("旧" + i);
		}
		UMengFeedbackActivity f = feedback();
		int total = replies().size();
		assertEquals(10, f.feedbackAdapter.getCount());
		for (int shown = 10; shown < total; shown = Math.min(shown + 10, total)) {
			pull(f);
			assertEquals(Math.min(shown + 10, total), f.feedbackAdapter.getCount());
		}
		assertEquals(replies().get(0), f.feedbackAdapter.getItem(0));
		assertNull(ShadowToast.getTextOfLatestToast());
		pull(f);
		assertEquals("已经到头了", ShadowToast.getTextOfLatestToast());
		assertEquals(total, f.feedbackAdapter.getCount());
	}

	@Test
	public void pollingSyncsWhileScreenOnOnly() {
		feedback();
		new FeedbackAgent(app).getDefaultConversation().addUserReply("后台");
		Reply reply = last();
		await(() -> "sent".equals(reply.status));

		app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
		SettingJobsTest.waitReal(300);
		new FeedbackAgent(app).getDefaultConversation().addUserReply("熄屏");
		Reply dark = last();
		SettingJobsTest.waitReal(500);
		assertEquals("will_sent", dark.status);

		app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
		await(() -> "sent".equals(dark.status));

		// Closed while the screen is off, the screen's poll thread ends.
		app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
		SettingJobsTest.waitReal(300);
		leave();
		screen = null;
		await(() -> Thread.getAllStackTraces().values().stream().noneMatch(
				s -> Arrays.stream(s).anyMatch(e -> e.getClassName().endsWith("PollRunnable"))));
	}
}
