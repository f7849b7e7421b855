package com.branevel.daoci.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * 详情页图片 ViewPager，可在布局中使用
 */
public class DetailViewPager extends ViewPager {

	public DetailViewPager(Context context) {
		super(context);
	}

	public DetailViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
