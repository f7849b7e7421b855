/*
 * Installed versionCode, set at startup by DaoCiApplication; 0 until then.
 */
package com.branevel.daoci;

/**
 * App版本
 */
public class AppVersion {
	public static int versionCode;
}
