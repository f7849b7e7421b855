/*
 * Redraws the feedback list whenever the conversation reports a change; FeedbackAdapter's
 * constructor registers it.
 */
package com.branevel.daoci.feedback;

import com.umeng.fb.model.Conversation;

class ReplyChangeListener implements Conversation.OnChangeListener {
    final FeedbackAdapter adapter;

    ReplyChangeListener(FeedbackAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onChange() {
        adapter.notifyDataSetChanged();
    }
}
