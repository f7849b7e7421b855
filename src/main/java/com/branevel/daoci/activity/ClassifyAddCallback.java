package com.branevel.daoci.activity;

import com.branevel.daoci.base.ApiResult;
import com.branevel.daoci.base.BaseTask;
import com.branevel.daoci.util.DialogUtil;
import com.branevel.daoci.util.ToastUtils;

class ClassifyAddCallback implements BaseTask.ResultCallback {

    final ManageClassifyActivity activity;

    ClassifyAddCallback(ManageClassifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ApiResult result) {
        // The progress dialog is not dismissed on this path. The name dialog closes, the list is
        // reloaded, then the server's errorMsg is shown.
        activity.editNameDialog.dismiss();
        activity.app.classifyList = null; // application缓存去除
        activity.loadCategories();
        ToastUtils.show(activity.getApplicationContext(), result.errorMsg);
    }

    @Override
    public void onFailure(String message) {
        DialogUtil.dismissProgress();
        ToastUtils.show(activity.getApplicationContext(), message);
    }

}
