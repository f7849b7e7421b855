/*
 * Keeps the feedback screen's send button enabled only while the input box holds text, checked
 * after every edit.
 */
package com.branevel.daoci.activity;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.TextWatcher;

class InputTextWatcher implements TextWatcher {

    final UMengFeedbackActivity activity;

    InputTextWatcher(UMengFeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
            int after) {
    }

    @SuppressLint("NewApi")
    @Override
    public void afterTextChanged(Editable s) {
        // Whitespace counts as text here; sendTextReply trims it and clears the box without
        // sending when nothing is left.
        boolean isEmpty = s.toString().isEmpty();
        activity.sendButton.setEnabled(!isEmpty);
    }
}
