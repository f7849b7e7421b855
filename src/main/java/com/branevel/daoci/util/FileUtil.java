package com.branevel.daoci.util;

import android.os.Environment;

import java.io.File;

/**
 * 文件工具
 */
public class FileUtil {

	/** 目录不存在时创建，返回目录下名为 name 的文件 */
	public static File childFile(File dir, String name) {
		if (!dir.exists()) {
			dir.mkdirs();
		}
		return new File(dir, name);
	}

	/** 外部存储 vendor/daoci 下新的 .jpg 文件，供相机写入 */
	public static File createImageFile() {
		File dir = new File(Environment.getExternalStorageDirectory(), "vendor/daoci");
		return childFile(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
	}
}
