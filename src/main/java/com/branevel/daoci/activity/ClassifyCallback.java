package com.branevel.daoci.activity;

import com.branevel.daoci.DaoCiApplication;
import com.branevel.daoci.base.ApiResult;
import com.branevel.daoci.base.BaseTask;
import com.branevel.daoci.bean.Classify;
import com.branevel.daoci.util.DialogUtil;
import com.branevel.daoci.util.ToastUtils;

class ClassifyCallback implements BaseTask.ResultCallback {

    final MainActivity activity;
    private final DaoCiApplication application;

    ClassifyCallback(MainActivity activity, DaoCiApplication application) {
        this.activity = activity;
        this.application = application;
    }

    @Override
    public void onSuccess(ApiResult result) {
        // The progress dialog is dismissed on both paths.
        DialogUtil.dismissProgress();
        Classify classify = (Classify) result;
        // The activity and the application cache hold the same list object, so a change to one is
        // seen through the other.
        activity.classifies = classify.data;
        application.classifyList = activity.classifies;
    }

    @Override
    public void onFailure(String message) {
        DialogUtil.dismissProgress();
        ToastUtils.show(activity.getApplicationContext(), message);
    }

}
