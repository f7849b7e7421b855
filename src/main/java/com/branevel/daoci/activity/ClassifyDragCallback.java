/*
 * Routes the drag list's events to ManageClassifyActivity: a finished drag saves the order, an
 * update edits that row, and a delete request first opens a confirm dialog.
 */
package com.branevel.daoci.activity;

import com.branevel.daoci.util.DialogUtil;
import com.branevel.daoci.view.draglistview.DragClassifyAdapter;

class ClassifyDragCallback implements DragClassifyAdapter.DragListListener {

    final ManageClassifyActivity activity;

    ClassifyDragCallback(ManageClassifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDragEnd() {
        activity.saveSort();
    }

    @Override
    public void onItemUpdate(int position) {
        activity.updateCategory(position);
    }

    @Override
    public void onDeleteRequest(int position) {
        // The position travels in DeleteConfirmListener until the user confirms; cancelling
        // deletes nothing.
        DialogUtil.showAffirm(activity, "确认删除?", new DeleteConfirmListener(this, position));
    }

}
