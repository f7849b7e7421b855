package com.branevel.daoci;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager.NameNotFoundException;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.c.a.a.b.a.h;
import com.c.a.b.a.d;
import com.branevel.daoci.bean.Classify;
import com.branevel.daoci.util.PrefsUtil;

import java.util.List;

public class DaoCiApplication extends Application {
	 public String openId;
	 public List<Classify.Data> classifyList;

	@Override
	public void onCreate() {
		super.onCreate();
		openId = PrefsUtil.getString(getApplicationContext(), "openid", "");
		initVersionCode();
		initImageLoader();
	}

	/**
	 * 初始化图片加载库
	 */
	private void initImageLoader() {
		com.c.a.b.c_2 displayImageOptions = new com.c.a.b.c_2.a_2().b(true).c(true)
				.a(d.IN_SAMPLE_INT)
				.a(Bitmap.Config.RGB_565).a(new BitmapDrawable())
				.a(new com.c.a.b.c.b_2(1000))
				.d();

		com.c.a.b.e_2 imageLoaderConfiguration = new com.c.a.b.e_2.a_2(this)
				.a(new h())
				.c(2 * 1024 * 1024)
				.e(50 * 1024 * 1024)
				.g(100)
				.a(displayImageOptions).c();
		
		com.c.a.b.d_2.a().a(imageLoaderConfiguration);
	}

	private void initVersionCode() {
		PackageInfo packageInfo;
		try {
			packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
			AppVersion.versionCode = packageInfo.versionCode;
		} catch (NameNotFoundException e) {
			e.printStackTrace();
		}
	}
}
