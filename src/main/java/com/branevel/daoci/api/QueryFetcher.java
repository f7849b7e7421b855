/*
 * Performs a GET through HttpUtil. QueryUtils turns content.params into a query string, which is
 * appended directly to content.url, and the reply is built as content.resultType.
 */
package com.branevel.daoci.api;

import com.branevel.daoci.base.ApiResult;
import com.branevel.daoci.bean.GetDataContent;
import com.branevel.daoci.http.HttpUtil;
import com.branevel.daoci.util.QueryUtils;

public class QueryFetcher {
	private HttpUtil client;

	public QueryFetcher() {
		client = new HttpUtil();
	}

	public <T extends ApiResult> T get(GetDataContent content) {
		String query = QueryUtils.buildQuery(content.params);
		return (T) client.get(content.url + query, content.resultType);
	}
}
