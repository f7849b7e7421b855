// Stand-in for a text helper library's empty checks, handed on to TextUtils.
package org.common.lang.text;

import android.text.TextUtils;

public class TextChecks {

    public static boolean isEmpty(CharSequence text) {
        return TextUtils.isEmpty(text);
    }

    public static boolean isNotEmpty(CharSequence text) {
        return !TextUtils.isEmpty(text);
    }
}
