/*
 * Shows a map that follows the device location, fetches the user's records inside the visible area
 * and draws them as markers, and lets the user pick a map point to open a new record. The screen
 * has two states: normal, and picking, in which the title bar is swapped for an overlay with back
 * and OK buttons. Categories load in onStart, either from the application-wide list or from the
 * server. The selected category and the visible bounds become the query in requestRecords. The
 * requesting flag is set by refreshRecords and cleared by showMarkers, so refreshRecords starts no
 * new request while one is pending. The location client runs only between onResume and onPause.
 */
package com.branevel.daoci.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ZoomControls;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.branevel.daoci.DaoCiApplication;
import com.branevel.daoci.R;
import com.branevel.daoci.adapter.ClassifyAdapter;
import com.branevel.daoci.api.ClassifyFetcher;
import com.branevel.daoci.task.GetDataTask;
import com.branevel.daoci.base.BaseActivity;
import com.branevel.daoci.bean.Classify;
import com.branevel.daoci.bean.GetDataContent;
import com.branevel.daoci.bean.Records;
import com.branevel.daoci.util.DialogUtil;
import com.branevel.daoci.util.NetworkUtils;
import com.branevel.daoci.util.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainActivity extends BaseActivity {
	private LocationClient locationClient = null;
	/**
	 * Coordinate system asked of the location client in initLocation, so location results come
	 * back in this system.
	 */
	private String coordType = "bd09ll";

	private MapView mapView;
	BaiduMap baiduMap;
	Double latitude;
	Double longitude;

	/** 主页面上 标记按钮 区域 **/
	private TextView classifyView, settingView;
	private RelativeLayout titleBar, locateButton, markButton;

	/** 另一个 标题区域 **/
	private RelativeLayout titleBarOverlay;
	private TextView backView, okView;

	/** 界面 状态 NORMAL 正常 PICKING 手动选点 **/
	public static final int STATE_NORMAL = 0;
	public static final int STATE_PICKING = 1;
	/**
	 * Static, so every instance of this activity shares it; onBackPressed reads it to decide
	 * whether back cancels picking or counts toward exiting.
	 */
	static int state = STATE_NORMAL;

	/** 用户 标识 **/
	private String userId;

	/** 标记列表 **/
	Records records;

	/** 分类列表 **/
	List<Classify.Data> classifies;
	private ClassifyAdapter classifyAdapter;
	/**
	 * Index into the category dialog: 0 means all categories, 1..size maps to classifies.get(index
	 * - 1), and size + 1 means uncategorised; with 3 categories, 2 selects classifies.get(1) and 4
	 * sends categoryId "-1".
	 */
	int selectedClassify;

	/** 是否 需要 自动以 定位 方式 显示 地图 **/
	boolean autoLocate = true;
	private ImageView markIcon;
	private ImageView nameIcon;
	/** 界面 可用 **/
	boolean mapActive = true;
	/** 正在 请求 标记列表 **/
	boolean requesting = false;

	@Override
	public void initView() {
		// 在使用SDK各组件之前初始化context信息，传入ApplicationContext
		// 注意该方法要再setContentView方法之前实现
		SDKInitializer.initialize(getApplicationContext());
		setContentView(R.layout.activity_main);

		titleBar = (RelativeLayout) findViewById(R.id.rl_main_title);
		classifyView = (TextView) findViewById(R.id.tv_classify);
		settingView = (TextView) findViewById(R.id.tv_setting);

		mapView = (MapView) findViewById(R.id.mv_bmapView);
		locateButton = (RelativeLayout) findViewById(R.id.rl_locate);
		markButton = (RelativeLayout) findViewById(R.id.rl_mark);
		markIcon = (ImageView) findViewById(R.id.iv_mark);

		titleBarOverlay = (RelativeLayout) findViewById(R.id.rl_title);
		backView = (TextView) findViewById(R.id.tv_back);
		okView = (TextView) findViewById(R.id.tv_ok);

		nameIcon = (ImageView) findViewById(R.id.iv_name);

	}

	@Override
	public void initData() {
		// Sent as userId with record, category and classify requests.
		userId = ((DaoCiApplication) getApplication()).openId;

		// The views found in initView must already exist, because showNormalState and bindClicks
		// use them; initMap assigns baiduMap, which the click, back and refresh paths all use.
		showNormalState();
		bindClicks();
		initMap();
		initLocation();
	}

	@Override
	protected void onStart() {
		// Runs on every start, so classifies is picked up again from the application list when
		// returning from another screen, fetching only when that list is null.
		loadClassifies();
		super.onStart();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_classify:
			showClassifyDialog();
			break;
		case R.id.rl_locate:
			// Nothing to move to before the first fix.
			if (latitude != null && longitude != null)
				moveMapTo(latitude, longitude);
			break;
		case R.id.rl_mark:
			showPickState();
			// Removes the record markers so only the pick icon stays on the map while choosing a
			// point.
			baiduMap.clear();
			break;
		case R.id.tv_setting:
			Intent i = new Intent(getApplicationContext(), SettingActivity.class);
			startActivityForResult(i, 2);
			break;
		case R.id.tv_back:
			showNormalState();
			// Redraws the last result; if records or its nested data is missing, the exception
			// falls back to a fresh request.
			try {
				showMarkers(records.data.records);
			} catch (Exception e) {
				refreshRecords();
			}
			break;
		case R.id.tv_ok:
			openRecordActivity();
			break;
		}
	}

	/**
	 * 
	 * 打开标记页面
	 */
	@SuppressLint("NewApi")
	private void openRecordActivity() {
		// The map coordinate under the view's center pixel is the picked point; for a 1080x1600
		// map view that is pixel (540, 800).
		LatLng target = screenToLatLng(mapView.getWidth() / 2, mapView.getHeight() / 2);
		Intent intent = new Intent(getApplicationContext(), RecordActivity.class);
		intent.putExtra("latitude", target.latitude);
		intent.putExtra("longitude", target.longitude);
		startActivityForResult(intent, 3);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request 1 with result 500 reloads markers, request 2 (settings) with result 7 closes
		// this screen, and request 3 (record page) with RESULT_OK leaves picking mode and reloads.
		if (requestCode == 1 && resultCode == 500) {
			refreshRecords();
		} else if (requestCode == 2 && resultCode == 7) {
			finish();
		} else if (requestCode == 3 && resultCode == RESULT_OK) {
			showNormalState();
			refreshRecords();
		}
	}

	public LatLng screenToLatLng(int x, int y) {
		return baiduMap.getProjection().fromScreenLocation(new Point(x, y));
	}

	/**
	 * Restores the main title bar and mark button and hides the pick overlay and pick icon.
	 */
	private void showNormalState() {
		state = STATE_NORMAL;
		markButton.setVisibility(View.VISIBLE);
		titleBar.setVisibility(View.VISIBLE);
		titleBarOverlay.setVisibility(View.GONE);
		markIcon.setVisibility(View.GONE);
	}

	/**
	 * Hides the main title bar and shows the overlay with a cancel text, the pick icon and an
	 * invisible mark button that still keeps its layout space.
	 */
	private void showPickState() {
		state = STATE_PICKING;
		titleBar.setVisibility(View.GONE);
		backView.setText("取消");
		titleBarOverlay.setVisibility(View.VISIBLE);
		nameIcon.setVisibility(View.GONE);
		markIcon.setVisibility(View.VISIBLE);
		markButton.setVisibility(View.INVISIBLE);
	}

	/**
	 * Time of the last back press that showed the exit toast, used for the double-press exit
	 * window.
	 */
	private long lastBackTime;

	@Override
	public void onBackPressed() {
		if (state == STATE_PICKING) {
			showNormalState();
			refreshRecords();
		} else {
			long now = System.currentTimeMillis();
			// A press more than 1500 ms after the last toast shows the toast again and restarts
			// the window; a second press within 1500 ms, such as at 900 ms, finishes the activity
			// and kills the process.
			if (now - lastBackTime > 1500) {
				lastBackTime = now;
				ToastUtils.showToast(this, "再按一次退出");
			} else {
				super.onBackPressed();
				android.os.Process.killProcess(android.os.Process.myPid());
			}
		}
	}

	/**
	 * 
	 * 请求 标记 列表
	 */
	public void refreshRecords() {
		// Skipped when offline or while a request is pending; requesting is only reset in
		// showMarkers.
		if (NetworkUtils.isNetworkAvailable(MainActivity.this) && !requesting) {
			requesting = true;
			requestRecords();
		}
	}

	/**
	 * 
	 * 请求 标记 列表
	 */
	private void requestRecords() {
		LatLng[] region = computeBounds();
		GetDataContent getDataContent = new GetDataContent();
		getDataContent.url = "http://api.example/system/record/list";

		Map<String, String> params = new HashMap<String, String>();
		params.put("userId", userId);
		// 分类 查询 ID
		if (selectedClassify == 0) {
			// 所有 分类
			params.put("categoryId", "");
			classifyView.setText("全部");
		} else if (selectedClassify == classifies.size() + 1) {
			// 无 分类
			params.put("categoryId", "-1");
			classifyView.setText("无分类");
		} else {
			params.put("categoryId", classifies.get(selectedClassify - 1).id);
			classifyView.setText(classifies.get(selectedClassify - 1).name);
		}
		// 经纬 范围
		params.put("lngStart", region[0].longitude + "");
		params.put("lngEnd", region[1].longitude + "");
		params.put("latStart", region[0].latitude + "");
		params.put("latEnd", region[1].latitude + "");
		getDataContent.params = params;
		getDataContent.resultType = Records.class;
		// Runs asynchronously and parses the response as Records.
		new GetDataTask(new RecordsCallback(this)).execute(getDataContent);
	}

	/**
	 * 
	 * 地图中 显示 Marker 标记
	 */
	final void showMarkers(List<Records.Record> list) {
		// Clearing first keeps markers from piling up across refreshes.
		baiduMap.clear();
		for (Records.Record record : list) {
			LatLng point = new LatLng(record.latitude, record.longitude);
			BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.drawable.icon_map_locate);
			MarkerOptions option = new MarkerOptions().position(point).icon(bitmap);
			Marker marker = (Marker) baiduMap.addOverlay(option);
			Bundle bundle = new Bundle();
			// Each marker carries its record id so the click listener can tell which record was
			// tapped.
			bundle.putString("recordId", record.id);
			marker.setExtraInfo(bundle);
		}
		baiduMap.setOnMarkerClickListener(new MarkerClickListener(this));
		requesting = false;
	}

	/**
	 * 
	 * 计算 屏幕 四角 经纬度
	 */
	private LatLng[] computeBounds() {
		// Uses the full display size rather than the map view size for the bottom-right corner.
		WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		int height = display.getHeight();
		int width = display.getWidth();
		// Starting at the title bar height leaves out the map area that the title bar covers.
		return new LatLng[] { screenToLatLng(0, titleBar.getHeight()), screenToLatLng(width, height) };
	}

	/**
	 * 
	 * 加载 分类 列表
	 */
	private void loadClassifies() {
		DaoCiApplication app = (DaoCiApplication) getApplication();
		// A null application list means no categories are cached yet; the progress dialog is shown
		// while they are fetched.
		if (app.classifyList == null) {
			DialogUtil.showProgress(this, null);
			new ClassifyFetcher().fetchClassify(this, userId, new ClassifyCallback(this, app));
		} else {
			this.classifies = app.classifyList;
		}
	}

	/**
	 * 
	 * 初始化 地图
	 */
	private void initMap() {
		baiduMap = mapView.getMap();
		int count = mapView.getChildCount();
		// Hides the map view's built-in zoom controls by scanning its direct children.
		for (int i = 0; i < count; i++) {
			View child = mapView.getChildAt(i);
			if (child instanceof ZoomControls) {
				child.setVisibility(View.GONE);
			}
		}
		baiduMap.setMyLocationEnabled(true);
		UiSettings uiSettings = baiduMap.getUiSettings();
		// Rotation and tilt stay off, so the map stays flat and unrotated; computeBounds relies on
		// this when it maps screen corners to a rectangle of coordinates.
		uiSettings.setRotateGesturesEnabled(false);
		uiSettings.setOverlookingGesturesEnabled(false);
		baiduMap.setOnMapStatusChangeListener(new MapStatusListener(this));
	}

	/**
	 * 
	 * 初始化定位服务
	 */
	private void initLocation() {
		locationClient = new LocationClient(getApplicationContext());
		LocationClientOption option = new LocationClientOption();

		option.setCoorType(coordType);// 可选，默认gcj02，设置返回的定位结果坐标系
		option.setScanSpan(2000);// 可选，默认0，即仅定位一次，设置发起定位请求的间隔需要大于等于1000ms才是有效的
		locationClient.setLocOption(option);

		// Registered once here; delivery starts only after locationClient.start() in onResume.
		locationClient.registerLocationListener(new BaiduLocationListener(this));

	}

	@Override
	protected void onDestroy() {
		// 关闭定位
		baiduMap.setMyLocationEnabled(false);
		// The map view is released and then dropped so it is not used after destruction.
		mapView.onDestroy();
		mapView = null;
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		// 界面 可见
		mapActive = true;
		// 开启 定位
		locationClient.start();
		mapView.onResume();
		super.onResume();
	}

	@Override
	protected void onPause() {
		// 停止 定位
		locationClient.stop();
		mapView.onPause();
		super.onPause();
	}

	void moveMapTo(Double lat, Double lng) {
		LatLng center = new LatLng(lat, lng);
		// Centers on the given point at zoom 18 with an animated move.
		MapStatus mapStatus = new MapStatus.Builder().target(center).zoom(18).build();
		MapStatusUpdate status = MapStatusUpdateFactory.newMapStatus(mapStatus);
		baiduMap.animateMapStatus(status);
	}

	/**
	 * 
	 * 绑定 Click 事件
	 */
	private void bindClicks() {
		locateButton.setOnClickListener(this);
		markButton.setOnClickListener(this);

		classifyView.setOnClickListener(this);
		settingView.setOnClickListener(this);

		backView.setOnClickListener(this);
		okView.setOnClickListener(this);
	}

	/**
	 * 
	 * 显示 分类 名称 列表
	 */
	private void showClassifyDialog() {
		// The dialog is anchored top-left, directly below the title bar, with fixed width, height
		// and left offset, and a light dim of 0.1 behind it.
		Dialog classifyDialog = new Dialog(this, R.style.Classify_Pop_Dialog);
		ListView classifyListView = (ListView) View.inflate(getApplicationContext(), R.layout.dialog_classify, null);
		classifyDialog.setContentView(classifyListView, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

		int top = titleBar.getHeight();
		Window window = classifyDialog.getWindow();
		WindowManager.LayoutParams params = window.getAttributes();
		window.setGravity(Gravity.LEFT | Gravity.TOP);
		params.width = getResources().getDimensionPixelOffset(R.dimen.px_260);
		params.height = getResources().getDimensionPixelOffset(R.dimen.px_580);
		params.y = top;
		params.x = getResources().getDimensionPixelOffset(R.dimen.px_20);
		params.dimAmount = 0.1f;
		window.setAttributes(params);
		window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

		classifyAdapter = new ClassifyAdapter(this, classifies);
		// Highlights and scrolls to the current selectedClassify so the dialog opens on the active
		// filter.
		classifyAdapter.setSelectedPosition(selectedClassify);
		classifyListView.setAdapter(classifyAdapter);
		classifyListView.setSelection(selectedClassify);
		classifyListView.setOnItemClickListener(new DialogItemClickListener(this, classifyDialog));
		classifyDialog.show();
	}

	/**
	 * 
	 * 放大
	 */
	private void zoomIn() {
		// Zooming in is allowed while the level is at most 18, so from 18 one more step is still
		// taken.
		if (baiduMap.getMapStatus().zoom <= 18) {
			baiduMap.setMapStatus(MapStatusUpdateFactory.zoomIn());
		}
	}

	/**
	 * 
	 * 缩小
	 */
	private void zoomOut() {
		// Zooming out stops once the level is 4 or below.
		if (baiduMap.getMapStatus().zoom > 4) {
			baiduMap.setMapStatus(MapStatusUpdateFactory.zoomOut());
		}
	}

}
