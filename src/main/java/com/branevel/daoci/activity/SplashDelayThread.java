package com.branevel.daoci.activity;

import android.os.Message;
import android.os.SystemClock;

/**
 * 延迟进度线程，让启动页停留2秒
 */
class SplashDelayThread extends Thread {

    final SplashActivity activity;
    private final long elapsedMillis;

    SplashDelayThread(SplashActivity activity, long elapsedMillis) {
        this.activity = activity;
        this.elapsedMillis = elapsedMillis;
    }

    @Override
    public void run() {
        // Keeps the splash screen up for about 2 seconds in total: with elapsedMillis 500 it
        // sleeps 1500, then posts MSG_NEXT_PAGE.
        Message msg = Message.obtain();
        // 保证启动页停留2秒
        SystemClock.sleep(2000 - elapsedMillis);
        msg.what = SplashActivity.MSG_NEXT_PAGE;
        activity.handler.sendMessage(msg);
    }

}
