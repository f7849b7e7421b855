package com.branevel.daoci.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Toast 提示; a null text shows an empty toast, as a device does
 */
public class ToastUtils {

	public static void show(Context context, String text) {
		Toast.makeText(context, text == null ? "" : text, Toast.LENGTH_SHORT).show();
	}

	public static void showToast(Context context, String text) {
		show(context, text);
	}

	public static void showLong(Context context, String text) {
		Toast.makeText(context, text == null ? "" : text, Toast.LENGTH_LONG).show();
	}

	public static void showLongToast(Context context, String text) {
		showLong(context, text);
	}
}
