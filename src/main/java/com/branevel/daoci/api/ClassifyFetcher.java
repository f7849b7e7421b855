package com.branevel.daoci.api;

import android.content.Context;

import com.branevel.daoci.task.PostDataTask;
import com.branevel.daoci.base.BaseTask;
import com.branevel.daoci.bean.Classify;
import com.branevel.daoci.bean.GetDataContent;

import java.util.HashMap;
import java.util.Map;

/**
 * Requests the user's category list. It builds a request whose only parameter is the userId, then
 * hands it to PostDataTask along with the callback and the expected Classify reply type.
 */
public class ClassifyFetcher {
    public void fetchClassify(Context context, String userId, BaseTask.ResultCallback callback) {
        GetDataContent content = new GetDataContent();
        content.url = "http://api.app-host.example/system/category/list";
        // Tells the HTTP layer which ApiResult subclass to build from the reply.
        content.resultType = Classify.class;

        Map<String, String> params = new HashMap<String, String>();
        params.put("userId", userId);

        content.params = params;

        new PostDataTask(callback).execute(content);
    }
}
