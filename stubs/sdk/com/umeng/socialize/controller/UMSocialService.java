// Stand-in for the UMeng share SDK's service: a share board offering the added WeChat platforms.
package com.umeng.socialize.controller;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.umeng.socialize.weixin.share.WeixinShareHandler;

import java.util.ArrayList;
import java.util.List;

public class UMSocialService {
    private final List<WeixinShareHandler> handlers = new ArrayList<WeixinShareHandler>();

    public void addPlatform(WeixinShareHandler handler) {
        handlers.add(handler);
    }

    /** Shows the share board ("分享到") listing the added platforms; a pick shares on it. forceLogin is unused. */
    public void openShare(Activity activity, boolean forceLogin) {
        String[] names = new String[handlers.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = handlers.get(i).isCircle ? "微信朋友圈" : "微信";
        }
        new AlertDialog.Builder(activity).setTitle("分享到")
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        handlers.get(which).share();
                    }
                }).show();
    }
}
