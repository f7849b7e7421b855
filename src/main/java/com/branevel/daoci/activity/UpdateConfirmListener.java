package com.branevel.daoci.activity;

import com.branevel.daoci.bean.VersionUpdate;
import com.branevel.daoci.view.dialog.UpdateDialog;

/**
 * 检测到版本变更时的确定键回调
 */
class UpdateConfirmListener implements UpdateDialog.UpdateDialogListener {

    final SplashActivity activity;
    private final VersionUpdate update;

    UpdateConfirmListener(SplashActivity activity, VersionUpdate update) {
        this.activity = activity;
        this.update = update;
    }

    @Override
    public void onConfirm() {
        // Starts the download first, then closes the dialog that asked the question.
        activity.showDownloadDialog(update);
        activity.noticeDialog.dismiss();
    }

}
