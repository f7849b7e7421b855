/*
 * Splash screen that shows the app version, notes the first launch of each version, and, when
 * online, asks an update service whether a newer build exists. Update and download results arrive
 * as message codes on the handler, while cancelling the update or download dialog continues
 * startup through jumpToNext. A downloaded package is installed only when its package name and
 * signatures match this app. jumpToNext keeps the splash up for at least two seconds counted from
 * initData, then opens the main screen if saved credentials are still valid, else the login
 * screen.
 */
package com.branevel.daoci.activity;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.branevel.daoci.AppVersion;
import com.branevel.daoci.DaoCiApplication;
import com.branevel.daoci.R;
import com.branevel.daoci.api.FileDownloader;
import com.branevel.daoci.base.BaseActivity;
import com.branevel.daoci.bean.GetDataContent;
import com.branevel.daoci.bean.VersionUpdate;
import com.branevel.daoci.task.PostDataTask;
import com.branevel.daoci.util.FileUtil;
import com.branevel.daoci.util.NetworkUtils;
import com.branevel.daoci.util.PrefsUtil;
import com.branevel.daoci.view.dialog.DownloadProgressDialog;
import com.branevel.daoci.view.dialog.UpdateDialog;

import org.apache.commons.lang3.StringUtils;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class SplashActivity extends BaseActivity implements DialogInterface.OnCancelListener {
	
	private TextView versionText;
	
	/**
	 * Set in initData; jumpToNext measures the two-second minimum from it.
	 */
	private long startTime;
	
	/**
	 * Message codes handled by handler, sent by the download code and by callbacks.
	 */
	public static final int MSG_CHECK_FAILED = 0;
	public static final int MSG_UP_TO_DATE = 1;
	public static final int MSG_SHOW_UPDATE = 2;
	public static final int MSG_DOWNLOAD_FAIL = 3;
	public static final int MSG_DOWNLOAD_COMPLETE = 4;
	public static final int MSG_DOWNLOAD_ERROR = 5;
	public static final int MSG_NEXT_PAGE = 6;
	
	Handler handler = new SplashHandler(this);
	
	UpdateDialog noticeDialog;
	DownloadProgressDialog downloadDialog;
	
	void showDownloadDialog(VersionUpdate update) {
		downloadDialog = new DownloadProgressDialog(this);
		downloadDialog.show();
		downloadDialog.setCanceledOnTouchOutside(false);
		downloadDialog.initProgress();
		// Outside touches are ignored, so only cancelling (e.g. back) reaches onCancel and startup
		// continues.
		downloadDialog.setOnCancelListener(this);
		
		// 启动下载线程
		new Thread(new DownloadRunnable(update)).start();
	}
	
	void installApk(File apkFile) {
		// A missing file or a signature or package-name mismatch reports a download failure
		// instead of launching the installer.
		if (!isSignedLikeThisApp(apkFile)) {
			Message msg = Message.obtain();
			msg.what = MSG_DOWNLOAD_FAIL;
			handler.sendMessage(msg);
			return;
		}
		Intent i = new Intent();
		i.setAction(Intent.ACTION_VIEW);
		i.setDataAndType(Uri.fromFile(apkFile),
				"application/vnd.android.package-archive");
		startActivity(i);
		
		// The splash finishes once the installer is started.
		finish();
	}
	
	/**
	 * True only when the file exists, its archive parses with at least one signature, its package
	 * name equals this app's, and its signature array equals the installed one element by element;
	 * a lookup failure gives false.
	 */
	private boolean isSignedLikeThisApp(File apkFile) {
		if (apkFile == null || !apkFile.isFile()) {
			return false;
		}
		PackageManager pm = getPackageManager();
		PackageInfo archive = pm.getPackageArchiveInfo(apkFile.getAbsolutePath(), PackageManager.GET_SIGNATURES);
		if (archive == null || archive.signatures == null || archive.signatures.length == 0) {
			return false;
		}
		try {
			PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
			return getPackageName().equals(archive.packageName)
					&& Arrays.equals(archive.signatures, installed.signatures);
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}
	
	final void showUpdateNotice(VersionUpdate updateInfo) {
		noticeDialog = new UpdateDialog(this, new UpdateConfirmListener(this, updateInfo));
		noticeDialog.show();
		noticeDialog.setCanceledOnTouchOutside(false);
		noticeDialog.setDescription(updateInfo.message.description);
		noticeDialog.setOnCancelListener(this);
	}
	
	/**
	 * 初始化组件
	 */
	@Override
	public void initView() {
		setContentView(R.layout.activity_splash);
		
		versionText = (TextView) findViewById(R.id.tv_version_name);
	}

	private void showVersionName() {
		PackageInfo packageInfo;

		try {
			packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
			versionText.setText("版本号:" + packageInfo.versionName);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 初始化数据
	 */
	@Override
	public void initData() {
		startTime = System.currentTimeMillis();
		
		showVersionName();
		
		// 当前版本为第一次访问时更新用户第一次访问的状态(第一次由用户更新到此版本即为第一次访问)
		if (PrefsUtil.getInt(getApplicationContext(), "versionCode", 0) != AppVersion.versionCode) {
			PrefsUtil.putBoolean(getApplicationContext(), "isFirstCome", true);
			PrefsUtil.putInt(getApplicationContext(), "versionCode", AppVersion.versionCode);
		}
		
		if (NetworkUtils.isConnected(this)) {
			checkVersion();
		} else {
			// Offline startup skips the update check.
			jumpToNext();
		}
	}
	
	private void checkVersion() {
		GetDataContent content = new GetDataContent();
		content.url = "http://api.updates.example/s/update/";
		content.resultType = VersionUpdate.class;
		
		Map<String, String> params = new HashMap<String, String>();
		params.put("versionCode", AppVersion.versionCode + "");
		params.put("packageName", getPackageName());
		content.params = params;

		new PostDataTask(new VersionCheckCallback(this)).execute(content);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		default:
			break;
		}
	}

	final void jumpToNext() {
		// Example: 600 ms elapsed hands 600 to the delay thread; 2500 ms elapsed navigates at
		// once.
		long elapsedTime = System.currentTimeMillis() - startTime;
		
		if (elapsedTime < 2000) {
			SplashDelayThread thread = new SplashDelayThread(this, elapsedTime);
			thread.start();
		} else {
			Intent intent;
			// 判断登录状态，如果已登录，跳转到主界面
			// 未登录，跳转到登录界面
			if (!needLogin()) {
				intent = new Intent(this, MainActivity.class);
			} else {
				intent = new Intent(this, LoginActivity.class);
			}
			
			startActivity(intent);
			finish();
		}
	}

	final boolean isSplashTop() {
		ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
		// Compares the class name of the top activity of the current task against this screen's
		// name.
		ComponentName cn = am.getRunningTasks(1).get(0).topActivity;

		return cn.getClassName().contains("SplashActivity");
	}
	
	private boolean needLogin() {
		String openId = PrefsUtil.getString(getApplicationContext(), "openid", null);
		String accessToken = PrefsUtil.getString(getApplicationContext(), "access_token", null);
		long expires = PrefsUtil.getLong(getApplicationContext(), "expires_in", 0L);
		// Expiry is read as an epoch time in milliseconds, e.g. expires = now + 5000 gives 5
		// seconds left and counts as logged in; the default 0 is always expired.
		long remainTime = (expires - System.currentTimeMillis()) / 1000;
		
		boolean needLogin = true;
		if (StringUtils.isNotEmpty(openId) && StringUtils.isNotEmpty(accessToken) && remainTime > 0) {
			((DaoCiApplication) getApplication()).openId = openId;
			needLogin = false;
		}
		
		return needLogin;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		jumpToNext();
	}
	
	class DownloadRunnable implements Runnable {

		final SplashActivity activity = SplashActivity.this;

		private VersionUpdate updateInfo;

		public DownloadRunnable(VersionUpdate updateInfo) {
			this.updateInfo = updateInfo;
		}

		@Override
		public void run() {
			FileDownloader downloader = new FileDownloader(
					new DownloadProgressCallback(this));

			// 如果sd卡可用，下载到sd卡的下载目录下
			if (Environment.getExternalStorageState().equals(
					Environment.MEDIA_MOUNTED)) {
				File dir = new File(Environment.getExternalStorageDirectory()
						+ "/vendor/daoci/download");
				File downloadFile = FileUtil.childFile(dir, "daoci.apk");

				downloader.download(updateInfo.message.downloadUrl, downloadFile);
			} else {
				// sd卡不可用时返回调用失败
				Message msg = Message.obtain();
				msg.what = MSG_DOWNLOAD_FAIL;
				handler.sendMessage(msg);
			}

		}
	}
}
