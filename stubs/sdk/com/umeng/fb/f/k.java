// Stand-in for the UMeng feedback reply.
package com.umeng.fb.f;

public class k {
    /** Reply type: new_feedback, user_reply, dev_reply. */
    public String n;
    /** Content type: text_reply, image_reply, audio_reply. */
    public String o;
    /** Text. */
    public String k;
    /** Reply id; a picture reply's is the picture's file name. */
    public String l;
    /** Time, ms. */
    public long q;
    /** Status: will_sent, sending, sent, not_sent. */
    public String r;
}
