/*
 * Describes one request: the target URL, the form parameters, and the class the reply is parsed
 * into.
 */
package com.branevel.daoci.bean;

import java.util.Map;

/**
 * {提交给服务器的字符串},内容，包括 {URL 请求时用的网络地址}，{提交的参数}
 */
public class GetDataContent<T> {
	
	public String url;
	public Map<String, String> params;
	public Class resultType;

}
