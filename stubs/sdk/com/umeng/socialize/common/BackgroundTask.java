// Stand-in for the UMeng share SDK's background task: doInBackground off the main thread, onResult on it.
package com.umeng.socialize.common;

import android.os.Handler;
import android.os.Looper;

public abstract class BackgroundTask {

    protected abstract Object doInBackground();

    /** Gets doInBackground's result on the main thread; does nothing here. */
    protected void onResult(Object result) {
    }

    /** Runs doInBackground on a new thread and posts its result to onResult on the main thread. */
    public void execute() {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Object result = doInBackground();
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        onResult(result);
                    }
                });
            }
        }).start();
    }
}
