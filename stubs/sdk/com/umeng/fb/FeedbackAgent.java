// Stand-in for the UMeng feedback agent: the service can't be had, so the conversation stays on the device.
package com.umeng.fb;

import android.content.Context;

import com.umeng.fb.model.Conversation;
import com.umeng.fb.model.UserInfo;

public class FeedbackAgent {
    /** The app's one conversation, kept while the process lives. */
    private static final Conversation CONVERSATION = new Conversation();
    private static UserInfo userInfo;

    public FeedbackAgent(Context context) {
    }

    /** The conversation. */
    public Conversation getDefaultConversation() {
        return CONVERSATION;
    }

    /** The user info, null until set. */
    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo info) {
        userInfo = info;
    }

    /** Syncs the user info: there is no server, so it only stays here. */
    public void updateUserInfo() {
    }
}
