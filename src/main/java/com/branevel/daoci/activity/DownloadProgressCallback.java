package com.branevel.daoci.activity;

import android.os.Message;

import com.branevel.daoci.api.FileDownloader;

import java.io.File;

/**
 * 下载监听器
 */
class DownloadProgressCallback implements FileDownloader.Listener {

    /**
     * Reports the download to the splash handler: 4 with the File on completion, 5 on failure.
     */
    final SplashActivity.DownloadRunnable holder;

    DownloadProgressCallback(SplashActivity.DownloadRunnable holder) {
        this.holder = holder;
    }

    @Override
    public void onComplete(File file) {
        Message msg = Message.obtain();
        msg.what = 4;
        msg.obj = file;
        holder.activity.handler.sendMessage(msg);
    }

    @Override
    public void onProgress(int progress) {
        // Unlike the other two callbacks, progress goes straight to the dialog rather than through
        // the handler.
        holder.activity.downloadDialog.setProgress(progress);
    }

    @Override
    public void onFailure() {
        Message msg = Message.obtain();
        msg.what = 5;
        holder.activity.handler.sendMessage(msg);
    }

}
