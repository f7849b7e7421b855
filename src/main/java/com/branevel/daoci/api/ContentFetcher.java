package com.branevel.daoci.api;

import com.branevel.daoci.base.ApiResult;
import com.branevel.daoci.bean.GetDataContent;
import com.branevel.daoci.http.HttpUtil;

/**
 * Wraps a form POST through HttpUtil, using the url, params and reply type carried by a
 * GetDataContent.
 */
public class ContentFetcher {
	private HttpUtil client;

	public ContentFetcher() {
		client = new HttpUtil();
	}

	/**
	 * The unchecked cast lets callers choose T; if T differs from resultType, the mismatch shows
	 * up as a ClassCastException where the result is assigned.
	 */
	public <T extends ApiResult> T post(GetDataContent content) {
		return (T) client.postForm(content.url, content.params, content.resultType);
	}
}
