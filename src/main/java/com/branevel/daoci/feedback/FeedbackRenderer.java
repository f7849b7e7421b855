package com.branevel.daoci.feedback;

import android.view.View;

import com.umeng.fb.f.k;

public interface FeedbackRenderer {

	public abstract void bindUserItem(View view, k reply);

	public abstract void bindItem(View view, k reply, k nextReply);

	public abstract void onPageLoaded(int size);

	public abstract void bindDevItem(View view, k reply);

	public abstract int getUserLayoutId();

	public abstract int getDevLayoutId();

}
