// Stand-in for the support library's ViewPager: shows its adapter's current page filling the pager
// (the only child) and turns the page on a horizontal swipe.
package android.support.v4.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

public class ViewPager extends ViewGroup {

    /** Page change listener (obfuscated OnPageChangeListener). */
    public interface f {
        /** Page selected. */
        void a(int position);

        /** Page scrolled. */
        void a(int position, float positionOffset, int positionOffsetPixels);

        /** Scroll state changed. */
        void b(int state);
    }

    private final int touchSlop;
    private PagerAdapter adapter;
    private f listener;
    private int current;
    private Object page;
    private float downX, downY;

    public ViewPager(Context context) {
        this(context, null);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** Shows the adapter's first page. */
    public void setAdapter(PagerAdapter adapter) {
        if (this.adapter != null && page != null) {
            this.adapter.destroyItem(this, current, page);
        }
        this.adapter = adapter;
        current = 0;
        page = adapter != null && adapter.getCount() > 0 ? adapter.instantiateItem(this, 0) : null;
    }

    public void setOnPageChangeListener(f listener) {
        this.listener = listener;
    }

    /**
     * Only the current page exists: the old page is destroyed before the new one is made, whereas
     * the library's ViewPager also keeps the neighbouring pages (one on each side by default)
     * instantiated.
     */
    private void turnTo(int position) {
        adapter.destroyItem(this, current, page);
        current = position;
        page = adapter.instantiateItem(this, position);
        if (listener != null) {
            listener.a(position);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dx = Math.abs(event.getX() - downX);
            if (dx > touchSlop && dx > Math.abs(event.getY() - downY)) {
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            }
        }
        return false;
    }

    /** On release, a swipe left past a fifth of the width shows the next page, right the previous. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A page turns only on release and without scrolling; the listener gets only the
        // page-selected call, never the scrolled or state-changed calls the library's ViewPager
        // makes during a drag.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP && adapter != null) {
            float dx = event.getX() - downX;
            int threshold = Math.max(touchSlop, getWidth() / 5);
            if (dx < -threshold && current < adapter.getCount() - 1) {
                turnTo(current + 1);
            } else if (dx > threshold && current > 0) {
                turnTo(current - 1);
            }
        }
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
        int w = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
        int h = MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(w, h);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(0, 0, r - l, b - t);
        }
    }
}
