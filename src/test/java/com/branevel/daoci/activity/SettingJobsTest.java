/*
 * Robolectric tests for the settings screen and the screens it opens: category management, logout,
 * sharing, about and help. Each test signs in as u1, opens the map, then settings, and usually one
 * settings row through open(int, Class). Category tests seed the server with category() and read
 * list rows from the visible children after letting the main looper run. They compare those rows
 * with the server's own list, fetched through ContentFetcher in serverNames().
 */
package com.branevel.daoci.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.branevel.daoci.R;
import com.branevel.daoci.api.ContentFetcher;
import com.branevel.daoci.bean.Classify;
import com.branevel.daoci.bean.GetDataContent;
import com.branevel.daoci.util.PrefsUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SettingJobsTest extends AppHost {
	static MainActivity map(AppHost host) {
		host.signIn("u1");
		return launch(MainActivity.class, null);
	}

	<T extends Activity> T open(int row, Class<T> type) {
		// Builds a fresh stack on each call: map, then settings, then the screen behind the given
		// row.
		return open(open(map(this), R.id.tv_setting, SettingActivity.class), row, type);
	}

	static List<String> rows(ListView list) {
		// Lets 300 ms of posted work run before reading, and counts only the rows the list holds
		// as children.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
		List<String> names = new ArrayList<String>();
		for (int i = 0; i < list.getChildCount(); i++) {
			names.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_classify_name)).getText().toString());
		}
		return names;
	}

	static List<String> serverNames() {
		GetDataContent c = new GetDataContent();
		c.url = "http://api.example/system/category/list";
		c.resultType = Classify.class;
		c.params = Collections.singletonMap("userId", "u1");
		List<String> names = new ArrayList<String>();
		for (Classify.Data d : ((Classify) new ContentFetcher().post(c)).data) {
			names.add(d.name);
		}
		return names;
	}

	static void category(String name, int sort) {
		post("/system/category/insert", "userId", "u1", "sort", "" + sort, "name", name);
	}

	static View area(ListView list, int row) {
		return list.getChildAt(row).findViewById(R.id.ll_operate);
	}

	static void waitReal(long ms) {
		// Waits on the wall clock rather than the looper, so work timed in real time gets a chance
		// to run.
		long end = System.currentTimeMillis() + ms;
		await(() -> System.currentTimeMillis() > end);
	}

	static void tap(ListView list, int row) {
		list.performItemClick(list.getChildAt(row), row, row);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
	}

	@Test
	public void manageCategoriesListAddRenameDelete() {
		category("工作", 0);
		category("生活", 1);
		ManageClassifyActivity m = open(R.id.rl_manage_classify, ManageClassifyActivity.class);
		ListView list = m.listView;
		await(() -> rows(list).equals(List.of("工作", "生活")));

		m.findViewById(R.id.rl_add_new_classify).performClick();
		Dialog d = ShadowDialog.getLatestDialog();
		TextView ok = d.findViewById(R.id.tv_affirm);
		EditText name = d.findViewById(R.id.et_name);
		assertEquals("创建新类别", ((TextView) d.findViewById(R.id.tv_title)).getText().toString());
		// Confirm is enabled only while the name holds non-blank text; a single space disables it.
		assertFalse(ok.isEnabled());
		name.setText("家庭");
		assertTrue(ok.isEnabled());
		name.setText(" ");
		assertFalse(ok.isEnabled());
		name.setText("家庭");
		ok.performClick();
		await(() -> !d.isShowing() && rows(list).equals(List.of("工作", "生活", "家庭")));
		// The new category's sort is 2, the count of the existing ones.
		assertTrue(server.requests.contains("/system/category/insert {name=家庭, sort=2, userId=u1}"));

		// The row's operation area opens on tap and holds the edit and delete buttons.
		tap(list, 0);
		area(list, 0).findViewById(R.id.rl_edit).performClick();
		Dialog r = ShadowDialog.getLatestDialog();
		assertEquals("修改名称", ((TextView) r.findViewById(R.id.tv_title)).getText().toString());
		// Renaming starts with confirm disabled until a name is typed.
		assertFalse(r.findViewById(R.id.tv_affirm).isEnabled());
		((EditText) r.findViewById(R.id.et_name)).setText("学习");
		r.findViewById(R.id.tv_affirm).performClick();
		await(() -> !r.isShowing() && rows(list).equals(List.of("学习", "生活", "家庭")));

		// The area is tapped open again and checked visible before delete.
		tap(list, 0);
		assertEquals(View.VISIBLE, area(list, 0).getVisibility());
		area(list, 0).findViewById(R.id.rl_delete).performClick();
		Dialog a = ShadowDialog.getLatestDialog();
		a.findViewById(R.id.tv_affirm).performClick();
		await(() -> !a.isShowing() && rows(list).equals(List.of("生活", "家庭")));
		assertEquals(List.of("生活", "家庭"), serverNames());
	}

	@Test
	public void tappingRowsOpensOneAreaAndDragSavesOrderOnce() {
		category("a", 0);
		category("b", 1);
		category("c", 2);
		ManageClassifyActivity m = open(R.id.rl_manage_classify, ManageClassifyActivity.class);
		ListView list = m.listView;
		await(() -> rows(list).size() == 3);
		tap(list, 0);
		assertEquals(View.VISIBLE, area(list, 0).getVisibility());
		// Only one area is open at a time, and tapping the open row closes it.
		tap(list, 1);
		assertEquals(View.GONE, area(list, 0).getVisibility());
		assertEquals(View.VISIBLE, area(list, 1).getVisibility());
		tap(list, 1);
		assertEquals(View.GONE, area(list, 1).getVisibility());

		drag(list, 0, 2);
		assertEquals(List.of("b", "c", "a"), rows(list));
		// The order is saved once as id_sort pairs, each followed by a comma: b (id 2) at 0, c (id
		// 3) at 1, a (id 1) at 2.
		await(() -> server.requests.contains("/system/category/list {idsAndSorts=2_0,3_1,1_2,, userId=u1}"));
		assertEquals(List.of("b", "c", "a"), serverNames());
		// Dropping a row on itself changes nothing, and after 300 ms of real time there is still
		// only one order request.
		drag(list, 1, 1);
		waitReal(300);
		assertEquals(List.of("b", "c", "a"), rows(list));
		assertEquals(1, server.requests.stream().filter(q -> q.contains("idsAndSorts")).count());
	}

	@Test
	public void failedOrderSaveShowsErrorAndReloadsServerList() {
		category("a", 0);
		category("b", 1);
		category("c", 2);
		ManageClassifyActivity m = open(R.id.rl_manage_classify, ManageClassifyActivity.class);
		await(() -> rows(m.listView).size() == 3);
		// c is deleted on the server behind the screen, so the order save fails with the 分类不存在
		// toast and the list reloads as a, b.
		post("/system/category/delete.json", "userId", "u1", "categoryId", "3");
		drag(m.listView, 0, 1);
		await(() -> "分类不存在".equals(ShadowToast.getTextOfLatestToast()) && rows(m.listView).equals(List.of("a", "b")));
	}

	static void drag(ListView list, int from, int to) {
		// Drags from 5 px inside the right edge, starting 5 px below the source row's top and
		// ending at the same point on the target row, then idles through rows().
		float x = list.getWidth() - 5;
		View row = list.getChildAt(from), over = list.getChildAt(to);
		touch(list, x, row.getTop() + 5, x, over.getTop() + 5);
		rows(list);
	}

	@Test
	public void settingsRowsOpenScreensAndLogoutClosesMap() {
		MainActivity main = map(this);
		SettingActivity s = open(main, R.id.tv_setting, SettingActivity.class);
		int[] rowIds = { R.id.rl_manage_classify, R.id.rl_feedback, R.id.rl_about, R.id.rl_help };
		Class<?>[] screens = { ManageClassifyActivity.class, UMengFeedbackActivity.class, AboutActivity.class, HelpActivity.class };
		for (int i = 0; i < rowIds.length; i++) {
			s.findViewById(rowIds[i]).performClick();
			// Rows in order open management, feedback, about and help.
			assertEquals(screens[i].getName(), shadowOf(s).getNextStartedActivity().getComponent().getClassName());
		}
		// Set non-null first so the check below proves logout clears it.
		app.classifyList = new ArrayList<Classify.Data>();
		s.findViewById(R.id.bt_log_out).performClick();
		Dialog ask = ShadowDialog.getLatestDialog();
		assertEquals("确认退出?", ((TextView) ask.findViewById(R.id.tv_info)).getText().toString());
		ask.findViewById(R.id.tv_affirm).performClick();
		// Logout sets openid and access_token to empty strings and expires_in to 0.
		assertEquals("", PrefsUtil.getString(app, "openid", null));
		assertEquals("", PrefsUtil.getString(app, "access_token", null));
		assertEquals(0L, PrefsUtil.getLong(app, "expires_in", -1));
		assertNull(app.classifyList);
		follow(s, LoginActivity.class);
		// Settings finishes with result code 7, and the map finishes when it receives that code.
		assertEquals(7, shadowOf(s).getResultCode());
		assertTrue(s.isFinishing());
		shadowOf(main).receiveResult(new Intent(main, SettingActivity.class), 7, null);
		assertTrue(main.isFinishing());
	}

	@Test
	public void shareSendsBundleToWeChatAndMoments() {
		SettingActivity s = open(map(this), R.id.tv_setting, SettingActivity.class);
		for (String platform : new String[] { "WEIXIN", "WEIXIN_CIRCLE" }) {
			s.findViewById(R.id.rl_share).performClick();
			AlertDialog board = ShadowAlertDialog.getLatestAlertDialog();
			assertEquals("分享到", shadowOf(board).getTitle().toString());
			assertEquals("[微信, 微信朋友圈]", List.of(shadowOf(board).getItems()).toString());
			// The first board item maps to platform WEIXIN and the second to WEIXIN_CIRCLE.
			shadowOf(board).clickOnItem(platform.equals("WEIXIN") ? 0 : 1);
			// The share intent is started asynchronously, so the test waits for it.
			await(() -> shadowOf(s).peekNextStartedActivity() != null);
			Intent sent = shadowOf(s).getNextStartedActivity();
			assertEquals(Intent.ACTION_SEND, sent.getAction());
			assertEquals("com.tencent.mm", sent.getPackage());
			assertEquals(platform, sent.getStringExtra("platform"));
			assertEquals("到此", sent.getStringExtra("title"));
			assertEquals("你的足迹，我来标记。", sent.getStringExtra("text"));
			assertEquals("http://daoci.vendor.example/", sent.getStringExtra("targetUrl"));
		}
	}

	@Test
	public void aboutShowsTitleAndVersion() throws Exception {
		AboutActivity a = open(R.id.rl_about, AboutActivity.class);
		assertEquals("关于", ((TextView) a.findViewById(R.id.tv_name)).getText().toString());
		// The expected text is built from the installed package's version name.
		String versionName = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
		assertEquals("版本号:" + versionName, ((TextView) a.findViewById(R.id.tv_version_name)).getText().toString());
	}

	@Test
	public void helpCopiesContactsAndDialsPhone() {
		HelpActivity h = open(R.id.rl_help, HelpActivity.class);
		ClipboardManager clip = (ClipboardManager) app.getSystemService(ClipboardManager.class);
		int[][] rowsAndTexts = { { R.id.ll_qq, R.id.tv_qq }, { R.id.ll_weixin, R.id.tv_weixin }, { R.id.ll_email, R.id.tv_email } };
		for (int[] rt : rowsAndTexts) {
			// Each contact row copies its own text to the clipboard and shows the copied toast.
			h.findViewById(rt[0]).performClick();
			assertEquals(((TextView) h.findViewById(rt[1])).getText().toString(), clip.getPrimaryClip().getItemAt(0).getText().toString());
			assertEquals("已复制到剪切板", ShadowToast.getTextOfLatestToast());
		}
		// The phone row opens the dialer on a tel: Uri rather than placing a call.
		h.findViewById(R.id.ll_phone).performClick();
		Intent dial = shadowOf(h).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:010-12345678", dial.getDataString());
	}
}
