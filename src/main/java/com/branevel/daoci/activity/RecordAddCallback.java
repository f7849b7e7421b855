/*
 * Handles the reply to saving a new record. On success it hands the entered name, remark and
 * category text back to the caller with RESULT_OK and closes RecordActivity. On failure it closes
 * the progress dialog and shows the message, leaving the form open for another try.
 */
package com.branevel.daoci.activity;

import android.app.Activity;
import android.content.Intent;

import com.branevel.daoci.base.ApiResult;
import com.branevel.daoci.base.BaseTask.ResultCallback;
import com.branevel.daoci.util.DialogUtil;
import com.branevel.daoci.util.ToastUtils;

class RecordAddCallback implements ResultCallback {
	final RecordActivity activity;

	RecordAddCallback(RecordActivity activity, String name, String remark,
			StringBuffer category) {
		this.activity = activity;
		this.name = name;
		this.remark = remark;
		this.category = category;
	}

	private final String name;
	private final String remark;
	private final StringBuffer category;

	@Override
	public void onSuccess(ApiResult result) {
		DialogUtil.dismissProgress();
		ToastUtils.show(activity.getApplicationContext(), "添加成功");
		Intent intent = new Intent();
		intent.putExtra("name", name);
		intent.putExtra("remark", remark);
		// The category buffer is read only here, so any text appended to it after this callback
		// was built still reaches the result.
		intent.putExtra("category", category.toString());
		activity.setResult(Activity.RESULT_OK, intent);
		activity.finish();
	}

	@Override
	public void onFailure(String msg) {
		DialogUtil.dismissProgress();
		ToastUtils.show(activity.getApplicationContext(), msg);
	}
}
