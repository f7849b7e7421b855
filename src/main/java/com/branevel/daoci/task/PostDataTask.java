package com.branevel.daoci.task;

import com.branevel.daoci.api.ContentFetcher;
import com.branevel.daoci.base.ApiResult;
import com.branevel.daoci.base.BaseTask;
import com.branevel.daoci.base.BaseTask.ResultCallback;
import com.branevel.daoci.bean.GetDataContent;

public class PostDataTask extends BaseTask {

	public PostDataTask(ResultCallback callback) {
		super(callback);
	}

	protected ApiResult requestData(GetDataContent... params) {
		return new ContentFetcher().post(params[0]);
	}

	/**
	 * Same rule as GetDataTask: params[0] is the content, and only it is posted.
	 */
	@Override
	protected Object doInBackground(Object... params) {
		return requestData((GetDataContent) params[0]);
	}

}
