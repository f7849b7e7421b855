package com.branevel.daoci.util;

import com.branevel.daoci.ApiUrls;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

/**
 * GET 请求参数拼接
 */
public class QueryUtils {

	/** "?k=v&k2=v2"，UTF-8 URL 编码；map 为 null 或空时返回 "" */
	public static String buildQuery(Map<String, String> params) {
		if (params == null || params.isEmpty()) {
			return "";
		}
		StringBuilder sb = new StringBuilder();
		try {
			for (Map.Entry<String, String> e : params.entrySet()) {
				sb.append(sb.length() == 0 ? '?' : '&');
				sb.append(URLEncoder.encode(e.getKey(), ApiUrls.CHARSET)).append('=');
				sb.append(URLEncoder.encode(e.getValue() == null ? "" : e.getValue(), ApiUrls.CHARSET));
			}
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
		return sb.toString();
	}
}
