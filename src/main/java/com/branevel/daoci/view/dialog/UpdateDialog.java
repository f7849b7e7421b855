package com.branevel.daoci.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.branevel.daoci.R;

/**
 * 版本更新提示框：确认交给 listener，取消则 cancel()（触发 OnCancelListener）
 */
public class UpdateDialog extends Dialog implements View.OnClickListener {

	public interface UpdateDialogListener {
		void onConfirm();
	}

	private final UpdateDialogListener listener;
	private final TextView contentText;

	public UpdateDialog(Context context, UpdateDialogListener listener) {
		super(context, R.style.Dialog);
		this.listener = listener;
		setContentView(R.layout.dialog_update);
		contentText = (TextView) findViewById(R.id.tv_update_content);
		findViewById(R.id.tv_update).setOnClickListener(this);
		findViewById(R.id.tv_update_cancle).setOnClickListener(this);
	}

	/** 显示版本说明 */
	public void setDescription(String description) {
		contentText.setText(description);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.tv_update) {
			listener.onConfirm();
		} else {
			cancel();
		}
	}
}
