/*
 * Lists the user's categories in a drag-sortable list and lets the user add, rename, delete and
 * reorder them. The list comes from the application-wide list when it is present, or is fetched
 * otherwise; because the reference is shared, changes to this list's items also show up in the
 * application's list. Rename and add build a request and hand it to EditNameDialog with a
 * callback. Delete posts directly and shows a progress dialog. saveSort renumbers every item's
 * sort field to its list position and posts the new order only when a value changed.
 */
package com.branevel.daoci.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.branevel.daoci.DaoCiApplication;
import com.branevel.daoci.R;
import com.branevel.daoci.api.EditNameDialog;
import com.branevel.daoci.api.ClassifyFetcher;
import com.branevel.daoci.task.PostDataTask;
import com.branevel.daoci.base.BaseActivity;
import com.branevel.daoci.bean.Classify;
import com.branevel.daoci.bean.GetDataContent;
import com.branevel.daoci.bean.MessageInfo;
import com.branevel.daoci.util.DialogUtil;
import com.branevel.daoci.view.draglistview.DragClassifyAdapter;
import com.branevel.daoci.view.draglistview.DragListView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ManageClassifyActivity extends BaseActivity {
	private static final String TAG = "ManageClassifyActivity";

	/** 返回按钮 **/
	private TextView backButton;
	/** 标题 名称 **/
	private TextView titleView;
	/** 新增类别的 按钮 **/
	private RelativeLayout addButton;

	/** 拖动 排序 ListView **/
	DragListView listView;
	/** 分类 列表 **/
	List<Classify.Data> classifies;

	/** 用户 标识 **/
	private String userId;

	/** 分类 名称 列表 适配器 **/
	DragClassifyAdapter adapter;

	/** 分类 名称 编辑器 **/
	EditNameDialog editNameDialog;

	/**
	 * Holds the application-wide category list and user id used by loadCategories.
	 */
	DaoCiApplication app;

	/**
	 * The open row and the edit area's height; -1 while no row is open or the height is not yet
	 * read.
	 */
	int expandedPosition = -1;
	int expandedHeight = -1;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rl_add_new_classify:
			addCategory();
			break;
		case R.id.tv_back:
			finish();
			break;
		}
	}

	@Override
	public void initView() {
		setContentView(R.layout.activity_manage_classify);

		backButton = (TextView) findViewById(R.id.tv_back);
		titleView = (TextView) findViewById(R.id.tv_name);
		addButton = (RelativeLayout) findViewById(R.id.rl_add_new_classify);
		listView = (DragListView) findViewById(R.id.drag_listview);

	}

	@Override
	public void initData() {
		userId = ((DaoCiApplication) getApplication()).openId;
		editNameDialog = new EditNameDialog(this);
		app = (DaoCiApplication) getApplication();

		setTitleText();
		bindClicks();
		loadCategories();
	}

	/**
	 * 
	 * 加载 分类 列表
	 */
	final void loadCategories() {
		// Shares the application's list object, not a copy, so sort changes in saveSort also reach
		// app.classifyList.
		classifies = app.classifyList;
		if (classifies == null) {
			new ClassifyFetcher().fetchClassify(this, app.openId, new ClassifyLoadCallback(this));
		} else {
			// Closes any progress dialog still showing before building the list from the cached
			// data.
			DialogUtil.dismissProgress();
			setupList();
		}
	}

	/**
	 * 
	 * 构建 列表
	 */
	final void setupList() {
		// A new adapter each time, with the drag callback attached, replaces the previous list
		// contents.
		adapter = new DragClassifyAdapter(ManageClassifyActivity.this, classifies);
		adapter.setDragListener(new ClassifyDragCallback(this));
		listView.setAdapter(adapter);
		// The new rows start closed.
		expandedPosition = -1;
		listView.setOnItemClickListener(new ExpandItemClickListener(this));
	}

	/**
	 * 
	 * 修改 分类 的 名称
	 */
	public void updateCategory(int position) {
		GetDataContent categoryInfoContent = new GetDataContent();
		categoryInfoContent.url = "http://api.example/system/category/update";

		Map<String, String> params = new HashMap<String, String>();
		// The request carries the category's current id, sort and name; EditNameDialog shows it as
		// an update.
		params.put("id", classifies.get(position).id);
		params.put("sort", classifies.get(position).sort + "");
		params.put("name", classifies.get(position).name);
		categoryInfoContent.params = params;
		editNameDialog.show("修改名称", categoryInfoContent, EditNameDialog.TYPE_UPDATE,
				new ClassifyUpdateCallback(this));
	}

	/**
	 * 
	 * 新增 分类
	 */
	public void addCategory() {
		GetDataContent categoryInfoContent = new GetDataContent();
		categoryInfoContent.url = "http://api.example/system/category/insert";

		Map<String, String> params = new HashMap<String, String>();
		params.put("userId", userId);
		// The new category gets the next position; with 4 categories sorted 0 to 3 it is sent with
		// sort 4.
		params.put("sort", classifies.size() + "");
		categoryInfoContent.params = params;
		editNameDialog.show("创建新类别", categoryInfoContent, EditNameDialog.TYPE_ADD,
				new ClassifyAddCallback(this));
	}

	/**
	 * 
	 * 删除 分类 列表中 某一项
	 */
	public void deleteCategory(int position) {
		// Shows a progress dialog while the delete runs; the callback receives the position of the
		// deleted row.
		DialogUtil.showProgress(this, null);
		GetDataContent getDataContent = new GetDataContent();
		getDataContent.url = "http://api.example/system/category/delete.json";
		getDataContent.resultType = MessageInfo.class;

		Map<String, String> params = new HashMap<String, String>();
		params.put("userId", userId);
		params.put("categoryId", classifies.get(position).id);
		getDataContent.params = params;
		new PostDataTask(new ClassifyDeleteCallback(this, position)).execute(getDataContent);

	}

	/**
	 * 
	 * 保存 分类 的 排序
	 */

	public void saveSort() {
		StringBuffer sb = new StringBuffer();
		// A null or empty list sends nothing.
		if (classifies != null && classifies.size() > 0) {
			boolean changeOrder = false;
			for (int i = 0; i < classifies.size(); i++) {
				// Items whose sort already equals their index are left unchanged; for the order
				// [A(sort 1), B(sort 0)] both get renumbered, and the string becomes "A_0,B_1,"
				// with a trailing comma.
				if (classifies.get(i).sort != i) {
					changeOrder = true;
					classifies.get(i).sort = i;
				}
				sb.append(classifies.get(i).id + "_" + i + ",");
			}

			// A request is posted only if at least one sort value changed.
			if (changeOrder) {
				GetDataContent getDataContent = new GetDataContent();
				getDataContent.url = "http://api.example/system/category/list";
				getDataContent.resultType = MessageInfo.class;

				Map<String, String> params = new HashMap<String, String>();
				params.put("userId", userId);
				params.put("idsAndSorts", sb.toString());
				getDataContent.params = params;
				new PostDataTask(new ClassifySortCallback(this)).execute(getDataContent);
			}
		}
	}

	/**
	 *	绑定 Click 事件
	 */
	private void bindClicks() {
		backButton.setOnClickListener(this);
		addButton.setOnClickListener(this);
	}

	/**
	 * 
	 * 设置 标题名
	 */
	private void setTitleText() {
		titleView.setText("类别管理");
	}

}
