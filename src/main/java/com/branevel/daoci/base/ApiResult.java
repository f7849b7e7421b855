/*
 * Reply fields shared by every API result, which BaseTask reads to decide between success and
 * failure.
 */
package com.branevel.daoci.base;

import java.io.Serializable;

public class ApiResult implements Serializable {
	private static final long serialVersionUID = 1L;

	/** 状态码 */
	public int statusCode;
	/** 结果信息 **/
	public boolean result;
	/** 错误信息 **/
	public String errorMsg;
}
