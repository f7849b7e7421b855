package com.branevel.daoci.activity;

import com.branevel.daoci.base.ApiResult;
import com.branevel.daoci.base.BaseTask;
import com.branevel.daoci.util.DialogUtil;
import com.branevel.daoci.util.ToastUtils;

class ClassifyUpdateCallback implements BaseTask.ResultCallback {

    final ManageClassifyActivity activity;

    ClassifyUpdateCallback(ManageClassifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ApiResult result) {
        DialogUtil.dismissProgress();
        // The name dialog closes and the application list is cleared before reloading, so
        // loadCategories does not get the old data back.
        activity.editNameDialog.dismiss();
        activity.app.classifyList = null; // application缓存去除
        // 重新加载
        activity.loadCategories();
    }

    @Override
    public void onFailure(String message) {
        DialogUtil.dismissProgress();
        ToastUtils.show(activity.getApplicationContext(), message);
    }

}
