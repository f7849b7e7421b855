// Stand-in for a text utility of a bundled library: the empty check, handed on to TextUtils.
package a.a.a.a;

import android.text.TextUtils;

public class t {

    /** Whether the text is null or empty. */
    public static boolean a(CharSequence text) {
        return TextUtils.isEmpty(text);
    }
}
