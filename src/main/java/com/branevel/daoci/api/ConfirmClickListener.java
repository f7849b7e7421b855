/*
 * Handles the confirm button of EditNameDialog. It reads the edited name and trims surrounding
 * whitespace. With a network connection it asks the owner to submit the name; without one it shows
 * a toast and leaves the dialog open.
 */
package com.branevel.daoci.api;

import android.view.View;
import android.widget.EditText;

import com.branevel.daoci.base.BaseTask;
import com.branevel.daoci.bean.GetDataContent;
import com.branevel.daoci.util.NetworkUtils;
import com.branevel.daoci.util.ToastUtils;

class ConfirmClickListener implements View.OnClickListener {
    private final GetDataContent content;
    private final BaseTask.ResultCallback callback;
    private final EditText editText;
    private final int type;
    final EditNameDialog owner;

    ConfirmClickListener(EditNameDialog owner, EditText editText, GetDataContent content, int type, BaseTask.ResultCallback callback) {
        this.owner = owner;
        this.editText = editText;
        this.content = content;
        this.type = type;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        // Trimmed the same way as in NameTextWatcher, so the submitted value is the one the
        // watcher already checked for being empty or unchanged.
        String name = editText.getText().toString().trim();
        if (NetworkUtils.isNetworkAvailable(owner.context)) {
            owner.submit(content, name, type, callback);
        } else {
            ToastUtils.show(owner.context, "网络连接失败，请检查网络");
        }
    }
}
