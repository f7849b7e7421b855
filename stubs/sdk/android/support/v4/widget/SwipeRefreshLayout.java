// Stand-in for the support library's SwipeRefreshLayout: holds one child; pulling down while the
// child is at its top and releasing past a distance starts a refresh.
package android.support.v4.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

public class SwipeRefreshLayout extends ViewGroup {

    public interface OnRefreshListener {
        void onRefresh();
    }

    public static final int DEFAULT = 1;

    private final int touchSlop, distance;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnRefreshListener listener;
    private boolean refreshing, dragging;
    private float downY;
    private int size = DEFAULT;
    private int color = 0xFF33B5E5;

    public SwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        distance = (int) (64 * getResources().getDisplayMetrics().density);
    }

    /** Size of the refresh indicator: DEFAULT, or larger for anything else. */
    public void setSize(int size) {
        this.size = size;
    }

    /** The indicator is drawn in the first colour. */
    public void setColorSchemeResources(int... colorResIds) {
        // Only the first colour is used, while the library's spinner cycles through all the given
        // colours.
        color = getResources().getColor(colorResIds[0]);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
        invalidate();
    }

    /** Follows a gesture; true while it is a pull down that began with the child at its top. */
    private boolean track(MotionEvent event) {
        float dy = event.getY() - downY;
        switch (event.getActionMasked()) {
        case MotionEvent.ACTION_DOWN:
            downY = event.getY();
            dragging = false;
            break;
        case MotionEvent.ACTION_MOVE:
            View child = getChildAt(0);
            if (!dragging && !refreshing && dy > touchSlop
                    && (child == null || !child.canScrollVertically(-1))) {
                dragging = true;
            }
            break;
        case MotionEvent.ACTION_UP:
            if (dragging && dy > distance) {
                setRefreshing(true);
                if (listener != null) {
                    listener.onRefresh();
                }
            }
            dragging = false;
            break;
        case MotionEvent.ACTION_CANCEL:
            dragging = false;
            break;
        }
        return dragging;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return track(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        track(event);
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
        View child = getChildAt(0);
        if (child != null) {
            child.measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth() - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(getMeasuredHeight() - getPaddingTop() - getPaddingBottom(), MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        View child = getChildAt(0);
        if (child != null) {
            child.layout(getPaddingLeft(), getPaddingTop(), r - l - getPaddingRight(), b - t - getPaddingBottom());
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (refreshing) {
            // The indicator is a still circle drawn only while refreshing; the library's version
            // shows a spinning arrow that also follows the finger during the pull.
            float radius = (size == DEFAULT ? 20 : 28) * getResources().getDisplayMetrics().density;
            paint.setColor(color);
            canvas.drawCircle(getWidth() / 2f, radius * 2, radius, paint);
        }
    }
}
