/*
 * Handles the reply to deleting a record. Success closes RecordActivity with result code 500,
 * while failure only clears the progress dialog and shows the message.
 */
package com.branevel.daoci.activity;

import com.branevel.daoci.base.ApiResult;
import com.branevel.daoci.base.BaseTask.ResultCallback;
import com.branevel.daoci.util.DialogUtil;
import com.branevel.daoci.util.ToastUtils;

class RecordDeleteCallback implements ResultCallback {
	final RecordActivity activity;

	RecordDeleteCallback(RecordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(ApiResult result) {
		DialogUtil.dismissProgress();
		ToastUtils.show(activity.getApplicationContext(), "删除成功");
		// Code 500 differs from the RESULT_OK returned after an add, so the caller can tell a
		// deletion from a save.
		activity.setResult(500);
		activity.finish();
	}

	@Override
	public void onFailure(String msg) {
		DialogUtil.dismissProgress();
		ToastUtils.show(activity.getApplicationContext(), msg);
	}
}
