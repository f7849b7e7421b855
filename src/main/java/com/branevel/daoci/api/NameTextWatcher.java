package com.branevel.daoci.api;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.branevel.daoci.bean.GetDataContent;

import org.apache.commons.lang3.StringUtils;

class NameTextWatcher implements TextWatcher {
    private final GetDataContent content;
    private final TextView button;
    private final EditText editText;
    final EditNameDialog owner;

    NameTextWatcher(EditNameDialog owner, EditText editText, GetDataContent content, TextView button) {
        this.owner = owner;
        this.editText = editText;
        this.content = content;
        this.button = button;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String textString = editText.getText().toString().trim();
        if (StringUtils.isEmpty(textString)) {
            button.setEnabled(false);
        } else if (textString.equals(content.params.get("name"))) {
            button.setEnabled(false);
        } else {
            button.setEnabled(true);
        }
    }
}
