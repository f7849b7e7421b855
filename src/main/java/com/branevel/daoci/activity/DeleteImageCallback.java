/*
 * Result handler for a server image delete. Both outcomes close the progress dialog opened by
 * ConfirmDeleteClickListener. Only success removes the image from RecordActivity.images and
 * refreshes the grid.
 */
package com.branevel.daoci.activity;

import com.branevel.daoci.base.ApiResult;
import com.branevel.daoci.base.BaseTask.ResultCallback;
import com.branevel.daoci.util.DialogUtil;
import com.branevel.daoci.util.ToastUtils;

class DeleteImageCallback implements ResultCallback {
	final ConfirmDeleteClickListener parent;

	DeleteImageCallback(ConfirmDeleteClickListener parent,
			int position) {
		this.parent = parent;
		this.position = position;
	}

	/**
	 * Index into images as it stood when the delete was confirmed.
	 */
	private final int position;

	@Override
	public void onSuccess(ApiResult result) {
		DialogUtil.dismissProgress();
		ToastUtils.show(
				parent.parent.adapter.activity.getApplicationContext(),
				"删除图片成功");
		parent.parent.adapter.activity.images.remove(position);
		parent.parent.adapter.notifyDataSetChanged();
	}

	@Override
	public void onFailure(String msg) {
		DialogUtil.dismissProgress();
		ToastUtils.show(
				parent.parent.adapter.activity.getApplicationContext(),
				msg);
	}
}
