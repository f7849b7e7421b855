package com.branevel.daoci.feedback;

import android.view.View;

import com.umeng.fb.model.Reply;

public interface FeedbackRenderer {

	public abstract void bindUserItem(View view, Reply reply);

	public abstract void bindItem(View view, Reply reply, Reply nextReply);

	public abstract void onPageLoaded(int size);

	public abstract void bindDevItem(View view, Reply reply);

	public abstract int getUserLayoutId();

	public abstract int getDevLayoutId();

}
