/*
 * Robolectric tests that drive the map screen, the record editor and the record detail screen
 * against the test server held by AppHost. Records and categories are seeded over HTTP, and
 * screens are driven by clicks, touches and list picks. Outcomes are checked both on screen,
 * including marker ids read reflectively from the map, and on the server through detail().
 * Activity results are handed between screens by hand with answer(), so a test calls it before
 * expecting the receiving screen to reload. The expected ids assume one counter shared by
 * categories, records and pictures.
 */
package com.branevel.daoci.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;
import com.branevel.daoci.R;
import com.branevel.daoci.bean.Detial;
import com.branevel.daoci.http.HttpUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RecordsOnMapTest extends AppHost {
	/**
	 * Used both as the GPS fix and as the place of seeded records, so the map opened by map() is
	 * centred on them.
	 */
	static final LatLng HERE = new LatLng(39.9, 116.4);

	@Test
	public void mapCentresOnFixOnceShowsVisibleRecordsFiltersAndLocates() throws Exception {
		post("/system/category/insert", "userId", "u1", "sort", "0", "name", "工作");
		signIn("u1");
		MainActivity main = launch(MainActivity.class, null);
		// Locate is pressed before any fix exists; the 2-second idle after setting the fix lets
		// the screen pick it up and centre once.
		main.findViewById(R.id.rl_locate).performClick();
		fix(HERE.latitude, HERE.longitude);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		await(() -> main.records != null && app.classifyList != null);
		assertCentre(main, HERE);
		View mv = main.findViewById(R.id.mv_bmapView);
		View bar = main.findViewById(R.id.rl_main_title);
		int[] b = new int[2], m = new int[2];
		bar.getLocationOnScreen(b);
		mv.getLocationOnScreen(m);
		// Distance in map-view pixels from the map's top to the title bar's bottom edge, so the
		// first record lands 10 px below the bar, the second 10 px above the map's bottom and the
		// third 20 px below it, outside the view.
		int top = b[1] + bar.getHeight() - m[1];
		// With the category holding id 1 these records get ids 2, 3 and 4; id 4 is off screen and
		// never appears among the markers.
		record("上", "1", main.screenToLatLng(10, top + 10), 0);
		record("中", "-1", main.screenToLatLng(160, mv.getHeight() - 10), 0);
		record("外", "-1", main.screenToLatLng(160, mv.getHeight() + 20), 0);
		TextView title = (TextView) main.findViewById(R.id.tv_classify);
		String[] names = { "全部", "工作", "无分类" };
		List<List<String>> shown = Arrays.asList(Arrays.asList("2", "3"), Arrays.asList("2"), Arrays.asList("3"));
		// Positions index both names and shown: 1 filters to category 工作 (record 2), 2 to
		// uncategorised (record 3), and 0, picked last, returns to all visible records.
		for (int p : new int[] { 1, 2, 0 }) {
			title.performClick();
			// The category dialog's content view holds the list as its first child.
			ListView list = (ListView) ((ViewGroup) dialog().findViewById(android.R.id.content)).getChildAt(0);
			assertEquals(names[p], text(list.getAdapter().getView(p, null, list), R.id.tv_classify_name));
			pick(list, p);
			// Each pick reloads the records, and requesting turns false when that reload ends.
			await(() -> !main.requesting);
			assertEquals(names[p], title.getText().toString());
			assertEquals(shown.get(p), markers(main));
		}
		// Dragging the map moves its centre; after that a new fix must leave the centre alone
		// until locate is pressed again.
		touch(mv, 100, 200, 160, 260);
		LatLng moved = main.baiduMap.getMapStatus().target;
		fix(39.901, 116.401);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertCentre(main, moved);
		main.findViewById(R.id.rl_locate).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertCentre(main, new LatLng(39.901, 116.401));
	}

	@Test
	public void addRecordAtPickedPointWithCategoryAndPicture() throws Exception {
		post("/system/category/insert", "userId", "u1", "sort", "0", "name", "工作");
		// With the category at id 1 this record is id 2, and the one created below becomes id 3.
		record("旧", "-1", HERE, 0);
		MainActivity main = map();
		assertEquals(Arrays.asList("2"), markers(main));
		RecordActivity rec = pickPoint(main);
		// The editor receives the picked point, which is the map centre HERE.
		assertEquals(HERE.latitude, rec.getIntent().getDoubleExtra("latitude", 0), 1e-9);
		assertEquals(View.GONE, rec.findViewById(R.id.bt_delete).getVisibility());
		click(rec, R.id.tv_ok);
		// Validation checks the name before the detail, each with its own toast.
		assertEquals("请输入名称", ShadowToast.getTextOfLatestToast());
		type(rec, R.id.et_name, "公司");
		click(rec, R.id.tv_ok);
		assertEquals("请输入详细信息", ShadowToast.getTextOfLatestToast());
		type(rec, R.id.et_detail, "三楼");
		click(rec, R.id.rl_classify);
		// Position 1 is 工作 with id 1, since position 0 is 无分类.
		pick((ListView) dialog().findViewById(R.id.lv_classify), 1);
		addPicture(rec, false);
		click(rec, R.id.tv_ok);
		await(rec::isFinishing);
		// The editor's result reaches the map only through this call; the map then leaves picking
		// mode and reloads its markers.
		answer(rec, main);
		await(() -> !main.requesting);
		assertEquals(Arrays.asList("2", "3"), markers(main));
		assertEquals(View.GONE, main.findViewById(R.id.rl_title).getVisibility());
		Detial.Data d = detail("3").data;
		assertEquals(Arrays.asList("公司", "三楼", "1"), Arrays.asList(d.data.name, d.data.remark, d.data.categoryId));
		assertEquals(HERE.latitude, d.data.latitude, 1e-9);
		assertEquals(HERE.longitude, d.data.longitude, 1e-9);
		assertEquals(1, d.images.size());
	}

	@Test
	public void cancelOrBackLeavesPickingAndShowsMarkersAgain() throws Exception {
		record("旧", "-1", HERE, 0);
		MainActivity main = map();
		// Two ways out of picking mode are checked, the title's back button and the system back
		// key, each restoring the normal title and the hidden markers.
		main.findViewById(R.id.rl_mark).performClick();
		main.findViewById(R.id.tv_back).performClick();
		assertEquals(View.VISIBLE, main.findViewById(R.id.rl_main_title).getVisibility());
		assertEquals(Arrays.asList("1"), markers(main));
		main.findViewById(R.id.rl_mark).performClick();
		main.onBackPressed();
		await(() -> !main.requesting);
		// The mode is read from a static field of MainActivity.
		assertEquals(MainActivity.STATE_NORMAL, MainActivity.state);
		assertEquals(View.GONE, main.findViewById(R.id.iv_mark).getVisibility());
		assertEquals(Arrays.asList("1"), markers(main));
	}

	@Test
	public void markerOpensDetailWithPicturesAndDots() throws Exception {
		record("公园", "-1", HERE, 2);
		MainActivity main = map();
		// Clearing the cached categories checks that the detail still names an uncategorised
		// record without them.
		app.classifyList = null;
		DetialActivity d = openDetail(main);
		assertEquals("公园", text(d, R.id.tv_name));
		assertEquals("无分类", text(d, R.id.tv_classify));
		assertEquals("\t\t\t公园的详情", text(d, R.id.tv_detial));
		LinearLayout dots = (LinearLayout) d.findViewById(R.id.ll_dot);
		assertEquals(2, dots.getChildCount());
		// The dot for the current page is the disabled one.
		assertFalse(dots.getChildAt(0).isEnabled());
		// A swipe from x 250 to x 50 turns to the second page, which moves the disabled dot from 0
		// to 1.
		touch(d.findViewById(R.id.vp_images), 250, 50, 50, 50);
		assertTrue(dots.getChildAt(0).isEnabled());
		assertFalse(dots.getChildAt(1).isEnabled());
	}

	@Test
	public void editFromDetailSavesChangeAndDetailShowsIt() throws Exception {
		// Categories take ids 1 and 2 and the record id 3, so categoryId 2 shows as 生活.
		post("/system/category/insert", "userId", "u1", "sort", "0", "name", "工作");
		post("/system/category/insert", "userId", "u1", "sort", "1", "name", "生活");
		record("公园", "2", HERE, 0);
		DetialActivity d = openDetail(map());
		RecordActivity rec = edit(d);
		assertEquals("公园", text(rec, R.id.et_name));
		assertEquals("公园的详情", text(rec, R.id.et_detail));
		assertEquals("生活", text(rec, R.id.tv_classify_name));
		type(rec, R.id.et_name, "公司");
		type(rec, R.id.et_detail, "三楼");
		click(rec, R.id.rl_classify);
		// Position 1 is 工作, id 1, which the saved record must carry.
		pick((ListView) dialog().findViewById(R.id.lv_classify), 1);
		// Back from the gallery or camera, the screen starts again and keeps the choice.
		rec.onStart();
		assertEquals("工作", text(rec, R.id.tv_classify_name));
		click(rec, R.id.tv_ok);
		await(rec::isFinishing);
		answer(rec, d);
		// The detail reloads after receiving the editor's result; waiting on the new name avoids
		// reading the old text.
		await(() -> "公司".equals(d.detial.data.data.name));
		// The detail view prefixes the remark with three tabs.
		assertEquals(Arrays.asList("公司", "工作", "\t\t\t三楼"),
				Arrays.asList(text(d, R.id.tv_name), text(d, R.id.tv_classify), text(d, R.id.tv_detial)));
		Detial.Data s = detail("3").data;
		assertEquals(Arrays.asList("公司", "三楼", "1"), Arrays.asList(s.data.name, s.data.remark, s.data.categoryId));
		assertEquals(HERE.latitude, s.data.latitude, 1e-9);
	}

	@Test
	public void editRemovingEveryPictureHidesDetailPager() throws Exception {
		record("公园", "-1", HERE, 1);
		DetialActivity d = openDetail(map());
		assertEquals(View.VISIBLE, d.findViewById(R.id.rl_images).getVisibility());
		RecordActivity rec = edit(d);
		// Deleting the only stored picture goes through a confirm dialog and a server call, so the
		// test waits for images to empty.
		cell((GridView) rec.findViewById(R.id.gv_images), 0).findViewById(R.id.iv_delete).performClick();
		dialog().findViewById(R.id.tv_affirm).performClick();
		await(() -> rec.images.isEmpty());
		click(rec, R.id.tv_ok);
		await(rec::isFinishing);
		// Keeping the old detail object lets the wait detect the reload by identity.
		Detial before = d.detial;
		answer(rec, d);
		await(() -> d.detial != before);
		assertEquals(View.GONE, d.findViewById(R.id.rl_images).getVisibility());
	}

	@Test
	public void deleteFromEditScreenRemovesRecordAndClosesScreens() throws Exception {
		record("公园", "-1", HERE, 1);
		MainActivity main = map();
		DetialActivity d = openDetail(main);
		RecordActivity rec = edit(d);
		click(rec, R.id.bt_delete);
		assertEquals("确定删除?", text(dialog().findViewById(R.id.tv_info), R.id.tv_info));
		dialog().findViewById(R.id.tv_affirm).performClick();
		// Delete finishes the editor, the editor's result finishes the detail, and the detail's
		// result makes the map reload with no markers left.
		await(rec::isFinishing);
		answer(rec, d);
		assertTrue(d.isFinishing());
		answer(d, main);
		await(() -> !main.requesting);
		assertEquals(Collections.emptyList(), markers(main));
		assertFalse(detail("1").result);
	}

	@Test
	public void recordScreenPicturesAtMostFourRemoveNewLocallyDeleteStoredOnServer() throws Exception {
		record("公园", "-1", HERE, 2);
		RecordActivity rec = edit(openDetail(map()));
		GridView grid = (GridView) rec.findViewById(R.id.gv_images);
		// Two stored pictures plus the add cell make three cells.
		assertEquals(3, grid.getAdapter().getCount());
		addPicture(rec, false);
		addPicture(rec, true);
		// After two more pictures the grid shows four cells and no add cell, so four pictures is
		// the limit.
		assertEquals(4, grid.getAdapter().getCount());
		assertEquals(View.VISIBLE, cell(grid, 3).findViewById(R.id.iv_delete).getVisibility());
		// Cell 3 is the camera picture, still only local: removing it shrinks newBitmaps and sends
		// no deleteImage request.
		cell(grid, 3).findViewById(R.id.iv_delete).performClick();
		dialog().findViewById(R.id.tv_affirm).performClick();
		assertEquals(1, rec.newBitmaps.size());
		assertFalse(server.requests.toString().contains("deleteImage"));
		// Cell 0 is a stored picture, so removing it goes to the server; pictures 2 and 3 belong
		// to record 1, and id 3 remains.
		cell(grid, 0).findViewById(R.id.iv_delete).performClick();
		assertEquals("确定删除照片?", text(dialog().findViewById(R.id.tv_info), R.id.tv_info));
		dialog().findViewById(R.id.tv_affirm).performClick();
		await(() -> rec.images.size() == 1);
		// Three cells again: one stored picture, one new picture and the add cell.
		assertEquals(3, grid.getAdapter().getCount());
		assertEquals("3", detail("1").data.images.get(0).id);
		assertEquals(1, detail("1").data.images.size());
	}

	@Test
	public void recordScreenCategoryChoiceIsSentAndManageRowOpensManagement() throws Exception {
		post("/system/category/insert", "userId", "u1", "sort", "0", "name", "工作");
		post("/system/category/insert", "userId", "u1", "sort", "1", "name", "生活");
		RecordActivity rec = pickPoint(map());
		click(rec, R.id.rl_classify);
		// The save button is hidden while the category dialog is open and returns after a pick.
		assertEquals(View.INVISIBLE, rec.findViewById(R.id.tv_ok).getVisibility());
		ListView list = (ListView) dialog().findViewById(R.id.lv_classify);
		List<String> rows = new ArrayList<String>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			rows.add(text(list.getAdapter().getView(i, null, list), R.id.tv_classify_name));
		}
		// The list puts 无分类 first, then the server's categories.
		assertEquals(Arrays.asList("无分类", "工作", "生活"), rows);
		pick(list, 2);
		assertEquals("生活", text(rec, R.id.tv_classify_name));
		assertEquals(View.VISIBLE, rec.findViewById(R.id.tv_ok).getVisibility());
		click(rec, R.id.rl_classify);
		Dialog dialog = dialog();
		// The manage row opens category management and dismisses the dialog.
		dialog.findViewById(R.id.rl_manage_classify).performClick();
		follow(rec, ManageClassifyActivity.class);
		assertFalse(dialog.isShowing());
		type(rec, R.id.et_name, "家");
		type(rec, R.id.et_detail, "小区");
		click(rec, R.id.tv_ok);
		await(rec::isFinishing);
		// Position 2 picked 生活, whose id is 2, and the new record takes id 3.
		assertEquals("2", detail("3").data.data.categoryId);
	}

	/**
	 * Signs in and sets the fix before launch so the map starts centred on HERE, then waits until
	 * both records and categories have loaded.
	 */
	MainActivity map() {
		signIn("u1");
		fix(HERE.latitude, HERE.longitude);
		MainActivity main = launch(MainActivity.class, null);
		await(() -> main.records != null && app.classifyList != null);
		return main;
	}

	void fix(double lat, double lng) {
		// Sets the GPS provider's last known location on the shadow LocationManager.
		Location l = new Location(LocationManager.GPS_PROVIDER);
		l.setLatitude(lat);
		l.setLongitude(lng);
		shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, l);
	}

	/**
	 * Enters picking mode, where the picking title shows and every marker is hidden, then confirms
	 * with tv_ok and returns the opened editor.
	 */
	static RecordActivity pickPoint(MainActivity main) throws Exception {
		main.findViewById(R.id.rl_mark).performClick();
		assertEquals(View.VISIBLE, main.findViewById(R.id.rl_title).getVisibility());
		assertEquals(Collections.emptyList(), markers(main));
		return open(main, R.id.tv_ok, RecordActivity.class);
	}

	static DetialActivity openDetail(MainActivity main) {
		// Taps 2 px above HERE's projected screen point to hit the marker there, then waits for
		// the detail screen to load its record.
		Point p = main.baiduMap.getProjection().toScreenLocation(HERE);
		touch(main.findViewById(R.id.mv_bmapView), p.x, p.y - 2);
		DetialActivity d = follow(main, DetialActivity.class);
		await(() -> d.detial != null);
		return d;
	}

	static RecordActivity edit(DetialActivity d) {
		return open(d, R.id.iv_edit, RecordActivity.class);
	}

	/** The device's media scanner, which the platform asks about a camera intent's file Uri. */
	public static class MediaScan extends ContentProvider {
		/**
		 * Answers the scan call by wrapping the path passed in arg as a file Uri under
		 * EXTRA_STREAM; the other methods are stubs.
		 */
		public Bundle call(String method, String arg, Bundle extras) {
			Bundle out = new Bundle();
			out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
			return out;
		}
		public boolean onCreate() { return true; }
		public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
		public String getType(Uri u) { return null; }
		public Uri insert(Uri u, ContentValues v) { return null; }
		public int delete(Uri u, String s, String[] a) { return 0; }
		public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
	}

	void addPicture(RecordActivity rec, boolean camera) throws Exception {
		// Registered under the media authority so the scan call made for a camera intent reaches
		// MediaScan.
		Robolectric.setupContentProvider(MediaScan.class, "media");
		GridView grid = (GridView) rec.findViewById(R.id.gv_images);
		// The last grid cell is the add cell.
		cell(grid, grid.getAdapter().getCount() - 1).findViewById(R.id.iv_image).performClick();
		dialog().findViewById(camera ? R.id.tv_for_camera : R.id.tv_for_media).performClick();
		Intent asked = shadowOf(rec).getNextStartedActivityForResult().intent;
		// The camera case writes to the Uri the screen put in EXTRA_OUTPUT; the gallery case
		// writes a cache file and hands it back as the result data.
		Uri uri = camera ? (Uri) asked.getParcelableExtra(MediaStore.EXTRA_OUTPUT) : Uri.fromFile(new File(app.getCacheDir(), "p.jpg"));
		FileOutputStream out = new FileOutputStream(uri.getPath());
		out.write(jpeg());
		out.close();
		int before = rec.newBitmaps.size();
		// The camera result carries no data, so the screen has to read the file it asked for.
		shadowOf(rec).receiveResult(asked, Activity.RESULT_OK, camera ? null : new Intent().setData(uri));
		assertEquals(before + 1, rec.newBitmaps.size());
	}

	static void assertCentre(MainActivity main, LatLng at) {
		LatLng c = main.baiduMap.getMapStatus().target;
		assertEquals(at.latitude, c.latitude, 1e-9);
		assertEquals(at.longitude, c.longitude, 1e-9);
	}

	/**
	 * Submits a new record with an empty id; remark is the name plus 的详情, which the detail tests
	 * expect, and pictures is the number of 8×6 JPEGs sent under img.
	 */
	static void record(String name, String categoryId, LatLng at, int pictures) {
		Map<String, String> p = new HashMap<String, String>();
		p.put("name", name);
		p.put("categoryId", categoryId);
		p.put("remark", name + "的详情");
		p.put("longitude", at.longitude + "");
		p.put("latitude", at.latitude + "");
		p.put("userId", "u1");
		p.put("id", "");
		List<InputStream> img = new ArrayList<InputStream>();
		for (int i = 0; i < pictures; i++) {
			img.add(new ByteArrayInputStream(jpeg()));
		}
		assertTrue(new HttpUtil().postMultipart("http://api.example/system/record/submit", p,
				Collections.singletonMap("img", img), Detial.class).result);
	}

	static Detial detail(String id) {
		return new HttpUtil().get("http://api.example/system/record/details.json?userId=u1&id=" + id, Detial.class);
	}

	static byte[] jpeg() {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
		return out.toByteArray();
	}

	@SuppressWarnings("unchecked")
	static List<String> markers(MainActivity main) throws Exception {
		// Reads the map's markers field by reflection and returns each marker's recordId extra in
		// list order.
		Field f = BaiduMap.class.getDeclaredField("markers");
		f.setAccessible(true);
		List<String> ids = new ArrayList<String>();
		for (Marker marker : (List<Marker>) f.get(main.baiduMap)) {
			ids.add(marker.getExtraInfo().getString("recordId"));
		}
		return ids;
	}

	static void answer(Activity from, Activity to) {
		// Delivers from's result code and result intent to to, using from's own launch intent as
		// the request.
		shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
	}

	static Dialog dialog() {
		return ShadowDialog.getLatestDialog();
	}

	static View cell(GridView grid, int position) {
		return grid.getAdapter().getView(position, null, grid);
	}

	static void pick(ListView list, int position) {
		// Clicks a freshly built row view, passing the position as both position and id.
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
	}

	static void click(Activity a, int id) {
		a.findViewById(id).performClick();
	}

	static void type(Activity a, int id, String s) {
		((TextView) a.findViewById(id)).setText(s);
	}

	static String text(Activity a, int id) {
		// findViewById on a view matches the view itself when the ids agree, so this works whether
		// id names the view or one of its children.
		return text(a.findViewById(id), id);
	}

	static String text(View v, int id) {
		return ((TextView) v.findViewById(id)).getText().toString();
	}
}
