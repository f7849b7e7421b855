/*
 * Handles map records for MainActivity: success stores the Records and draws markers from
 * data.records; failure clears requesting and shows the message.
 */
package com.branevel.daoci.activity;

import com.branevel.daoci.base.ApiResult;
import com.branevel.daoci.base.BaseTask;
import com.branevel.daoci.bean.Records;
import com.branevel.daoci.util.ToastUtils;

class RecordsCallback implements BaseTask.ResultCallback {

    final MainActivity activity;

    RecordsCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ApiResult result) {
        activity.records = (Records) result;
        // This path leaves requesting unchanged and hands the record list to showMarkers.
        activity.showMarkers(activity.records.data.records);
    }

    @Override
    public void onFailure(String message) {
        activity.requesting = false;
        ToastUtils.show(activity.getApplicationContext(), message);
    }
}
