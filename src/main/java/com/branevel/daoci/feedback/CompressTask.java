/*
 * Runs ImageCompressor.compressToFile off the main thread via AsyncTask. When it succeeds, it
 * posts a Message whose obj is the output file name to the given handler; on failure nothing is
 * sent.
 */
package com.branevel.daoci.feedback;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;

class CompressTask extends AsyncTask<Void, Void, Boolean> {
	private final Context context;
	private final Uri uri;
	private final String fileName;
	private final Handler handler;

	CompressTask(Context context, Uri uri, String fileName, Handler handler) {
		this.context = context;
		this.uri = uri;
		this.fileName = fileName;
		this.handler = handler;
	}

	@Override
	protected Boolean doInBackground(Void... params) {
		return compress(params);
	}

	@Override
	protected void onPostExecute(Boolean result) {
		onCompressDone(result);
	}

	/**
	 * 压缩
	 */
	protected Boolean compress(Void... params) {
		return ImageCompressor.compressToFile(context, uri, fileName);
	}

	/**
	 * 压缩完毕，成功时把文件名发给handler
	 */
	protected void onCompressDone(Boolean result) {
		// AsyncTask's base onPostExecute does nothing itself. The result unboxes without a null
		// check because compressToFile returns a primitive boolean.
		super.onPostExecute(result);
		if (result) {
			Message msg = new Message();
			msg.obj = fileName;
			handler.sendMessage(msg);
		}
	}
}
