// Stand-in for the UMeng feedback sync listener.
package com.umeng.fb;

import com.umeng.fb.model.Reply;

import java.util.List;

public interface SyncListener {

    /** Developer replies received. */
    void onReceiveDevReply(List<Reply> replies);

    /** User replies sent. */
    void onSendUserReply(List<Reply> replies);
}
