package com.branevel.daoci.util;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.TextView;

import com.branevel.daoci.R;

/**
 * 加载进度框与确认框，各自同一时间只有一个
 */
public class DialogUtil {
	private static Dialog progressDialog;
	private static Dialog affirmDialog;

	/** 显示加载进度框，text 为 null 时不显示文字 */
	public static void showProgress(Context context, String text) {
		dismissProgress();
		View view = View.inflate(context, R.layout.process_load_data_layout, null);
		TextView tv = (TextView) view.findViewById(R.id.ll_process_text);
		if (tv != null) {
			tv.setText(text);
			tv.setVisibility(text == null ? View.GONE : View.VISIBLE);
		}
		progressDialog = new Dialog(context, R.style.Dialog);
		progressDialog.setContentView(view);
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.show();
	}

	public static void dismissProgress() {
		progressDialog = dismiss(progressDialog);
	}

	/** 显示确认框；确认键 (R.id.tv_affirm) 的点击交给 listener，取消键关闭对话框 */
	public static void showAffirm(Context context, String message, View.OnClickListener listener) {
		dismissAffirm();
		View view = View.inflate(context, R.layout.dialog_affirm, null);
		((TextView) view.findViewById(R.id.tv_info)).setText(message);
		view.findViewById(R.id.tv_affirm).setOnClickListener(listener);
		view.findViewById(R.id.tv_update_cancle).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismissAffirm();
			}
		});
		affirmDialog = new Dialog(context, R.style.Dialog);
		affirmDialog.setContentView(view, new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT));
		affirmDialog.show();
	}

	public static void dismissAffirm() {
		affirmDialog = dismiss(affirmDialog);
	}

	private static Dialog dismiss(Dialog dialog) {
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
		return null;
	}
}
