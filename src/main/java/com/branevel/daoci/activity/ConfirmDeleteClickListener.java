/*
 * Confirmed photo delete for RecordActivity. A server image is removed through a POST whose
 * DeleteImageCallback updates the list on success. A newly picked bitmap is dropped locally at
 * once.
 */
package com.branevel.daoci.activity;

import android.view.View;

import com.branevel.daoci.bean.GetDataContent;
import com.branevel.daoci.bean.MessageInfo;
import com.branevel.daoci.task.PostDataTask;
import com.branevel.daoci.util.DialogUtil;

import java.util.HashMap;
import java.util.Map;

class ConfirmDeleteClickListener implements View.OnClickListener {

	final DeletePhotoClickListener parent;
	private final int position;

	ConfirmDeleteClickListener(
			DeletePhotoClickListener parent, int position) {
		this.parent = parent;
		this.position = position;
	}

	@Override
	public void onClick(View view) {
		// The confirmation dialog closes first, so only the progress dialog remains while the
		// request runs.
		DialogUtil.dismissAffirm();
		// Positions index images first, then newBitmaps. With 3 images, position 3 is newBitmaps
		// index 0 and position 4 is index 1.
		if (position < parent.adapter.activity.images.size()) {
			DialogUtil.showProgress(parent.adapter.activity, null);
			GetDataContent<MessageInfo> content = new GetDataContent<MessageInfo>();
			content.url = "http://api.photo-records.example/system/image/deleteImage";
			content.resultType = MessageInfo.class;
			Map<String, String> params = new HashMap<String, String>();
			params.put("id", parent.adapter.activity.images.get(position).id);
			content.params = params;
			System.out.println("删除");
			// The image stays in images until DeleteImageCallback removes it on success, so a
			// failed request leaves the grid unchanged.
			new PostDataTask(new DeleteImageCallback(this, position))
					.execute(content);

		} else {
			// recycle frees the bitmap's pixel memory before the entry leaves the list, so the
			// same Bitmap must not be drawn again after this.
			parent.adapter.activity.newBitmaps.get(
					position - parent.adapter.activity.images.size())
					.recycle();
			parent.adapter.activity.newBitmaps.remove(position
					- parent.adapter.activity.images.size());
			parent.adapter.notifyDataSetChanged();
		}
	}
}
