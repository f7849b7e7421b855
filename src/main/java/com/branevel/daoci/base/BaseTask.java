package com.branevel.daoci.base;

import android.os.AsyncTask;

/**
 * 异步任务
 */
public abstract class BaseTask<Params, Progress, Result> extends
		AsyncTask<Object, Object, Object> {
	/** 请求结果回调接口 */
	public ResultCallback callback = null;

	/**
	 * 设置回调
	 */
	public BaseTask(ResultCallback callback) {
		this.callback = callback;
	}

	public static interface ResultCallback {
		void onSuccess(ApiResult object);

		void onFailure(String msg);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

	@Override
	protected void onPostExecute(Object object) {
		handleResult((ApiResult) object);
	}

	/**
	 * Runs on the UI thread. Success requires statusCode 0 and result true. errorMsg is shown only
	 * for status 0 with result false. Callback must be non-null.
	 */
	protected void handleResult(ApiResult object) {
		if (object != null) {
			if (object.statusCode == 0) {
				if (object.result) {// 返回正确数据
					callback.onSuccess(object);
				} else {
					callback.onFailure(object.errorMsg);
				}
			} else {// 其它错误
				callback.onFailure("系统繁忙");
			}
		} else {
			callback.onFailure("系统繁忙");
		}
	}

}
