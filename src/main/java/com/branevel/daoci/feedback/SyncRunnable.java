/*
 * Calls the feedback agent's updateUserInfo; FeedbackAdapter runs it on a new thread after setting
 * the userId contact.
 */
package com.branevel.daoci.feedback;

class SyncRunnable implements Runnable {
    final FeedbackAdapter adapter;

    SyncRunnable(FeedbackAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void run() {
        adapter.feedback.updateUserInfo();
    }
}
