/*
 * Background upload of one file. doInBackground passes the execute arguments to UploadClient and
 * returns its MessageInfo, which BaseTask then routes to the callback.
 */
package com.branevel.daoci.task;

import com.branevel.daoci.api.UploadClient;
import com.branevel.daoci.base.BaseTask;
import com.branevel.daoci.base.BaseTask.ResultCallback;
import com.branevel.daoci.bean.MessageInfo;
import com.branevel.daoci.bean.UploadFile;

public class UploadFileTask extends BaseTask {

	public UploadFileTask(ResultCallback callback) {
		super(callback);
	}

	protected MessageInfo uploadFile(UploadFile... params) {
		MessageInfo result = null;
		// Only params[0] is uploaded, and an empty array leaves null, which BaseTask reports as
		// failure.
		if (params != null && params.length > 0)
			result = new UploadClient().upload(params[0]);
		return result;
	}

	@Override
	protected Object doInBackground(Object... params) {
		return uploadFile((UploadFile[]) params);
	}
}
