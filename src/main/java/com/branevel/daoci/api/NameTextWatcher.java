/*
 * Enables EditNameDialog's confirm button only when the trimmed input is non-empty and differs
 * from the name currently stored in content.params; afterTextChanged is the only callback that
 * does any work.
 */
package com.branevel.daoci.api;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.branevel.daoci.bean.GetDataContent;

import org.apache.commons.lang3.StringUtils;

class NameTextWatcher implements TextWatcher {
    private final GetDataContent content;
    private final TextView confirmButton;
    private final EditText editText;
    final EditNameDialog owner;

    NameTextWatcher(EditNameDialog owner, EditText editText, GetDataContent content, TextView confirmButton) {
        this.owner = owner;
        this.editText = editText;
        this.content = content;
        this.confirmButton = confirmButton;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Trimmed like ConfirmClickListener's value, so "abc " counts as unchanged from "abc" and
        // input of only spaces counts as empty.
        String name = editText.getText().toString().trim();
        if (StringUtils.isEmpty(name)) {
            confirmButton.setEnabled(false);
        } else if (name.equals(content.params.get("name"))) {
            confirmButton.setEnabled(false);
        } else {
            confirmButton.setEnabled(true);
        }
    }
}
