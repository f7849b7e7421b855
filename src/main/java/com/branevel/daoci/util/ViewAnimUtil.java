package com.branevel.daoci.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;

/**
 * 高度展开/收起动画
 */
public class ViewAnimUtil {

	/** 将 view 的布局高度从 from 动画到 to；展开时显示，收起到 0 后隐藏 */
	public static void animateHeight(final View view, int from, final int to) {
		view.getLayoutParams().height = from;
		if (to > 0) {
			view.setVisibility(View.VISIBLE);
		}
		ValueAnimator animator = ValueAnimator.ofInt(from, to);
		animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				view.getLayoutParams().height = (Integer) animation.getAnimatedValue();
				view.requestLayout();
			}
		});
		animator.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				if (to == 0) {
					view.setVisibility(View.GONE);
				}
			}
		});
		animator.setDuration(200);
		animator.start();
	}
}
