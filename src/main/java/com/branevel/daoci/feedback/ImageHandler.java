/*
 * Receives the compressed image's file name from CompressTask and adds it to the adapter as an
 * image reply, which widens the visible window and starts a sync.
 */
package com.branevel.daoci.feedback;

import android.os.Handler;
import android.os.Message;

class ImageHandler extends Handler {
    final FeedbackAdapter adapter;

    ImageHandler(FeedbackAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        String fileName = (String) msg.obj;
        adapter.addReply(fileName, "image_reply");
    }
}
