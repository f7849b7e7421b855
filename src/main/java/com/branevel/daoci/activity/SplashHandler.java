package com.branevel.daoci.activity;

import android.os.Handler;
import android.os.Message;

import com.branevel.daoci.bean.VersionUpdate;
import com.branevel.daoci.util.ToastUtils;

import java.io.File;

class SplashHandler extends Handler {
	final SplashActivity activity;

	SplashHandler(SplashActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// Codes 1, 3 and 6 move on only while the splash is on top, otherwise they close it. Code
		// 0 always moves on.
		switch (msg.what) {
		case 0:
			activity.jumpToNext();
			break;
		case 1:
			if (activity.isSplashTop())
				activity.jumpToNext();
			else
				activity.finish();
			break;
		case 2:
			VersionUpdate data = (VersionUpdate) msg.obj;
			// Only isForce "1" forces the download dialog. Any other value just shows the notice.
			if ("1".equals(data.message.isForce))
				activity.showDownloadDialog(data);
			else
				activity.showUpdateNotice(data);
			break;
		case 3:
			if (activity.isSplashTop())
				activity.jumpToNext();
			else
				activity.finish();
			break;
		case 4:
			// obj holds the downloaded File. The dialog is dismissed before installing.
			File file = (File) msg.obj;
			ToastUtils.showLong(activity.getApplicationContext(),
					"下载完成");
			activity.downloadDialog.dismiss();
			activity.installApk(file);
			break;
		case 5:
			ToastUtils.show(activity.getApplicationContext(), "下载失败");
			break;
		case 6:
			if (activity.isSplashTop())
				activity.jumpToNext();
			else
				activity.finish();
			break;
		default:
			break;
		}
	}
}
