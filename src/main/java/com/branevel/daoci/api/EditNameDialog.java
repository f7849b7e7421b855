/*
 * Shows a one-field dialog for adding or renaming an item and submits the new name. show() builds
 * the view and pre-fills the current name from content.params. It wires NameTextWatcher to enable
 * or disable the confirm button, and attaches the cancel and confirm click listeners. Confirm
 * calls submit(), which writes the name back into the same shared params map and posts it; cancel
 * calls dismiss().
 */
package com.branevel.daoci.api;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.branevel.daoci.R;
import com.branevel.daoci.task.PostDataTask;
import com.branevel.daoci.base.BaseTask;
import com.branevel.daoci.bean.GetDataContent;
import com.branevel.daoci.bean.MessageInfo;
import com.branevel.daoci.util.DialogUtil;

public class EditNameDialog {

	public static final int TYPE_ADD = 0;
	public static final int TYPE_UPDATE = 1;

	Context context;

	public EditNameDialog(Context context) {
		this.context = context;
	}

	private Dialog dialog;

	public void show(final String title, final GetDataContent content, final int type,
			final BaseTask.ResultCallback callback) {
		dialog = new Dialog(context, R.style.Dialog);
		View view = View.inflate(context, R.layout.dialog_add_classify, null);
		dialog.setContentView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));

		TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
		TextView tvCancel = (TextView) view.findViewById(R.id.tv_update_cancle);
		TextView tvConfirm = (TextView) view.findViewById(R.id.tv_affirm);
		final EditText etName = (EditText) view.findViewById(R.id.et_name);
		// GetDataContent is used as a raw type here, so params is an untyped Map and get needs the
		// cast.
		String name = (String) content.params.get("name");
		etName.setText(name);
		// Puts the cursor after the pre-filled text; a missing name gives position 0 instead of
		// dereferencing null.
		etName.setSelection(name == null ? 0 : name.length());
		tvTitle.setText(title);
		etName.addTextChangedListener(new NameTextWatcher(this, etName, content, tvConfirm));
		// The name starts empty (add) or unchanged (rename).
		tvConfirm.setEnabled(false);

		tvCancel.setOnClickListener(new CancelClickListener(this));
		tvConfirm.setOnClickListener(new ConfirmClickListener(this, etName, content, type, callback));

		dialog.show();

	}

	void submit(GetDataContent content, String name, int type, BaseTask.ResultCallback callback) {
		DialogUtil.showProgress(context, null);
		// The reply is parsed as MessageInfo whatever resultType the caller set. The name
		// overwrites params in place, so later NameTextWatcher comparisons are made against the
		// submitted name.
		content.resultType = MessageInfo.class;
		content.params.put("name", name);
		new PostDataTask(callback).execute(content);
	}

	public void dismiss() {
		// The guard lets dismiss run before show, or twice, without touching a missing or already
		// closed dialog.
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
	}
}
