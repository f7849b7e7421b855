package com.branevel.daoci.feedback;

import com.umeng.fb.d_2;
import com.umeng.fb.f.k;

import java.util.List;

class ListChangeListener implements d_2 {
    final FeedbackAdapter adapter;

    ListChangeListener(FeedbackAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void a(List<k> newReplies) {
        if (newReplies == null || newReplies.size() < 1) {
            return;
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void b(List<k> replies) {
        if (replies == null || replies.size() < 1) {
            return;
        }
        adapter.notifyDataSetChanged();
    }
}
