/*
 * Feeds the default feedback conversation into a ListView. It shows only the newest visibleCount
 * replies and grows that window a page at a time. The renderer doubles as the host screen: it
 * supplies the layouts and binding, and is cast to Context and Activity for inflation, image
 * picking and reaching the application object. Picking an image goes through onActivityResult,
 * ImageCompressor and ImageHandler back to addReply, which appends the reply, widens the window by
 * one and syncs. ReplyChangeListener and ListChangeListener redraw the list when the conversation
 * changes.
 */
package com.branevel.daoci.feedback;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.branevel.daoci.DaoCiApplication;
import com.umeng.fb.FeedbackAgent;
import com.umeng.fb.model.Conversation;
import com.umeng.fb.model.Reply;
import com.umeng.fb.model.UserInfo;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class FeedbackAdapter extends BaseAdapter {

	private static final int TYPE_COUNT = 2;

	private static final int TYPE_USER = 0;

	private static final int TYPE_DEV = 1;

	private Conversation replies;

	/**
	 * 当前使用的{@link FeedbackRenderer}
	 */
	private FeedbackRenderer renderer;

	FeedbackAgent feedback;

	/**
	 * 页面中可见的条目总数
	 */
	private int visibleCount;

	/**
	 * 每页显示的数目
	 */
	private int pageSize = 10;

	private Context context;

	/**
	 * 
	 * @param renderer
	 *            用于填充视图,提供listview中条目view的资源ID,同时作为上下文使用的Activity
	 */
	public FeedbackAdapter(FeedbackRenderer renderer) {
		// Starts with a window of ten replies; getCount and toIndex shrink it to the conversation
		// size.
		this.visibleCount = 10;
		this.context = (Context) renderer;
		this.renderer = renderer;

		this.feedback = new FeedbackAgent(this.context);

		replies = feedback.getDefaultConversation();
		initialize();
		replies.setOnChangeListener(new ReplyChangeListener(this));
	}

	private void initialize() {
		UserInfo info = feedback.getUserInfo();
		if (info == null) {
			info = new UserInfo();
		}

		Map<String, String> contact = info.getContact();
		if (contact == null) {
			contact = new HashMap<String, String>();
		}
		// Requires the context to be an Activity whose application is a DaoCiApplication; its
		// openId is stored in the contact map under "userId".
		DaoCiApplication app = (DaoCiApplication) ((Activity) context).getApplication();
		String userId = app.openId;
		contact.put("userId", userId);

		info.setContact(contact);

		feedback.setUserInfo(info);
		// updateUserInfo runs on a new thread, so the constructor returns without waiting for it.
		new Thread(new SyncRunnable(this)).start();
	}

	@Override
	public int getCount() {
		int max = this.replies.getReplyList().size();
		// Clamps the window, so a conversation with 4 replies and visibleCount 10 reports 4 rows.
		if (max < this.visibleCount) {
			this.visibleCount = max;
		}

		return this.visibleCount;
	}

	// 列表只显示最后visibleCount条回复，把位置换算成回复列表中的下标
	private int toIndex(int position) {
		int max = this.replies.getReplyList().size();
		if (max < this.visibleCount) {
			this.visibleCount = max;
		}

		// The window is the tail of the list: with 25 replies and visibleCount 10, position 0 maps
		// to index 15 and position 9 to index 24.
		return max - this.visibleCount + position;
	}

	@Override
	public Object getItem(int position) {
		int index = toIndex(position);
		return replies.getReplyList().get(index);
	}

	@Override
	public long getItemId(int position) {
		return toIndex(position);
	}

	@Override
	public int getViewTypeCount() {
		return TYPE_COUNT;
	}

	@Override
	public int getItemViewType(int position) {
		int index = toIndex(position);
		Reply reply = replies.getReplyList().get(index);
		// Must agree with getView's choice of layout so that recycled views come from the matching
		// layout; any type other than dev_reply counts as a user row.
		return reply.type.equals("dev_reply") ? TYPE_DEV : TYPE_USER;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		int index = toIndex(position);
		Reply reply = replies.getReplyList().get(index);

		// A recycled convertView is reused as is; because getItemViewType splits rows into two
		// types, ListView only hands back a view of the same type.
		if (convertView == null) {
			LayoutInflater inflater = LayoutInflater.from(context);
			switch (reply.type) {
			case "new_feedback":
			case "user_reply":
				convertView = inflater.inflate(this.renderer.getUserLayoutId(), null);
				break;
			case "dev_reply":
				convertView = inflater.inflate(this.renderer.getDevLayoutId(), null);
				break;
			}
		}
		if (reply.type.equals("user_reply") || reply.type.equals("new_feedback")) {
			renderer.bindUserItem(convertView, reply);
		}

		else if (reply.type.equals("dev_reply")) {
			renderer.bindDevItem(convertView, reply);
		}
		// nextReply is the reply that follows in the whole list, or null for the last reply.
		Reply nextReply = null;
		if (index + 1 < replies.getReplyList().size()) {
			nextReply = replies.getReplyList().get(index + 1);
		}

		renderer.bindItem(convertView, reply, nextReply);
		return convertView;
	}

	public void loadMore() {
		int increment = this.pageSize;
		int max = replies.getReplyList().size();

		// Caps growth at the list size: with 25 replies, 10 visible and pageSize 10, the window
		// grows to 20, then by 5 to 25, then by 0.
		if (visibleCount + increment >= max) {
			increment = max - visibleCount;
		}
		visibleCount += increment;
		notifyDataSetChanged();
		// Tells the renderer how many older rows were added, which can be 0.
		renderer.onPageLoaded(increment);
	}

	public void pickImage() {
		// Request code 1 here is the code onActivityResult checks for.
		Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		((Activity) context).startActivityForResult(intent, 1);
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == Activity.RESULT_OK && requestCode == 1 && data != null) {

			if (ImageCompressor.isImage(context, data.getData())) {
				// A random name for each pick keeps compressed files from overwriting each other.
				String fileName = "R" + UUID.randomUUID().toString();
				ImageCompressor.startCompress(context, data.getData(), fileName, new ImageHandler(this));
			}
		}
	}

	public void addReply(String content, String type) {
		if (type.equals("text_reply")) {
			replies.addUserReply(content);
		} else if (type.equals("image_reply")) {
			replies.addUserReply("", content, "image_reply", -1);
		} else if (type.equals("audio_reply")) {
			// 语音回复不做处理
		}
		// Widens the window by one so the newly added reply does not push the oldest visible reply
		// out of view.
		visibleCount++;
		refresh();
	}

	public void refresh() {
		// A fresh ListChangeListener redraws the list once the sync returns sent or developer
		// replies.
		replies.sync(new ListChangeListener(this));
	}

	/**
	 * 设置当前页面最大显示的reply数目
	 * 
	 * @param count
	 *            页面最大显示的reply数目
	 */
	public void setVisibleCount(int count) {
		visibleCount = count;
	}

	/**
	 * 设置FeedbackListView的每页显示reply的数目
	 * 
	 * @param pageSize
	 *            每页显示reply的数目
	 */
	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}

}
