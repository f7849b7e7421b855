// Stand-in for the UMeng share SDK's WeChat handler: a share builds the bundle (ShareBundleTask) and
// the share listener hands it to the WeChat app as an ACTION_SEND intent.
package com.umeng.socialize.weixin.share;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.umeng.socialize.bean.SharePlatform;

public class WeixinShareHandler {
    public static final String KEY_TITLE = "title";
    public static final String KEY_TEXT = "text";
    public static final String KEY_TARGET_URL = "targetUrl";
    public static final String KEY_THUMBNAIL = "thumbnail";
    /** Intent extra with the platform's name (WEIXIN or WEIXIN_CIRCLE). */
    public static final String EXTRA_PLATFORM = "platform";

    /** Gets the built bundle and the platform it is for. */
    public interface ShareListener {
        void share(Bundle bundle, SharePlatform platform);
    }

    public ShareListener shareListener;
    /** Shares to moments rather than to a chat. */
    public boolean isCircle;
    /** Address of the thumbnail; null shares none. */
    public String thumbUrl;
    private String title;
    private String text;
    private String targetUrl;

    public WeixinShareHandler(final Activity activity, boolean isCircle) {
        this.isCircle = isCircle;
        this.shareListener = new ShareListener() {
            @Override
            public void share(Bundle bundle, SharePlatform platform) {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.setPackage("com.tencent.mm");
                intent.putExtras(bundle);
                intent.putExtra(Intent.EXTRA_SUBJECT, bundle.getString(KEY_TITLE));
                intent.putExtra(Intent.EXTRA_TEXT, bundle.getString(KEY_TEXT) + bundle.getString(KEY_TARGET_URL));
                intent.putExtra(EXTRA_PLATFORM, platform.name());
                try {
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(activity, "未安装微信", Toast.LENGTH_SHORT).show();
                }
            }
        };
    }

    public void setShareContent(String title, String text, String targetUrl) {
        this.title = title;
        this.text = text;
        this.targetUrl = targetUrl;
    }

    /** Builds the bundle in the background, then hands it to shareListener. */
    public void share() {
        new ShareBundleTask(this, thumbUrl).execute();
    }

    /** Packs the handler's title, text, target url and the thumbnail bytes (may be null). */
    public static Bundle getBundle(WeixinShareHandler handler, byte[] thumbnail) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_TITLE, handler.title);
        bundle.putString(KEY_TEXT, handler.text);
        bundle.putString(KEY_TARGET_URL, handler.targetUrl);
        bundle.putByteArray(KEY_THUMBNAIL, thumbnail);
        return bundle;
    }
}
