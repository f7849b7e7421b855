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
		return new QueryFetcher().get(params[0]);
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
