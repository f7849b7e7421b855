/*
 * Turns the splash screen's version check into a handler message for SplashActivity.
 * MSG_SHOW_UPDATE carries the VersionUpdate when the server's versionCode string differs from the
 * local one, MSG_UP_TO_DATE is sent when they match, and MSG_CHECK_FAILED is sent when the request
 * fails.
 */
package com.branevel.daoci.activity;

import android.os.Message;

import com.branevel.daoci.AppVersion;
import com.branevel.daoci.base.ApiResult;
import com.branevel.daoci.base.BaseTask;
import com.branevel.daoci.bean.VersionUpdate;

class VersionCheckCallback implements BaseTask.ResultCallback {

    final SplashActivity activity;

    VersionCheckCallback(SplashActivity activity) {
        this.activity = activity;
    }

    /**
     * 检测新版本
     */
    @Override
    public void onSuccess(ApiResult result) {
        VersionUpdate update = (VersionUpdate) result;
        Message msg = Message.obtain();
        // The numeric code becomes its decimal string, so 12 becomes "12" and is compared with the
        // server's string value.
        String localVersion = AppVersion.versionCode + "";
        // Compared as strings, so any difference in versionCode, not only a higher one, yields
        // MSG_SHOW_UPDATE.
        if (!localVersion.equals(update.message.versionCode)) { // 需要更新
            msg.obj = update;
            msg.what = SplashActivity.MSG_SHOW_UPDATE;
        } else {
            msg.what = SplashActivity.MSG_UP_TO_DATE;
        }
        activity.handler.sendMessage(msg);
    }

    @Override
    public void onFailure(String message) {
        // The failure message carries no obj or text; the failure reason is not passed on.
        Message msg = Message.obtain();
        msg.what = SplashActivity.MSG_CHECK_FAILED;
        activity.handler.sendMessage(msg);
    }

}
