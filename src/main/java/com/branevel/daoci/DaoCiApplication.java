/*
 * Runs application-wide setup once per process: it restores the saved openid, copies the installed
 * versionCode into AppVersion and configures the shared image loader. openId and classifyList are
 * process-wide state that activities read through getApplication().
 */
package com.branevel.daoci;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager.NameNotFoundException;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.branevel.daoci.bean.Classify;
import com.branevel.daoci.util.PrefsUtil;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

import java.util.List;

public class DaoCiApplication extends Application {
	 public String openId;
	 public List<Classify.Data> classifyList;

	@Override
	public void onCreate() {
		super.onCreate();
		// Defaults to an empty string when no login has been saved. LoginActivity writes this
		// preference key and also sets the field directly.
		openId = PrefsUtil.getString(getApplicationContext(), "openid", "");
		initVersionCode();
		initImageLoader();
	}

	/**
	 * 初始化图片加载库
	 */
	private void initImageLoader() {
		// RGB_565 uses 2 bytes per pixel instead of 4, and IN_SAMPLE_INT downsamples by
		// whole-number factors. Both cut the memory each bitmap takes.
		DisplayImageOptions displayImageOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true)
				.imageScaleType(ImageScaleType.IN_SAMPLE_INT)
				.bitmapConfig(Bitmap.Config.RGB_565).showImageOnLoading(new BitmapDrawable())
				.displayer(new FadeInBitmapDisplayer(1000))
				.build();

		ImageLoaderConfiguration imageLoaderConfiguration = new ImageLoaderConfiguration.Builder(this)
				.memoryCache(new WeakMemoryCache())
				.memoryCacheSize(2 * 1024 * 1024)
				.diskCacheSize(50 * 1024 * 1024)
				.diskCacheFileCount(100)
				.defaultDisplayImageOptions(displayImageOptions).build();
		
		// This must run before any displayImage call, such as the one in ImagePagerAdapter,
		// because the singleton cannot load images until it is initialised.
		ImageLoader.getInstance().init(imageLoaderConfiguration);
	}

	private void initVersionCode() {
		PackageInfo packageInfo;
		try {
			packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
			// If the lookup throws, AppVersion.versionCode keeps its default of 0.
			AppVersion.versionCode = packageInfo.versionCode;
		} catch (NameNotFoundException e) {
			e.printStackTrace();
		}
	}
}
