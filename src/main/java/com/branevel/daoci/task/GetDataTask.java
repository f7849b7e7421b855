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
	 * The cast works only when execute() received an actual GetDataContent[]. Only params[0] is
	 * sent, and an empty array throws.
	 */
	@Override
	protected Object doInBackground(Object... params) {
		return requestData((GetDataContent[]) params);
	}

}
