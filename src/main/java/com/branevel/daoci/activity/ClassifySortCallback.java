package com.branevel.daoci.activity;

import com.branevel.daoci.base.ApiResult;
import com.branevel.daoci.base.BaseTask.ResultCallback;
import com.branevel.daoci.util.ToastUtils;

class ClassifySortCallback implements ResultCallback {
	final ManageClassifyActivity activity;

	ClassifySortCallback(ManageClassifyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(ApiResult result) {
	}

	/**
	 * On failure the list is reloaded from the server before the error shows. Success needs no
	 * action here.
	 */
	@Override
	public void onFailure(String msg) {
		activity.app.classifyList = null;
		activity.loadCategories();
		ToastUtils.show(activity.getApplicationContext(), msg);
	}
}
