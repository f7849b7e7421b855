package com.branevel.daoci;

/**
 * 配置类
 */
public final class AppConfig {

	/** 是否开启调试 */
	public static final boolean DEBUG = true;

}
