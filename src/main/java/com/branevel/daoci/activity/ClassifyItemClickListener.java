/*
 * Handles a pick in the category list dialog. It stores the chosen position on RecordActivity,
 * shows the chosen name, then closes the dialog.
 */
package com.branevel.daoci.activity;

import android.view.View;
import android.widget.AdapterView;


class ClassifyItemClickListener implements AdapterView.OnItemClickListener {
	final RecordActivity activity;

	ClassifyItemClickListener(RecordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> listView, View view, int position,
			long id) {
		activity.classifyPosition = position;
		// The record being edited now has this category, so a later onStart keeps the choice.
		if (activity.record != null)
			activity.record.categoryId = position == 0 ? "-1" : activity.classifies.get(position - 1).id;
		// Position 0 is the no-category entry, so list position n maps to classifies entry n-1.
		// For example, position 3 shows classifies.get(2).name and stores its id, while position 0
		// stores "-1".
		if (position == 0)
			activity.classifyNameText.setText("无分类");
		else
			activity.classifyNameText
					.setText(activity.classifies
							.get(position - 1).name);
		activity.classifyDialog.dismiss();
	}
}
