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
        // 0 matches MSG_REFRESH, the value the poll thread sends every 5 seconds.
        case 0: // 轮询新消息
            activity.feedbackAdapter.refresh();
            break;
        }
    }

}
