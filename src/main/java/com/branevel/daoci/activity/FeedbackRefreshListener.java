/*
 * On a swipe-to-refresh in the feedback screen, asks the adapter to load more replies and puts the
 * list's transcript mode back to normal.
 */
package com.branevel.daoci.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.ListView;

class FeedbackRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final UMengFeedbackActivity activity;

    FeedbackRefreshListener(UMengFeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        // onPageLoaded later stops the refresh indicator and restores
        // TRANSCRIPT_MODE_ALWAYS_SCROLL.
        activity.feedbackAdapter.loadMore();
        // first set transcriptMode to normal for load partially//
        activity.feedbackListView.setTranscriptMode(
                ListView.TRANSCRIPT_MODE_NORMAL);
    }

}
