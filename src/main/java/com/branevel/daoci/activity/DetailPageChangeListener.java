/*
 * Keeps DetialActivity's dot row in step with the pager: a(int) calls enableAllDots, then disables
 * the dot at the given position; the other two callbacks are empty.
 */
package com.branevel.daoci.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

class DetailPageChangeListener implements ViewPager.f {

    final DetialActivity activity;

    DetailPageChangeListener(DetialActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(int position) {
        activity.enableAllDots();
        // position must be a valid index into dotViews, or get throws.
        View dotView = activity.dotViews.get(position);
        dotView.setEnabled(false);
    }

    @Override
    public void a(int position, float offset, int offsetPixels) {
    }

    @Override
    public void b(int state) {
    }

}
