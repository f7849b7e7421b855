/*
 * Base AsyncTask for API calls. Subclasses return an ApiResult from doInBackground, and
 * handleResult then routes it on the main thread to exactly one callback method.
 */
package com.branevel.daoci.base;

import android.os.AsyncTask;

/**
 * 异步任务
 */
public abstract class BaseTask extends AsyncTask<Object, Object, Object> {
	/** 请求结果回调接口 */
	public ResultCallback callback;

	/**
	 * 设置回调
	 */
	public BaseTask(ResultCallback callback) {
		this.callback = callback;
	}

	public interface ResultCallback {
		void onSuccess(ApiResult result);

		void onFailure(String msg);
	}

	@Override
	protected void onPostExecute(Object result) {
		// doInBackground must return an ApiResult or null, because any other type throws here.
		handleResult((ApiResult) result);
	}

	protected void handleResult(ApiResult result) {
		if (result != null) {
			// Only statusCode 0 with result true counts as success. A nonzero status or a null
			// reply gives the generic busy message instead of the server's errorMsg.
			if (result.statusCode == 0) {
				if (result.result) {// 返回正确数据
					callback.onSuccess(result);
				} else {
					callback.onFailure(result.errorMsg);
				}
			} else {// 其它错误
				callback.onFailure("系统繁忙");
			}
		} else {
			callback.onFailure("系统繁忙");
		}
	}

}
