/*
 * Completes a category delete for ManageClassifyActivity. Success removes the row at the stored
 * position, refreshes the adapter and closes the confirm dialog; failure only shows the message.
 */
package com.branevel.daoci.activity;

import com.branevel.daoci.base.ApiResult;
import com.branevel.daoci.base.BaseTask;
import com.branevel.daoci.util.DialogUtil;
import com.branevel.daoci.util.ToastUtils;

class ClassifyDeleteCallback implements BaseTask.ResultCallback {

    final ManageClassifyActivity activity;
    /**
     * Index taken when the delete was requested; it must still point at the same entry in
     * classifies when the response arrives.
     */
    private final int position;

    ClassifyDeleteCallback(ManageClassifyActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onSuccess(ApiResult result) {
        DialogUtil.dismissProgress();
        // 成功
        activity.classifies.remove(position);
        activity.adapter.notifyDataSetChanged();
        // On failure the confirm dialog is not dismissed here.
        DialogUtil.dismissAffirm();
    }

    @Override
    public void onFailure(String message) {
        DialogUtil.dismissProgress();
        ToastUtils.show(activity.getApplicationContext(), message);
    }

}
