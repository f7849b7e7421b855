/*
 * Confirm-button handler that has ManageClassifyActivity, reached through the parent drag
 * callback, delete the category at the captured position.
 */
package com.branevel.daoci.activity;

import android.view.View;

class DeleteConfirmListener implements View.OnClickListener {

    final ClassifyDragCallback parent;
    private final int position;

    DeleteConfirmListener(ClassifyDragCallback parent, int position) {
        this.parent = parent;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        parent.activity.deleteCategory(position);
    }

}
