/*
 * Click handler for a slot in RecordActivity's photo grid that opens the photo dialog only when
 * the add slot is clicked.
 */
package com.branevel.daoci.activity;

import android.view.View;

class AddPhotoClickListener implements View.OnClickListener {
	AddPhotoClickListener(
			RecordActivity.RecordImageAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	private final RecordActivity.RecordImageAdapter adapter;
	private final int position;

	@Override
	public void onClick(View view) {
		// Existing images fill the first slots and new bitmaps follow, so with 2 images and 1 new
		// bitmap only position 3 counts as the add slot.
		if (adapter.activity.images.size() + adapter.activity.newBitmaps.size() == position) {
			adapter.activity.showPhotoDialog();
		}
	}
}
