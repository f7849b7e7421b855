package com.branevel.daoci.feedback;

class ReplyChangeListener implements com.umeng.fb.f.a_2.b_2 {
    final FeedbackAdapter adapter;

    ReplyChangeListener(FeedbackAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void a() {
        adapter.notifyDataSetChanged();
    }
}
