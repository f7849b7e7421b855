/*
 * Relays FileDownloader events from the splash screen's download to SplashActivity. Progress goes
 * straight to downloadDialog, while completion and failure are posted as messages to the
 * activity's handler.
 */
package com.branevel.daoci.activity;

import android.os.Message;

import com.branevel.daoci.api.FileDownloader;

import java.io.File;

/**
 * 下载监听器
 */
class DownloadProgressCallback implements FileDownloader.Listener {

    /**
     * Reports the download to the splash handler: MSG_DOWNLOAD_COMPLETE with the File, or
     * MSG_DOWNLOAD_ERROR.
     */
    final SplashActivity.DownloadRunnable downloadRunnable;

    DownloadProgressCallback(SplashActivity.DownloadRunnable downloadRunnable) {
        this.downloadRunnable = downloadRunnable;
    }

    @Override
    public void onComplete(File file) {
        // Message.obtain takes a pooled Message; the downloaded File rides in obj for the handler.
        Message msg = Message.obtain();
        msg.what = SplashActivity.MSG_DOWNLOAD_COMPLETE;
        msg.obj = file;
        downloadRunnable.activity.handler.sendMessage(msg);
    }

    @Override
    public void onProgress(int progress) {
        // Unlike completion and failure, progress is applied to the dialog directly rather than
        // posted to the handler.
        downloadRunnable.activity.downloadDialog.setProgress(progress);
    }

    @Override
    public void onFailure() {
        Message msg = Message.obtain();
        // No obj is set, so the handler learns only that the download failed.
        msg.what = SplashActivity.MSG_DOWNLOAD_ERROR;
        downloadRunnable.activity.handler.sendMessage(msg);
    }

}
