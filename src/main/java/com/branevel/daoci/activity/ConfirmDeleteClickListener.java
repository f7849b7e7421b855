package com.branevel.daoci.activity;

import android.graphics.Bitmap;
import android.view.View;

import com.branevel.daoci.bean.Detial;
import com.branevel.daoci.bean.GetDataContent;
import com.branevel.daoci.bean.MessageInfo;
import com.branevel.daoci.task.DeleteDataTask;
import com.branevel.daoci.util.DialogUtil;

import java.util.HashMap;
import java.util.Map;

class ConfirmDeleteClickListener implements View.OnClickListener {

	final DeletePhotoClickListener parent;
	private final int position;

	ConfirmDeleteClickListener(
			DeletePhotoClickListener clickDeletePhotoListener, int position) {
		super();
		this.parent = clickDeletePhotoListener;
		this.position = position;
	}

	@Override
	public void onClick(View view) {
		DialogUtil.dismissAffirm();
		// Positions below images.size() are server images and are deleted through the API. Higher
		// positions are local bitmaps.
		if (position < parent.adapter.activity.images.size()) {
			DialogUtil.showProgress(parent.adapter.activity, null);
			GetDataContent<MessageInfo> getdata = new GetDataContent<MessageInfo>();
			getdata.url = "http://api.photo-records.example/system/image/deleteImage";
			getdata.result = MessageInfo.class;
			Map<String, String> map = new HashMap<String, String>();
			// The id is read at confirm time, so images must not change between click and confirm.
			map.put("id", ((Detial.Image) parent.adapter.activity.images.get(position)).id);
			getdata.params = map;
			System.out.println("删除");
			// The array is passed as GetDataContent[] so the task's cast in doInBackground
			// succeeds.
			new DeleteDataTask(new DeleteImageCallback(this, position))
					.execute(new GetDataContent[] { getdata });

		} else {
			((Bitmap) parent.adapter.activity.newBitmaps.get(
					position - parent.adapter.activity.images.size()))
					.recycle();
			parent.adapter.activity.newBitmaps.remove(position
					- parent.adapter.activity.images.size());
			parent.adapter.notifyDataSetChanged();
		}
	}
}
