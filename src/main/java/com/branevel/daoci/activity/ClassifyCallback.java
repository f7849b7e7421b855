/*
 * Handles the category list request for MainActivity. On success, the Classify data list becomes
 * both the activity's classifies and the application's classifyList cache. On failure, the
 * activity gets an empty list. Both paths dismiss the progress dialog first.
 */
package com.branevel.daoci.activity;

import com.branevel.daoci.DaoCiApplication;
import com.branevel.daoci.base.ApiResult;
import com.branevel.daoci.base.BaseTask;
import com.branevel.daoci.bean.Classify;
import com.branevel.daoci.util.DialogUtil;
import com.branevel.daoci.util.ToastUtils;

import java.util.ArrayList;

class ClassifyCallback implements BaseTask.ResultCallback {

    final MainActivity activity;
    private final DaoCiApplication application;

    ClassifyCallback(MainActivity activity, DaoCiApplication application) {
        this.activity = activity;
        this.application = application;
    }

    @Override
    public void onSuccess(ApiResult result) {
        DialogUtil.dismissProgress();
        // The cast requires the task behind this callback to return a Classify; any other
        // ApiResult subtype throws ClassCastException.
        Classify classify = (Classify) result;
        activity.classifies = classify.data;
        // Both fields now point at the same list object, so a change made through one is seen
        // through the other.
        application.classifyList = activity.classifies;
    }

    @Override
    public void onFailure(String message) {
        DialogUtil.dismissProgress();
        // The screen goes on with no categories; the application cache stays unset so the next
        // start asks again.
        activity.classifies = new ArrayList<Classify.Data>();
        ToastUtils.show(activity.getApplicationContext(), message);
    }

}
