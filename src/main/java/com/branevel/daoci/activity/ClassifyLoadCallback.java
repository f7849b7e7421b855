/*
 * Loads the category list into ManageClassifyActivity, sharing it with the application cache and
 * then building the list.
 */
package com.branevel.daoci.activity;

import com.branevel.daoci.base.ApiResult;
import com.branevel.daoci.base.BaseTask;
import com.branevel.daoci.bean.Classify;
import com.branevel.daoci.util.DialogUtil;
import com.branevel.daoci.util.ToastUtils;

/**
 * 分类数据加载回调
 */
class ClassifyLoadCallback implements BaseTask.ResultCallback {

    final ManageClassifyActivity activity;

    ClassifyLoadCallback(ManageClassifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ApiResult result) {
        DialogUtil.dismissProgress();
        Classify classify = (Classify) result;
        activity.classifies = classify.data;
        activity.app.classifyList = activity.classifies;
        // Called only after both the activity field and the cache hold the new list.
        activity.setupList();
    }

    @Override
    public void onFailure(String message) {
        DialogUtil.dismissProgress();
        // On failure classifies and the cache keep their previous values and setupList is not
        // called.
        ToastUtils.show(activity.getApplicationContext(), message);
    }

}
