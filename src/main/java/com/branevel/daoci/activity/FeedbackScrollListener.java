/*
 * Scroll listener for the feedback list that hides the soft keyboard when the user starts dragging
 * the list.
 */
package com.branevel.daoci.activity;

import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;

import com.kale.lib.utils.KeyboardUtil;

class FeedbackScrollListener implements OnScrollListener {

    final UMengFeedbackActivity activity;

    FeedbackScrollListener(UMengFeedbackActivity activity) {
        this.activity = activity;
    }

    /**
     * Left empty; only scroll state changes are acted on.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
            int visibleItemCount, int totalItemCount) {
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        switch (scrollState) {
        case OnScrollListener.SCROLL_STATE_IDLE: {
            int lastVisiblePosition = view.getLastVisiblePosition();
            if (lastVisiblePosition != view.getCount() - 1) {
                view.getFirstVisiblePosition();
            }
            break;
        }
        case OnScrollListener.SCROLL_STATE_TOUCH_SCROLL: {
            // Runs on each switch to touch scrolling, so the keyboard goes away as soon as a
            // finger drags the list; flings and idle do not trigger it.
            KeyboardUtil.from(activity).hideKeyboard();
            break;
        }
        }
    }

}
