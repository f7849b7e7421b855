package com.branevel.daoci.activity;

import android.view.View;
import android.widget.AdapterView;

import com.branevel.daoci.util.ViewAnimUtil;

class ExpandItemClickListener implements AdapterView.OnItemClickListener {

    final ManageClassifyActivity activity;

    ExpandItemClickListener(ManageClassifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        // Each row tags its expandable part with position and its info view with
        // Integer.MAX_VALUE - position, so the two tag ranges stay apart. For position 3 the tags
        // are 3 and 2147483644.
        View expandView = activity.listView.findViewWithTag(position);
        View infoView = activity.listView.findViewWithTag(Integer.MAX_VALUE
                - position);
        // 获取原始高度
        if (activity.expandedHeight == -1) {
            activity.expandedHeight = expandView.getLayoutParams().height;
        }
        /* 上一次打开的和这次打开的是同一个，则处理关闭，否则处理打开新的，同时关闭掉上次打开的 */
        if (position != activity.expandedPosition) {
            /* 处理上次打开的 */
            View lastExpandView = activity.listView.findViewWithTag(activity.expandedPosition);
            View lastInfoView = activity.listView.findViewWithTag(Integer.MAX_VALUE
                    - activity.expandedPosition);
            // Either view is null when expandedPosition is -1 or that row is no longer on screen; the
            // collapse is then skipped.
            if (lastExpandView != null && lastInfoView != null) {
                ViewAnimUtil.animateHeight(lastExpandView, activity.expandedHeight, 0);
                lastInfoView.setVisibility(View.VISIBLE);
            }
            /* 处理新打开的 */
            ViewAnimUtil.animateHeight(expandView, 0, activity.expandedHeight);
            activity.expandedPosition = position;
            infoView.setVisibility(View.INVISIBLE);
        } else {
            ViewAnimUtil.animateHeight(expandView, activity.expandedHeight, 0);
            // expandedPosition -1 means no row is open.
            activity.expandedPosition = -1;
            infoView.setVisibility(View.VISIBLE);
        }
    }

}
