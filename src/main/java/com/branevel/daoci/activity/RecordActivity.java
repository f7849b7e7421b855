/*
 * Creates a new record or edits an existing one: a name, a remark, a category and photos. When the
 * launching intent carries a Detial, its record fills the form and its server images come first in
 * the photo grid; otherwise the form starts empty and the delete button is hidden. Photos from the
 * gallery or camera are decoded into reduced bitmaps kept in newBitmaps, shown after the server
 * images and uploaded with the form fields on save. The chosen category lives in classifyPosition,
 * where 0 means no category and n means classifies entry n-1.
 */
package com.branevel.daoci.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.branevel.daoci.DaoCiApplication;
import com.branevel.daoci.R;
import com.branevel.daoci.adapter.RecordClassifyAdapter;
import com.branevel.daoci.api.ClassifyFetcher;
import com.branevel.daoci.base.BaseActivity;
import com.branevel.daoci.bean.Classify;
import com.branevel.daoci.bean.Detial;
import com.branevel.daoci.bean.GetDataContent;
import com.branevel.daoci.bean.MessageInfo;
import com.branevel.daoci.bean.Records;
import com.branevel.daoci.bean.UploadFile;
import com.branevel.daoci.task.PostDataTask;
import com.branevel.daoci.task.UploadFileTask;
import com.branevel.daoci.util.BitmapUtil;
import com.branevel.daoci.util.DialogUtil;
import com.branevel.daoci.util.FileUtil;
import com.branevel.daoci.util.NetworkUtils;
import com.branevel.daoci.util.ToastUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.apache.commons.lang3.StringUtils;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RecordActivity extends BaseActivity {

	private ImageView nameIcon;
	private ImageView editIcon;
	private TextView nameText;
	private TextView backText;
	TextView confirmText;
	private EditText nameEdit;
	private EditText detailEdit;
	private RelativeLayout classifyLayout;
	private GridView imageGrid;
	private RelativeLayout titleLayout;
	private LinearLayout contentLayout;
	TextView classifyNameText;
	private Button deleteButton;

	private File cameraFile;
	private Dialog photoDialog; // 图片获取对话框
	Dialog classifyDialog;
	private RecordImageAdapter imageAdapter;

	/**
	 * Server images of the edited record, replaced in readIntentData; it starts as an empty list
	 * so the grid adapter can count it for a new record too.
	 */
	List<Detial.Image> images = new ArrayList<Detial.Image>();
	/**
	 * Prefix joined to each image's smallUrl when the grid loads server images.
	 */
	private String fileAccess;
	Records.Record record;
	/**
	 * Photos added in this session; they are the only images uploaded on save and are recycled in
	 * onDestroy.
	 */
	List<Bitmap> newBitmaps;
	List<Classify.Data> classifies;
	/**
	 * 0 selects no category; any other value is one past the matching index in classifies.
	 */
	int classifyPosition;
	private String userId;
	/**
	 * Stay null when the intent lacks them; submitRecord then sends empty strings.
	 */
	private Double longitude;
	private Double latitude;

	@Override
	public void initView() {
		setContentView(R.layout.activity_record);

		nameIcon = (ImageView) findViewById(R.id.iv_name);
		editIcon = (ImageView) findViewById(R.id.iv_edit);
		nameText = (TextView) findViewById(R.id.tv_name);
		backText = (TextView) findViewById(R.id.tv_back);
		confirmText = (TextView) findViewById(R.id.tv_ok);
		nameEdit = (EditText) findViewById(R.id.et_name);
		detailEdit = (EditText) findViewById(R.id.et_detail);
		classifyLayout = (RelativeLayout) findViewById(R.id.rl_classify);
		imageGrid = (GridView) findViewById(R.id.gv_images);
		titleLayout = (RelativeLayout) findViewById(R.id.rl_title);
		contentLayout = (LinearLayout) findViewById(R.id.ll_content);
		classifyNameText = (TextView) findViewById(R.id.tv_classify_name);
		deleteButton = (Button) findViewById(R.id.bt_delete);
	}

	@Override
	public void initData() {
		initTitleBar();
		readIntentData();
		bindClickListeners();
		initImageGrid();
	}

	@Override
	protected void onStart() {
		// Runs on every start, so returning from the category manager re-reads the application's
		// shared category list and re-matches the record's category.
		refreshClassify();
		super.onStart();
	}

	private void initTitleBar() {
		nameIcon.setVisibility(View.VISIBLE);
		confirmText.setVisibility(View.VISIBLE);
		nameText.setVisibility(View.INVISIBLE);
		editIcon.setVisibility(View.INVISIBLE);
		confirmText.setText("保存");
	}

	private void initImageGrid() {
		newBitmaps = new ArrayList<Bitmap>();
		imageAdapter = new RecordImageAdapter();
		imageGrid.setAdapter(imageAdapter);
	}

	private void refreshClassify() {
		classifies = ((DaoCiApplication) getApplication()).classifyList;
		// With no cached list a fetch is started, but classifies is still null on this pass, so
		// the name matching below is skipped.
		if (classifies == null) {
			ClassifyFetcher fetcher = new ClassifyFetcher();
			fetcher.fetchClassify(this, userId, new RecordClassifyCallback(this));
		}

		if (record == null)
			return;
		if (classifies == null || classifies.size() <= 0)
			return;

		for (int i = 0; i < classifies.size(); i++) {
			if (classifies.get(i).id.equals(record.categoryId)) {
				// Offset by one because position 0 stands for no category, e.g. a match at index 2
				// gives classifyPosition 3; with no match the position keeps its old value.
				classifyPosition = i + 1;
				classifyNameText.setText(classifies.get(i).name);
				return;
			}
		}
	}

	/**
	 * 添加点击事件监听
	 */
	private void bindClickListeners() {
		backText.setOnClickListener(this);
		confirmText.setOnClickListener(this);
		classifyLayout.setOnClickListener(this);
		deleteButton.setOnClickListener(this);
	}

	private void readIntentData() {
		Intent intent = getIntent();
		userId = ((DaoCiApplication) getApplication()).openId;
		// getSerializableExtra returns null for a missing extra, so absent coordinates leave these
		// fields null.
		longitude = (Double) intent.getSerializableExtra("longitude");
		latitude = (Double) intent.getSerializableExtra("latitude");
		Detial detial = (Detial) intent.getSerializableExtra("detial");
		if (detial == null) {
			// 数据为空时不读取; a new record has nothing to delete
			deleteButton.setVisibility(View.GONE);
			return;
		}
		record = detial.data.data;
		nameEdit.setText(record.name);
		detailEdit.setText(record.remark);
		// "-1" is the same no-category id that submitRecord sends for position 0; real ids get
		// their name in refreshClassify.
		if ("-1".equals(record.categoryId)) {
			classifyNameText.setText("无分类");
		}

		fileAccess = detial.data.fileAccess;
		// These server images head the grid, before any photo added in this session.
		images = detial.data.images;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_back:
			// 返回
			finish();
			break;
		case R.id.tv_ok:
			// Offline, only a toast is shown and nothing is sent.
			if (NetworkUtils.isConnected(this)) {
				submitRecord();
			} else {
				ToastUtils.show(getApplicationContext(), "网络连接失败，请检查网络");
			}
			break;
		case R.id.rl_classify:
			// 显示分类对话框
			showClassifyDialog();
			break;
		// This row belongs to the category dialog, which showClassifyDialog creates before wiring
		// the row, so classifyDialog is set when this case runs.
		case R.id.rl_manage_classify:
			// 打开分类管理界面
			startActivity(new Intent(this, ManageClassifyActivity.class));
			classifyDialog.dismiss();
			break;
		case R.id.bt_delete:
			showDeleteConfirm();
			break;
		// tv_affirm comes from the confirm dialog opened by showDeleteConfirm with this activity
		// as listener; the dialog is dismissed before the network check.
		case R.id.tv_affirm:
			DialogUtil.dismissAffirm();
			if (NetworkUtils.isConnected(this)) {
				deleteRecord();
			} else {
				ToastUtils.show(getApplicationContext(), "无法连接网络");
			}
			break;
		case R.id.tv_for_media: // 从相册选取图片
			// 打开相册
			pickImageFromGallery();
			// The photo dialog is dismissed after launching the picker or camera, for both
			// choices.
			if (photoDialog != null) {
				photoDialog.dismiss();
			}
			break;
		case R.id.tv_for_camera: // 拍摄照片
			// 打开相机
			takePhoto();
			if (photoDialog != null) {
				photoDialog.dismiss();
			}
			break;
		default:
			break;
		}
	}

	private void showDeleteConfirm() {
		DialogUtil.showAffirm(this, "确定删除?", this);
	}

	/**
	 * Reached only through the delete button, which readIntentData hides when no record was
	 * passed, so record is set here.
	 */
	private void deleteRecord() {
		DialogUtil.showProgress(this, null);

		GetDataContent content = new GetDataContent();
		content.url = "http://api.daoci.vendor.example/system/record/delete.json";
		content.resultType = MessageInfo.class;
		Map<String, String> params = new HashMap<String, String>();
		params.put("userId", userId);
		params.put("id", record.id);
		content.params = params;

		new PostDataTask(new RecordDeleteCallback(this)).execute(content);
	}

	/**
	 * Both trimmed fields must be non-empty; then the category is resolved, a progress dialog is
	 * shown and one upload task sends the fields and any new photos.
	 */
	private void submitRecord() {
		String name = nameEdit.getText().toString().trim();
		String remark = detailEdit.getText().toString().trim();
		if (StringUtils.isEmpty(name)) {
			ToastUtils.show(getApplicationContext(), "请输入名称");
		} else if (StringUtils.isEmpty(remark)) {
			ToastUtils.show(getApplicationContext(), "请输入详细信息");
		} else {
			// 分类信息
			String categoryId;
			StringBuffer classifyName = new StringBuffer();
			// Example: position 0 sends id "-1" and the name for no category; position 3 sends
			// classifies.get(2).
			if (classifyPosition == 0) {
				categoryId = "-1";
				classifyName.append("无分类");
			} else {
				categoryId = classifies.get(classifyPosition - 1).id;
				classifyName.append(classifies.get(classifyPosition - 1).name);
			}

			DialogUtil.showProgress(this, null);
			UploadFile file = new UploadFile();
			file.url = "http://api.daoci.vendor.example/system/record/submit";
			Map<String, String> params = new HashMap<String, String>();
			params.put("name", name);
			params.put("categoryId", categoryId);
			params.put("remark", remark);
			// A Double concatenates as its decimal text, e.g. 116.4 becomes "116.4"; null becomes
			// an empty string.
			params.put("longitude", longitude == null ? "" : longitude + "");
			params.put("latitude", latitude == null ? "" : latitude + "");
			params.put("userId", userId);
			// A new record sends an empty id, an edit sends the existing record's id.
			params.put("id", record == null ? "" : record.id);
			file.params = params;

			// Only bitmaps added in this session are converted; server images from the intent are
			// not sent again.
			if (newBitmaps != null && newBitmaps.size() > 0) {
				// 图片信息
				Map<String, List<InputStream>> fileMap = new HashMap<String, List<InputStream>>();
				List<InputStream> fileList = new ArrayList<InputStream>();
				for (Bitmap bitmap : newBitmaps) {
					fileList.add(BitmapUtil.toStream(bitmap));
				}
				// All photos go under the single key "img", in the order they were added.
				fileMap.put("img", fileList);
				file.files = fileMap;
			}

			// Name, remark and category name are handed to the callback along with the activity.
			new UploadFileTask(new RecordAddCallback(this, name, remark, classifyName)).execute(new UploadFile[] { file });
		}
	}

	/**
	 * 显示分类弹出框
	 */
	private void showClassifyDialog() {
		// Save is hidden while the category dialog is open.
		confirmText.setVisibility(View.INVISIBLE);

		classifyDialog = new RecordPopupDialog(this, this, R.style.SelectClassifyDialog);
		View view = View.inflate(getApplicationContext(), R.layout.dialog_record_classify, null);
		classifyDialog.setContentView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

		ListView classifyList = (ListView) view.findViewById(R.id.lv_classify);

		RelativeLayout manageLayout = (RelativeLayout) view.findViewById(R.id.rl_manage_classify);
		manageLayout.setOnClickListener(this);

		// 自定义对话框大小
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		// 获取状态栏高度
		Rect statusBarFrame = new Rect();
		getWindow().getDecorView().getWindowVisibleDisplayFrame(statusBarFrame);
		// The top of the visible display frame gives the status bar height.
		int statusBarHeight = statusBarFrame.top;
		// 标题高度
		int titleHeight = titleLayout.getHeight();

		Window dialogWindow = classifyDialog.getWindow();
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		lp.width = dm.widthPixels;
		// The dialog fills the area under the title bar, e.g. 1920 px screen height, status bar 72
		// and title 144 give a height of 1704, and y = 144 places it just below the title.
		lp.height = dm.heightPixels - statusBarHeight - titleHeight;

		lp.y = titleHeight;
		// With a dim amount of 0 the dim-behind flag darkens nothing, so the form stays fully
		// visible behind the dialog.
		lp.dimAmount = 0.0f;
		dialogWindow.setAttributes(lp);
		dialogWindow.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

		RecordClassifyAdapter adapter = new RecordClassifyAdapter(this, classifies);
		// The list uses the same offset-by-one index, so the current choice is highlighted and
		// scrolled into view.
		adapter.setSelected(classifyPosition);
		classifyList.setAdapter(adapter);
		classifyList.setSelection(classifyPosition);
		classifyList.setOnItemClickListener(new ClassifyItemClickListener(this));

		classifyDialog.show();
	}

	/**
	 * 显示获取图片的方式
	 */
	final void showPhotoDialog() {
		View view = View.inflate(this, R.layout.dialog_get_photo, null);

		photoDialog = new Dialog(this, R.style.Dialog);
		photoDialog.setContentView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		photoDialog.show();

		TextView selectImage = (TextView) view.findViewById(R.id.tv_for_media);
		TextView shootPhoto = (TextView) view.findViewById(R.id.tv_for_camera);

		selectImage.setOnClickListener(this);
		shootPhoto.setOnClickListener(this);
	}

	/**
	 * 从相册选取图片
	 */
	private void pickImageFromGallery() {
		// 打开相册
		Intent intent = new Intent(Intent.ACTION_PICK, null);
		intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
		// Request code 5 is sent to the gallery branch of onActivityResult.
		startActivityForResult(intent, 5);
	}

	/**
	 * 拍摄图片
	 */
	private void takePhoto() {
		// 打开相机
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// 创建存放图片的文件
		cameraFile = FileUtil.createImageFile();
		// 指定照片保存路径
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile));
		startActivityForResult(intent, 6);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request codes map to image sources: 5 (gallery) becomes 1 and 6 (camera) becomes 2 for
		// handleImageResult.
		switch (requestCode) {
		// 相册返回
		case 5:
			// 来自相册
			handleImageResult(resultCode, data, 1);
			break;
		// 相机返回
		case 6:
			// 来自相机
			handleImageResult(resultCode, data, 2);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onDestroy() {
		// Recycling frees the pixel memory of every bitmap this activity decoded; nulls are
		// skipped.
		if (newBitmaps != null) {
			for (Bitmap bitmap : newBitmaps) {
				if (bitmap != null) {
					bitmap.recycle();
				}
			}
		}
		super.onDestroy();
	}

	/**
	 * 处理图片选择结果
	 * 
	 * @param from
	 *            图片来源，1-相册；2-拍照
	 */
	public void handleImageResult(int resultCode, Intent data, int from) {
		Uri uri = null;
		if (resultCode == RESULT_OK) {
			if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
				if (from == 1) {
					// 来自相册
					if (data != null) {
						uri = data.getData();
					}
				} else if (from == 2) {
					// 来自相机
					uri = Uri.fromFile(cameraFile);
				}
				if (uri != null) {
					try {
						// uri为原图
						InputStream stream = getContentResolver().openInputStream(uri);
						byte[] bytes = BitmapUtil.readBytes(stream);

						Bitmap smallBmp = BitmapUtil.decodeSampled(getApplicationContext(), bytes);
						newBitmaps.add(smallBmp);
						imageAdapter.notifyDataSetChanged();
					} catch (Exception e) {
						// 读取失败的图片不添加
						ToastUtils.show(getApplicationContext(), "图片获取失败");
					}
				}
			} else {
				// 没有SD卡
				ToastUtils.show(getApplicationContext(), "SD卡不可用");
			}
		} else {
			// 选取或拍摄未成功时提示
			ToastUtils.show(getApplicationContext(), "图片获取失败");
		}
	}

	static class ViewHolder {
		public ImageView imageView;
		public ImageView deleteIcon;
	}

	class RecordImageAdapter extends BaseAdapter {

		final RecordActivity activity = RecordActivity.this;

		@Override
		public int getCount() {
			// One cell per image plus a trailing add cell, capped at four cells, e.g. 2 server
			// images and 1 new photo give 4 cells; with 4 or more images all four cells show
			// images and no add cell appears.
			return images.size() + newBitmaps.size() > 3 ? 4 : (images.size() + newBitmaps.size() + 1);
		}

		@Override
		public Object getItem(int position) {
			// The position just past the last image is the add cell and yields null; lower
			// positions index server images first, then new bitmaps.
			return position == images.size() + newBitmaps.size() ? null : position < images.size() ? images
					.get(position) : newBitmaps.get(position - images.size());
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = View.inflate(getApplicationContext(), R.layout.images_item, null);
				holder.imageView = (ImageView) convertView.findViewById(R.id.iv_image);
				holder.deleteIcon = (ImageView) convertView.findViewById(R.id.iv_delete);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			// Any position before the total count shows an image; the position equal to it is the
			// add cell.
			if (position != newBitmaps.size() + images.size()) {
				holder.deleteIcon.setVisibility(View.VISIBLE);

				// Recycled views may still carry the add cell's listener, so image cells clear it.
				holder.imageView.setOnClickListener(null);
				if (position < images.size()) {
					ImageLoader.getInstance().displayImage(fileAccess + images.get(position).smallUrl, holder.imageView);
				} else {
					holder.imageView.setImageBitmap(newBitmaps.get(position - images.size()));
				}
			} else {
				holder.deleteIcon.setVisibility(View.INVISIBLE);

				holder.imageView.setImageResource(R.drawable.icon_add_to);
				holder.imageView.setOnClickListener(new AddPhotoClickListener(this, position));
			}
			// Every cell gets a delete listener, including the add cell, whose delete icon is
			// invisible.
			holder.deleteIcon.setOnClickListener(new DeletePhotoClickListener(this, position));
			return convertView;
		}

	}
}
