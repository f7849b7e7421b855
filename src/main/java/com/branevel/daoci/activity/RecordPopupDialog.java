/*
 * Dialog for RecordActivity that makes confirmText visible again on every dismissal, including
 * cancel, since Dialog.cancel goes through dismiss.
 */
package com.branevel.daoci.activity;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

class RecordPopupDialog extends Dialog {

	RecordPopupDialog(RecordActivity activity, Context context, int theme) {
		super(context, theme);
		this.activity = activity;
	}

	final RecordActivity activity;

	@Override
	public void dismiss() {
		activity.confirmText.setVisibility(View.VISIBLE);
		super.dismiss();
	}

}
