/*
 * List adapter for a category filter. Row 0 is "全部", the last row is "无分类", and the rows between
 * show the categories in list order. The row at selectedPosition is highlighted; the others get a
 * transparent background and grey text.
 */
package com.branevel.daoci.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.branevel.daoci.R;
import com.branevel.daoci.base.BaseListAdapter;
import com.branevel.daoci.bean.Classify;

import java.util.List;

public class ClassifyAdapter extends BaseListAdapter<Classify.Data> {

	/**
	 * Defaults to 0, so "全部" is highlighted first. setSelectedPosition does not redraw the list by
	 * itself.
	 */
	private int selectedPosition;

	public ClassifyAdapter(Context context, List<Classify.Data> list) {
		super(context, list);
	}

	@Override
	public int getCount() {
		// Adds two extra rows. A list of 3 gives 5 rows, with list item i at position i + 1.
		return list.size() + 2;
	}

	public void setSelectedPosition(int position) {
		selectedPosition = position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.dialog_classify_item,
					null);
		}
		TextView tv = (TextView) convertView
				.findViewById(R.id.tv_classify_name);
		// Both branches set colours, so a recycled convertView does not keep an old highlight.
		if (selectedPosition == position) {
			tv.setBackgroundColor(context.getResources().getColor(R.color.classify_select_bg));
			tv.setTextColor(context.getResources().getColor(R.color.daoci_bg));
		} else {
			tv.setBackgroundColor(Color.TRANSPARENT);
			tv.setTextColor(Color.parseColor("#9b9b9b"));
		}
		if (position == 0) {
			tv.setText("全部");
		} else if (position == getCount() - 1) {
			tv.setText("无分类");
		} else {
			tv.setText(list.get(position - 1).name);
		}
		return convertView;
	}
}
