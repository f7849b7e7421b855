/*
 * Handles a pick in MainActivity's category dialog by making a new position the selection, closing
 * the dialog and refreshing the records.
 */
package com.branevel.daoci.activity;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

class DialogItemClickListener implements AdapterView.OnItemClickListener {

    final MainActivity activity;
    private final Dialog dialog;

    DialogItemClickListener(MainActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    /**
     * Tapping the item that is already selected does nothing and leaves the dialog open.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        // 选择不同分类
        if (position != activity.selectedClassify) {
            activity.selectedClassify = position;
            dialog.dismiss();
            activity.refreshRecords();
        }
    }
}
