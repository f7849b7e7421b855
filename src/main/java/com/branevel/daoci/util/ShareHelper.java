package com.branevel.daoci.util;

import android.app.Activity;

import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.weixin.share.WeixinShareHandler;

/**
 * 分享到微信与朋友圈
 */
public class ShareHelper {
	private final Activity activity;
	private WeixinShareHandler weixin;
	private WeixinShareHandler circle;

	public ShareHelper(Activity activity) {
		this.activity = activity;
	}

	/** 创建分享服务并添加微信、朋友圈两个平台 */
	public UMSocialService initShare() {
		UMSocialService service = new UMSocialService();
		weixin = new WeixinShareHandler(activity, false);
		circle = new WeixinShareHandler(activity, true);
		service.addPlatform(weixin);
		service.addPlatform(circle);
		return service;
	}

	/** 设置两个平台的分享内容 */
	public void share(String title, String content, String url) {
		weixin.setShareContent(title, content, url);
		circle.setShareContent(title, content, url);
	}
}
