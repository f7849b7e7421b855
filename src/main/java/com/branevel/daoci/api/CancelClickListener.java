/*
 * Closes the name dialog on cancel: it dismisses any shared progress indicator first, then the
 * owning EditNameDialog.
 */
package com.branevel.daoci.api;

import android.view.View;

import com.branevel.daoci.util.DialogUtil;

class CancelClickListener implements View.OnClickListener {
    final EditNameDialog owner;

    CancelClickListener(EditNameDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(final View v) {
        DialogUtil.dismissProgress();
        owner.dismiss();
    }
}
