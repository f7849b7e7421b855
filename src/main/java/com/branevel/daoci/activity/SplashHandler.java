/*
 * Main-thread handler that turns SplashActivity's update-check and download messages into screen
 * steps. Depending on the message, it moves on or finishes the splash, shows a forced or optional
 * update dialog, or installs a downloaded APK.
 */
package com.branevel.daoci.activity;

import android.os.Handler;
import android.os.Message;

import com.branevel.daoci.bean.VersionUpdate;
import com.branevel.daoci.util.ToastUtils;

import java.io.File;

class SplashHandler extends Handler {
	final SplashActivity activity;

	/**
	 * The no-argument Handler constructor binds to the Looper of the creating thread, so this must
	 * be built on the main thread for the cases below to touch views.
	 */
	SplashHandler(SplashActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// MSG_UP_TO_DATE, MSG_DOWNLOAD_FAIL and MSG_NEXT_PAGE move on only while the splash is on
		// top, otherwise they close it. MSG_CHECK_FAILED always moves on.
		switch (msg.what) {
		case SplashActivity.MSG_CHECK_FAILED:
			activity.jumpToNext();
			break;
		case SplashActivity.MSG_UP_TO_DATE:
			if (activity.isSplashTop())
				activity.jumpToNext();
			else
				activity.finish();
			break;
		case SplashActivity.MSG_SHOW_UPDATE:
			// An isForce value of "1" opens the download dialog directly. Any other value,
			// including null, shows the update notice instead.
			VersionUpdate update = (VersionUpdate) msg.obj;
			if ("1".equals(update.message.isForce))
				activity.showDownloadDialog(update);
			else
				activity.showUpdateNotice(update);
			break;
		case SplashActivity.MSG_DOWNLOAD_FAIL:
			if (activity.isSplashTop())
				activity.jumpToNext();
			else
				activity.finish();
			break;
		case SplashActivity.MSG_DOWNLOAD_COMPLETE:
			// msg.obj carries the downloaded file, and the download dialog is closed before
			// installation starts.
			File file = (File) msg.obj;
			ToastUtils.showLong(activity.getApplicationContext(),
					"下载完成");
			activity.downloadDialog.dismiss();
			activity.installApk(file);
			break;
		// A download error only shows a toast, and the splash neither moves on nor finishes.
		case SplashActivity.MSG_DOWNLOAD_ERROR:
			ToastUtils.show(activity.getApplicationContext(), "下载失败");
			break;
		case SplashActivity.MSG_NEXT_PAGE:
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
