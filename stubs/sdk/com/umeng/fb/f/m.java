// Stand-in for the UMeng feedback user info.
package com.umeng.fb.f;

import java.util.Map;

public class m {
    private Map<String, String> contact;

    /** The contact map, null until set. */
    public Map<String, String> e() {
        return contact;
    }

    public void a(Map<String, String> contact) {
        this.contact = contact;
    }
}
