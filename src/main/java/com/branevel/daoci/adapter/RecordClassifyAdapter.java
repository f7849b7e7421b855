/*
 * Category picker adapter with "无分类" at row 0 and the categories after it, so list item i sits at
 * position i + 1. The row at selected, 0 by default, gets a light grey background and the rest are
 * white.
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

/**
 * 分类
 */
public class RecordClassifyAdapter extends BaseListAdapter<Classify.Data> {
	private int selected = 0;

	public RecordClassifyAdapter(Context context, List<Classify.Data> list) {
		super(context, list);
	}

	public void setSelected(int selected){
		this.selected = selected;
	}
	@Override
	public int getCount() {
		// Adds one extra row, so an empty list still shows the single "无分类" row.
		return list.size() + 1;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.record_classify_item,
					null);
		}
		TextView tv = (TextView) convertView
				.findViewById(R.id.tv_classify_name);
		
		// Both branches set a colour so recycled rows drop a stale highlight. setSelected alone
		// does not redraw.
		if(position == selected){
			tv.setBackgroundColor(Color.parseColor("#f7f7f7"));
		}else{
			tv.setBackgroundColor(Color.WHITE);
		}
		
		if (position == 0) {
			tv.setText("无分类");
		} else {
			tv.setText(list.get(position - 1).name);
		}
		return convertView;
	}
}
