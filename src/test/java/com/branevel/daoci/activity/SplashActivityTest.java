/*
 * Robolectric tests of the splash screen's start-up path. Most tests start SplashActivity and then
 * check what it stores in the "daoci" preferences, which version-check request reaches the test
 * server and which screen it opens next. The update tests first publish a release on the server.
 * They then click the notice dialog's buttons and check the downloaded file, the progress bar and
 * the install intent. The helpers at the top wrap launching, waiting for the splash to finish and
 * fetching the latest dialog.
 */
package com.branevel.daoci.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Environment;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.branevel.daoci.AppVersion;
import com.branevel.daoci.R;
import com.branevel.daoci.api.VersionChecker;
import com.branevel.daoci.bean.VersionUpdate;
import com.branevel.daoci.util.PrefsUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

public class SplashActivityTest extends AppHost {
	/**
	 * The exact request line the version check is expected to leave on the server: the path plus
	 * the package name and the running build's versionCode.
	 */
	static final String CHECK = "/s/update/ {packageName=com.branevel.daoci, versionCode=" + AppVersion.versionCode + "}";

	SplashActivity splash() {
		onTop(SplashActivity.class);
		return launch(SplashActivity.class, null);
	}

	/**
	 * The splash finishing marks that it has chosen its next screen; only then is the started
	 * activity of the given type taken up.
	 */
	static <T extends android.app.Activity> T next(SplashActivity splash, Class<T> type) {
		await(splash::isFinishing);
		return follow(splash, type);
	}

	/**
	 * The dialog shows up some time after launch, so this waits until one exists rather than
	 * reading it at once.
	 */
	static Dialog notice() {
		await(() -> ShadowDialog.getLatestDialog() != null);
		return ShadowDialog.getLatestDialog();
	}

	@Test
	public void newUserSeesVersionThenLogin() throws Exception {
		SplashActivity splash = splash();
		String versionName = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
		assertEquals("版本号:" + versionName,
				((TextView) splash.findViewById(R.id.tv_version_name)).getText().toString());
		// On a first start the current versionCode is stored and the user is marked as new.
		assertEquals(AppVersion.versionCode, app.getSharedPreferences("daoci", Context.MODE_PRIVATE).getInt("versionCode", 0));
		assertTrue(app.getSharedPreferences("daoci", Context.MODE_PRIVATE).getBoolean("isFirstCome", false));
		next(splash, LoginActivity.class);
		// The version check is made on a plain start too, where no release has been published.
		assertTrue(server.requests.contains(CHECK));
	}

	@Test
	public void validTokenOpensMainExpiredOpensLogin() {
		signIn("u1");
		// openId is cleared so the next assertion shows the splash restoring it from the stored
		// sign-in.
		app.openId = null;
		next(splash(), MainActivity.class);
		assertEquals("u1", app.openId);
		// Moving expires_in one second into the past makes the stored token expired, so the same
		// launch now goes to login.
		PrefsUtil.putLong(app, "expires_in", System.currentTimeMillis() - 1000);
		next(splash(), LoginActivity.class);
	}

	@Test
	public void updateNoticeConfirmDownloadsAndInstalls() throws Exception {
		byte[] apk = "apk".getBytes();
		server.release(2, "2.0", "新功能", false, apk);
		File file = new File(Environment.getExternalStorageDirectory(), "vendor/daoci/download/daoci.apk");
		PackageInfo installed = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
		// The installed package and the downloaded archive share a package name and signature,
		// which is the case where the splash goes on to install.
		installed.signatures = new Signature[] { new Signature("0a0b") };
		PackageInfo archive = new PackageInfo();
		archive.packageName = app.getPackageName();
		archive.signatures = new Signature[] { new Signature("0a0b") };
		shadowOf(app.getPackageManager()).setPackageArchiveInfo(file.getAbsolutePath(), archive);

		SplashActivity splash = splash();
		Dialog notice = notice();
		assertEquals("新功能", ((TextView) notice.findViewById(R.id.tv_update_content)).getText().toString());
		notice.findViewById(R.id.tv_update).performClick();
		assertFalse(notice.isShowing());
		await(splash::isFinishing);
		assertArrayEquals(apk, Files.readAllBytes(file.toPath()));
		// The latest dialog is now the download dialog, and its bar must stand at 100 once the
		// whole file is written.
		assertEquals(100, ((ProgressBar) ShadowDialog.getLatestDialog().findViewById(R.id.ll_process_bar)).getProgress());
		Intent install = shadowOf(splash).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals(Uri.fromFile(file), install.getData());
	}

	@Test
	public void updateCancelledForeignApkForcedAndFailedDownload() {
		// Bytes that are not an APK have no archive info registered, so after confirming the
		// splash goes on to login as it does after a cancel.
		server.release(2, "2.0", "d", false, "not an apk".getBytes());
		SplashActivity splash = splash();
		notice().findViewById(R.id.tv_update_cancle).performClick();
		next(splash, LoginActivity.class);

		// Without this reset, notice() could return the previous splash's dialog.
		ShadowDialog.reset();
		splash = splash();
		notice().findViewById(R.id.tv_update).performClick();
		next(splash, LoginActivity.class);

		// A forced release with no file shows no notice, downloads at once and, on failure, keeps
		// the download dialog up with a toast instead of moving on.
		server.release(3, "3.0", "d", true, null);
		splash = splash();
		await(() -> "下载失败".equals(ShadowToast.getTextOfLatestToast()));
		assertNull(splash.noticeDialog);
		assertTrue(splash.downloadDialog.isShowing());
	}

	@Test
	public void versionCheckerReturnsServersRelease() {
		server.release(5, "5.0", "d", true, new byte[1]);
		VersionUpdate update = new VersionChecker().check(app);
		assertEquals("5", update.message.versionCode);
		// isForce comes back as a string, with true sent as "1".
		assertEquals("1", update.message.isForce);
		assertEquals("http://files.updates.example/daoci.apk", update.message.downloadUrl);
		assertEquals(CHECK, server.requests.get(0));
	}
}
