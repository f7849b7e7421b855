/*
 * Runs WeixinUtils.query on the thumbnail URL in the background, builds a Bundle from it via
 * WeixinShareHandler.getBundle, then on result passes that Bundle to the owner's share listener.
 */
package com.umeng.socialize.weixin.share;

import android.os.Bundle;

import com.umeng.socialize.bean.SharePlatform;
import com.umeng.socialize.common.BackgroundTask;
import com.umeng.socialize.weixin.util.WeixinUtils;

// Builds the share bundle in the background and hands it to the owner's share listener.
class ShareBundleTask extends BackgroundTask {
    final WeixinShareHandler owner;
    private final String thumbUrl;

    ShareBundleTask(WeixinShareHandler owner, String thumbUrl) {
        this.owner = owner;
        this.thumbUrl = thumbUrl;
    }

    @Override
    protected void onResult(Object result) {
        // The cast holds because doInBackground only returns fetchBundle's Bundle.
        dispatchBundle((Bundle) result);
    }

    @Override
    protected Object doInBackground() {
        return fetchBundle();
    }

    protected Bundle fetchBundle() {
        return WeixinShareHandler.getBundle(this.owner, WeixinUtils.query(this.thumbUrl));
    }

    protected void dispatchBundle(Bundle bundle) {
        // The base result handling runs before the listener is notified.
        super.onResult(bundle);
        // The owner's isCircle flag picks the platform: true gives WEIXIN_CIRCLE, false gives
        // WEIXIN.
        this.owner.shareListener.share(bundle, this.owner.isCircle ? SharePlatform.WEIXIN_CIRCLE : SharePlatform.WEIXIN);
    }
}
