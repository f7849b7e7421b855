/*
 * Fills DetialActivity with a fetched detail: success stores the result as detial and calls
 * bindDetail, and failure shows the message; both dismiss the progress dialog.
 */
package com.branevel.daoci.activity;

import com.branevel.daoci.base.ApiResult;
import com.branevel.daoci.base.BaseTask;
import com.branevel.daoci.bean.Detial;
import com.branevel.daoci.util.DialogUtil;
import com.branevel.daoci.util.ToastUtils;

/**
 * 详情数据加载回调
 */
class DetailLoadCallback implements BaseTask.ResultCallback {

    private final DetialActivity activity;

    DetailLoadCallback(DetialActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ApiResult result) {
        DialogUtil.dismissProgress();
        // The cast requires the task to return a Detial; any other result type throws
        // ClassCastException.
        activity.detial = (Detial) result;
        activity.bindDetail();
    }

    @Override
    public void onFailure(String message) {
        DialogUtil.dismissProgress();
        ToastUtils.show(activity.getApplicationContext(), message);
    }

}
