package com.branevel.daoci.view.draglistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

/**
 * 可拖动排序的 ListView。按下某行的拖动手柄 (iv_move) 后，手指经过的行与被拖动项交换位置，
 * 松开时通知 DragClassifyAdapter 的监听器。
 */
public class DragListView extends ListView {
	/** 正在拖动的位置，INVALID_POSITION 表示没有拖动 */
	private int dragPosition = INVALID_POSITION;

	public DragListView(Context context) {
		super(context);
	}

	public DragListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** 由拖动手柄在按下时调用 */
	void startDrag(int position) {
		dragPosition = position;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		boolean handled = super.dispatchTouchEvent(ev);
		if (dragPosition == INVALID_POSITION || !(getAdapter() instanceof DragClassifyAdapter)) {
			return handled;
		}
		DragClassifyAdapter adapter = (DragClassifyAdapter) getAdapter();
		int action = ev.getActionMasked();
		if (action == MotionEvent.ACTION_MOVE) {
			int to = pointToPosition((int) ev.getX(), (int) ev.getY());
			if (to != INVALID_POSITION && to != dragPosition) {
				adapter.move(dragPosition, to);
				dragPosition = to;
			}
		} else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
			dragPosition = INVALID_POSITION;
			adapter.dragEnd();
		}
		return true;
	}
}
