// Stand-in for the UMeng feedback conversation, kept on the device: a sync marks waiting user replies sent.
package com.umeng.fb.f;

import android.os.Handler;
import android.os.Looper;

import com.umeng.fb.d_2;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class a_2 {

    /** Hears each change of the conversation. */
    public interface b_2 {
        void a();
    }

    private final List<k> replies = new ArrayList<k>();
    private b_2 listener;

    /** The replies in time order. */
    public List<k> a() {
        return replies;
    }

    /** Adds a user text reply. */
    public void a(String text) {
        a(text, UUID.randomUUID().toString(), "text_reply", -1);
    }

    /** Adds a user reply of the content type; the duration (audio) is not kept. */
    public void a(String content, String replyId, String contentType, float duration) {
        k reply = new k();
        reply.n = "user_reply";
        reply.o = contentType;
        reply.k = content;
        reply.l = replyId;
        reply.q = System.currentTimeMillis();
        reply.r = "will_sent";
        replies.add(reply);
        // Posted, so the caller finishes its own bookkeeping before the listener runs.
        postToMain(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.a();
                }
            }
        });
    }

    public void a(b_2 listener) {
        this.listener = listener;
    }

    /**
     * Syncs on the main thread: waiting user replies become sent and go to b(list); there is no
     * developer side, so a(list) gets an empty list.
     */
    public void a(final d_2 syncListener) {
        postToMain(new Runnable() {
            @Override
            public void run() {
                List<k> sent = new ArrayList<k>();
                for (k reply : replies) {
                    if ("will_sent".equals(reply.r) || "sending".equals(reply.r)) {
                        reply.r = "sent";
                        sent.add(reply);
                    }
                }
                syncListener.a(new ArrayList<k>());
                syncListener.b(sent);
            }
        });
    }

    private static void postToMain(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
