/*
 * Reply type that adds no fields to ApiResult; rename submits and uploads are parsed into it.
 */
package com.branevel.daoci.bean;

import com.branevel.daoci.base.ApiResult;

public class MessageInfo extends ApiResult {
    private static final long serialVersionUID = 1L;
}
