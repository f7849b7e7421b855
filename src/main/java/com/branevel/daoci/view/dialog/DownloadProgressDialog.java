package com.branevel.daoci.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.ProgressBar;

import com.branevel.daoci.R;

/**
 * 下载进度框，setProgress 可在下载线程中调用
 */
public class DownloadProgressDialog extends Dialog {
	private final ProgressBar progressBar;
	private final Handler handler = new Handler(Looper.getMainLooper());

	public DownloadProgressDialog(Context context) {
		super(context, R.style.Dialog);
		setContentView(R.layout.download_dialog);
		progressBar = (ProgressBar) findViewById(R.id.ll_process_bar);
	}

	/** 进度置为 0/100 */
	public void initProgress() {
		progressBar.setMax(100);
		progressBar.setProgress(0);
	}

	public void setProgress(final int progress) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				progressBar.setProgress(progress);
			}
		});
	}
}
