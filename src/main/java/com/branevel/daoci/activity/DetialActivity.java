/*
 * Shows one record fetched from the server. readArguments takes the user id and category list from
 * the application and the record id from the Intent. loadDetail sends them through GetDataTask,
 * and bindDetail fills in the name, category label, remark, and an image pager with page dots. The
 * edit button opens RecordActivity with the loaded Detial. On RESULT_OK the returned fields are
 * shown at once and the record is fetched again; result code 500 is passed on to this screen's
 * caller and the screen closes.
 */
package com.branevel.daoci.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.branevel.daoci.ApiUrls;
import com.branevel.daoci.DaoCiApplication;
import com.branevel.daoci.R;
import com.branevel.daoci.adapter.ImagePagerAdapter;
import com.branevel.daoci.task.GetDataTask;
import com.branevel.daoci.base.BaseActivity;
import com.branevel.daoci.bean.Classify;
import com.branevel.daoci.bean.Detial;
import com.branevel.daoci.bean.GetDataContent;
import com.branevel.daoci.bean.Records;
import com.branevel.daoci.util.DialogUtil;
import com.branevel.daoci.util.NetworkUtils;
import com.branevel.daoci.util.ToastUtils;
import com.branevel.daoci.view.DetailViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DetialActivity extends BaseActivity {

	private TextView backView;
	private ImageView nameImage;
	private TextView okText;
	private ImageView editImage;
	private TextView nameText;
	/**
	 * bindDetail reads this without a null check, so it must already hold the loaded response. The
	 * edit button also hands it to RecordActivity.
	 */
	Detial detial;
	private TextView classifyText;
	private TextView detailText;
	private RelativeLayout imagesLayout;
	private DetailViewPager viewPager;
	private LinearLayout dotsLayout;
	/**
	 * There is one dot per image, and each dot's index matches its image index.
	 */
	List<View> dotViews;
	private String fileAccess;

	@Override
	public void initView() {
		setContentView(R.layout.activity_detial);
		backView = (TextView) findViewById(R.id.tv_back);
		nameImage = (ImageView) findViewById(R.id.iv_name);
		editImage = (ImageView) findViewById(R.id.iv_edit);
		nameText = (TextView) findViewById(R.id.tv_name);
		okText = (TextView) findViewById(R.id.tv_ok);
		classifyText = (TextView) findViewById(R.id.tv_classify);
		detailText = (TextView) findViewById(R.id.tv_detial);

		viewPager = (DetailViewPager) findViewById(R.id.vp_images);
		dotsLayout = (LinearLayout) findViewById(R.id.ll_dot);
		imagesLayout = (RelativeLayout) findViewById(R.id.rl_images);

	}

	private String userId;
	private String recordId;
	private List<Classify.Data> classifyList;

	private void readArguments() {
		userId = ((DaoCiApplication) getApplication()).openId;
		classifyList = ((DaoCiApplication) getApplication()).classifyList;
		Intent intent = getIntent();
		recordId = intent.getStringExtra("recordId");
	}

	/**
	 * The remark gets three leading tabs as an indent.
	 */
	private void showRecord(String name, String category, String remark) {
		nameText.setText(name);
		classifyText.setText(category);
		detailText.setText("\t\t\t" + remark);
	}

	private void updateVisibility() {
		nameImage.setVisibility(View.GONE);
		okText.setVisibility(View.GONE);
		nameText.setVisibility(View.VISIBLE);
		editImage.setVisibility(View.VISIBLE);
	}

	@Override
	public void initData() {
		updateVisibility();
		// This must run before checkNetworkAndLoad, because loadDetail puts userId and recordId
		// into the request.
		readArguments();
		setListeners();
		checkNetworkAndLoad();

	}

	private void setListeners() {
		editImage.setOnClickListener(this);
		backView.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_back:
			finish();
			break;
		case R.id.iv_edit:
			Intent intent = new Intent(getApplicationContext(),
					RecordActivity.class);
			intent.putExtra("detial", detial);
			startActivityForResult(intent, 4);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request code 4 is the one onClick uses for the edit screen.
		if (requestCode == 4 && resultCode == Activity.RESULT_OK) {
			String name = data.getStringExtra("name");
			String remark = data.getStringExtra("remark");
			String category = data.getStringExtra("category");
			showRecord(name, category, remark);

			// The record is fetched again after the returned fields are shown, so the screen is
			// refreshed from the server after an edit.
			checkNetworkAndLoad();
		}else if(requestCode == 4 && resultCode == 500){
			setResult(resultCode);
			finish();
		}
	}

	private void checkNetworkAndLoad() {
		if (NetworkUtils.isNetworkAvailable(this)) {
			loadDetail();
		} else {
			ToastUtils.showToast(getApplicationContext(), "网络连接失败，请检查网络");
		}
	}

	private void loadDetail() {
		// A progress dialog is opened before the request is sent.
		DialogUtil.showProgress(this, null);
		GetDataContent content = new GetDataContent();
		content.url = ApiUrls.BASE_URL + ApiUrls.RECORD_DETAILS_PATH;
		content.resultType = Detial.class;
		Map<String, String> params = new HashMap<String, String>();
		params.put("userId", userId);
		params.put("id", recordId);
		content.params = params;
		// The response goes to DetailLoadCallback, which is built with this activity.
		new GetDataTask(new DetailLoadCallback(this)).execute(content);
	}

	private Records.Record record;

	/**
	 * Reads detial.data without null checks. The category label is the name of the first
	 * classifyList entry whose id equals record.categoryId. For example, categoryId "3" with
	 * entries "1" and "3" gives entry "3"'s name. No match leaves "无分类".
	 */
	final void bindDetail() {
		record = detial.data.data;
		List<Detial.Image> images = detial.data.images;
		String category = "无分类";
		// A null classifyList is swapped for an empty list, so the loop is skipped instead of
		// throwing.
		for (Classify.Data data : classifyList == null ? new ArrayList<Classify.Data>() : classifyList) {
			if (data.id.equals(record.categoryId)) {
				category = data.name;
				break;
			} else {
				category = "无分类";
			}
		}
		showRecord(record.name, category, record.remark);
		// With no images the whole image area is hidden, and fileAccess is not updated.
		if (images.size() > 0) {
			// fileAccess is the prefix the adapter puts before each image's smallUrl.
			fileAccess = detial.data.fileAccess;
			showImages(images);
		} else {
			imagesLayout.setVisibility(View.GONE);
		}
	}

	private void showImages(List<Detial.Image> images) {
		imagesLayout.setVisibility(View.VISIBLE);
		createDots(images.size());
		ImagePagerAdapter adapter = new ImagePagerAdapter(this, fileAccess,
				images);
		viewPager.setAdapter(adapter);
		viewPager.setOnPageChangeListener(new DetailPageChangeListener(this));
	}

	/**
	 * Resets every dot to enabled. createDots must have run first, because dotViews is null before
	 * that.
	 */
	final void enableAllDots() {
		for (View view : dotViews) {
			view.setEnabled(true);
		}
	}

	/**
	 * Replaces the dots with length new ones. The first dot starts disabled to match page 0 and
	 * the rest are enabled, so 3 images give [off, on, on]. Each dot is 15 x 15 pixels with
	 * 5-pixel side margins.
	 */
	private void createDots(int length) {
		// Old dots are removed, so reloading after an edit does not append a second set.
		dotsLayout.removeAllViews();
		dotViews = new ArrayList<View>();
		for (int i = 0; i < length; i++) {
			View view = new View(this);
			view.setBackgroundResource(R.drawable.dot_bg_selector);
			if (i == 0) {
				view.setEnabled(false);
			} else {
				view.setEnabled(true);
			}
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					15, 15);
			params.setMargins(5, 0, 5, 0);
			dotsLayout.addView(view, params);
			dotViews.add(view);
		}
	}
}
