package com.branevel.daoci.task;

import com.branevel.daoci.api.QueryFetcher;
import com.branevel.daoci.base.ApiResult;
import com.branevel.daoci.base.BaseTask;
import com.branevel.daoci.base.BaseTask.ResultCallback;
import com.branevel.daoci.bean.GetDataContent;

public class GetDataTask extends BaseTask {

	public GetDataTask(ResultCallback callback) {
		super(callback);
	}

	protected ApiResult requestData(GetDataContent... params) {
		ApiResult result = null;
		QueryFetcher fetcher = new QueryFetcher();
		result = fetcher.get(params[0]);
		return result;
	}

	/**
	 * execute() gets the content itself or a GetDataContent[]; either way params[0] is the content
	 * that is sent, and an empty array throws.
	 */
	@Override
	protected Object doInBackground(Object... params) {
		return requestData((GetDataContent) params[0]);
	}

}
