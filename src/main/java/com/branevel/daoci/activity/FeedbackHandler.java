/*
 * Handler for UMengFeedbackActivity that refreshes the feedback adapter on each MSG_REFRESH;
 * messages with any other what value are ignored.
 */
package com.branevel.daoci.activity;

import android.os.Handler;
import android.os.Message;

class FeedbackHandler extends Handler {

    final UMengFeedbackActivity activity;

    FeedbackHandler(UMengFeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
        // The poll thread sends MSG_REFRESH every 5 seconds.
        case UMengFeedbackActivity.MSG_REFRESH: // 轮询新消息
            activity.feedbackAdapter.refresh();
            break;
        }
    }

}
