/*
 * Sync callback used by FeedbackAdapter.refresh. It redraws the list when the sync delivers new
 * developer replies or sent user replies, and ignores null or empty batches.
 */
package com.branevel.daoci.feedback;

import com.umeng.fb.SyncListener;
import com.umeng.fb.model.Reply;

import java.util.List;

class ListChangeListener implements SyncListener {
    final FeedbackAdapter adapter;

    ListChangeListener(FeedbackAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onReceiveDevReply(List<Reply> newReplies) {
        if (newReplies == null || newReplies.size() < 1) {
            return;
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onSendUserReply(List<Reply> replies) {
        if (replies == null || replies.size() < 1) {
            return;
        }
        adapter.notifyDataSetChanged();
    }
}
