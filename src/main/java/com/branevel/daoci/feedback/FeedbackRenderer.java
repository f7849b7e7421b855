/*
 * Callbacks FeedbackAdapter needs from its host: layout ids for user and developer rows, per-row
 * binding, and the number of rows loadMore added.
 */
package com.branevel.daoci.feedback;

import android.view.View;

import com.umeng.fb.model.Reply;

public interface FeedbackRenderer {

	void bindUserItem(View view, Reply reply);

	void bindItem(View view, Reply reply, Reply nextReply);

	void onPageLoaded(int size);

	void bindDevItem(View view, Reply reply);

	int getUserLayoutId();

	int getDevLayoutId();

}
