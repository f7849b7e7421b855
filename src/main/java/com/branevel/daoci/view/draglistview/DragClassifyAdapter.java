package com.branevel.daoci.view.draglistview;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.branevel.daoci.R;
import com.branevel.daoci.base.BaseListAdapter;
import com.branevel.daoci.bean.Classify;

import java.util.List;

/**
 * 分类管理列表的适配器：每行显示分类名、拖动手柄，以及可展开的编辑/删除区域。
 * 拖动直接调整传入的 list 对象中的顺序。
 */
public class DragClassifyAdapter extends BaseListAdapter<Classify.Data> {

	public interface DragListListener {
		/** 松开手指，拖动结束 */
		void onDragEnd();

		void onItemUpdate(int position);

		void onDeleteRequest(int position);
	}

	private DragListListener listener;

	public DragClassifyAdapter(Context context, List<Classify.Data> list) {
		super(context, list);
	}

	public void setDragListener(DragListListener listener) {
		this.listener = listener;
	}

	/** 将 from 处的项移到 to 处并刷新 */
	void move(int from, int to) {
		list.add(to, list.remove(from));
		notifyDataSetChanged();
	}

	void dragEnd() {
		if (listener != null) {
			listener.onDragEnd();
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.drag_listview_item, null);
		}
		((TextView) convertView.findViewById(R.id.tv_classify_name)).setText(list.get(position).name);
		// 展开区域以 position 为 tag，关闭状态的提示以 Integer.MAX_VALUE - position 为 tag
		View operate = convertView.findViewById(R.id.ll_operate);
		operate.setTag(position);
		convertView.findViewById(R.id.tv_info).setTag(Integer.MAX_VALUE - position);

		RowListener rowListener = new RowListener(position, parent);
		convertView.findViewById(R.id.iv_move).setOnTouchListener(rowListener);
		operate.findViewById(R.id.rl_edit).setOnClickListener(rowListener);
		operate.findViewById(R.id.rl_delete).setOnClickListener(rowListener);
		return convertView;
	}

	/** 一行的拖动手柄与编辑、删除按钮 */
	private class RowListener implements View.OnTouchListener, View.OnClickListener {
		private final int position;
		private final ViewGroup parent;

		RowListener(int position, ViewGroup parent) {
			this.position = position;
			this.parent = parent;
		}

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			if (event.getActionMasked() == MotionEvent.ACTION_DOWN && parent instanceof DragListView) {
				// 拖动期间不让 ListView 拦截为滚动
				v.getParent().requestDisallowInterceptTouchEvent(true);
				((DragListView) parent).startDrag(position);
			}
			return true;
		}

		@Override
		public void onClick(View v) {
			if (listener == null) {
				return;
			}
			if (v.getId() == R.id.rl_edit) {
				listener.onItemUpdate(position);
			} else {
				listener.onDeleteRequest(position);
			}
		}
	}
}
