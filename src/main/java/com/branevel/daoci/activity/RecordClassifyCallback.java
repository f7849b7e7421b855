/*
 * Receives the category list for RecordActivity. Success fills both the activity's list and the
 * application-wide cache, while failure leaves an empty list so the chooser still works.
 */
package com.branevel.daoci.activity;

import com.branevel.daoci.DaoCiApplication;
import com.branevel.daoci.base.ApiResult;
import com.branevel.daoci.base.BaseTask.ResultCallback;
import com.branevel.daoci.bean.Classify;
import com.branevel.daoci.util.ToastUtils;

import java.util.ArrayList;

class RecordClassifyCallback implements ResultCallback {
	final RecordActivity activity;

	RecordClassifyCallback(RecordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(ApiResult result) {
		// The cast relies on the task having parsed the reply as Classify. Its data list becomes
		// both the activity's list and the shared cache, as the same object.
		activity.classifies = ((Classify) result).data;
		((DaoCiApplication) activity.getApplication()).classifyList = activity.classifies;
	}

	@Override
	public void onFailure(String msg) {
		// No categories to choose from; the application cache stays unset so the next start asks again.
		activity.classifies = new ArrayList<Classify.Data>();
		ToastUtils.show(activity.getApplicationContext(), msg);
	}
}
