// Stand-in for the UMeng feedback conversation, kept on the device: a sync marks waiting user replies sent.
package com.umeng.fb.model;

import android.os.Handler;
import android.os.Looper;

import com.umeng.fb.SyncListener;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class Conversation {

    /** Hears each change of the conversation. */
    public interface OnChangeListener {
        void onChange();
    }

    private final List<Reply> replies = new ArrayList<Reply>();
    private OnChangeListener listener;

    /** The replies in time order. */
    public List<Reply> getReplyList() {
        return replies;
    }

    /** Adds a user text reply. */
    public void addUserReply(String text) {
        addUserReply(text, UUID.randomUUID().toString(), "text_reply", -1);
    }

    /** Adds a user reply of the content type; the duration (audio) is not kept. */
    public void addUserReply(String content, String replyId, String contentType, float duration) {
        Reply reply = new Reply();
        reply.type = "user_reply";
        reply.content_type = contentType;
        reply.content = content;
        reply.reply_id = replyId;
        reply.created_at = System.currentTimeMillis();
        reply.status = "will_sent";
        replies.add(reply);
        // Posted, so the caller finishes its own bookkeeping before the listener runs.
        postToMain(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onChange();
                }
            }
        });
    }

    public void setOnChangeListener(OnChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Syncs on the main thread: waiting user replies become sent and go to onSendUserReply; there is no
     * developer side, so onReceiveDevReply gets an empty list.
     */
    public void sync(final SyncListener syncListener) {
        postToMain(new Runnable() {
            @Override
            public void run() {
                List<Reply> sent = new ArrayList<Reply>();
                for (Reply reply : replies) {
                    if ("will_sent".equals(reply.status) || "sending".equals(reply.status)) {
                        reply.status = "sent";
                        sent.add(reply);
                    }
                }
                syncListener.onReceiveDevReply(new ArrayList<Reply>());
                syncListener.onSendUserReply(sent);
            }
        });
    }

    private static void postToMain(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
