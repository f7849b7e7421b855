/*
 * Delete button handler for a photo slot. It only asks for confirmation and passes the slot
 * position on to ConfirmDeleteClickListener, which performs the removal.
 */
package com.branevel.daoci.activity;

import android.view.View;

import com.branevel.daoci.util.DialogUtil;

class DeletePhotoClickListener implements View.OnClickListener {

	final RecordActivity.RecordImageAdapter adapter;

	DeletePhotoClickListener(
			RecordActivity.RecordImageAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	private final int position;

	@Override
	public void onClick(View view) {
		DialogUtil.showAffirm(adapter.activity, "确定删除照片?",
				new ConfirmDeleteClickListener(this, position));
	}
}
