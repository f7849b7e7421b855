/*
 * Holds the server host and endpoint paths. Callers join them by string concatenation, for example
 * BASE_URL + RECORD_DETAILS_PATH. It also holds the charset name, a separate update URL and a key
 * string.
 */
package com.branevel.daoci;

/**
 * 接口地址配置
 */
public class ApiUrls {

	/** 编码格式 */
	public static final String CHARSET = "UTF-8";

	/** 接口地址域名 */
	public static final String BASE_URL = "http://api.records.example";
	
	
	/** 获取分类列表Path */
	public static final String CATEGORY_LIST_PATH = "/system/category/list";
	
	/** 获取记录列表Path */
	public static final String RECORD_LIST_PATH = "/system/record/list";
	
	public static final String RECORD_SUBMIT_PATH = "/system/record/submit";

	
	/**
	 * DetialActivity sends userId and id parameters to this path to fetch one record.
	 */
	public static final String RECORD_DETAILS_PATH = "/system/record/details.json";
	
	public static final String IMAGE_DELETE_PATH = "/system/image/deleteImage";
	
	public static final String RECORD_DELETE_PATH = "/system/record/delete.json";
	
	/**
	 * This is the same path string as CATEGORY_LIST_PATH.
	 */
	public static final String CATEGORY_LIST_ALT_PATH = "/system/category/list";
	
	public static final String CATEGORY_DELETE_PATH = "/system/category/delete.json";
	
	public static final String CATEGORY_INSERT_PATH = "/system/category/insert";
	
	public static final String CATEGORY_UPDATE_PATH = "/system/category/update";
	
	/** 获取版本更新Url */
	public static final String UPDATE_URL = "http://api.updates.example/s/update/";

	public static final String CLASSIFY_KEY = "classify";
	
}
