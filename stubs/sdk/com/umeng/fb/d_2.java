// Stand-in for the UMeng feedback sync listener.
package com.umeng.fb;

import com.umeng.fb.f.k;

import java.util.List;

public interface d_2 {

    /** Developer replies received. */
    void a(List<k> replies);

    /** User replies sent. */
    void b(List<k> replies);
}
