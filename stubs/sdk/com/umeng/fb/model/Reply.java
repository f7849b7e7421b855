// Stand-in for the UMeng feedback reply.
package com.umeng.fb.model;

public class Reply {
    /** Reply type: new_feedback, user_reply, dev_reply. */
    public String type;
    /** Content type: text_reply, image_reply, audio_reply. */
    public String content_type;
    /** Text. */
    public String content;
    /** Reply id; a picture reply's is the picture's file name. */
    public String reply_id;
    /** Time, ms. */
    public long created_at;
    /** Status: will_sent, sending, sent, not_sent. */
    public String status;
}
