package com.branevel.daoci.activity;

import android.os.Message;
import android.os.SystemClock;

/**
 * 延迟进度线程，让启动页停留2秒
 */
class SplashDelayThread extends Thread {

    final SplashActivity activity;
    private final long delayMillis;

    SplashDelayThread(SplashActivity activity, long delayMillis) {
        this.activity = activity;
        this.delayMillis = delayMillis;
    }

    @Override
    public void run() {
        // Keeps the splash screen up for about 2 seconds in total: with delayMillis 500 it sleeps
        // 1500, then posts message 6.
        Message msg = Message.obtain();
        // 保证启动页停留2秒
        SystemClock.sleep(2000 - delayMillis);
        msg.what = 6;
        activity.handler.sendMessage(msg);
    }

}
