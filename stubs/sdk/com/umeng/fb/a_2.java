// Stand-in for the UMeng feedback agent: the service can't be had, so the conversation stays on the device.
package com.umeng.fb;

import android.content.Context;

import com.umeng.fb.f.m;

public class a_2 {
    /** The app's one conversation, kept while the process lives. */
    private static final com.umeng.fb.f.a_2 CONVERSATION = new com.umeng.fb.f.a_2();
    private static m userInfo;

    public a_2(Context context) {
    }

    /** The conversation. */
    public com.umeng.fb.f.a_2 b() {
        return CONVERSATION;
    }

    /** The user info, null until set. */
    public m d() {
        return userInfo;
    }

    public void a(m info) {
        userInfo = info;
    }

    /** Syncs the user info: there is no server, so it only stays here. */
    public void m() {
    }
}
