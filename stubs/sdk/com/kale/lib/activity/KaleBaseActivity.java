// Stand-in for the kale library's base activity: fixed set-up steps in onCreate and a view finder.
package com.kale.lib.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

public abstract class KaleBaseActivity extends Activity {

    /** This activity, as a context. */
    public Context b;

    /** Sets b, calls a(), sets the content view b(), then calls c(), d() and e(). */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        b = this;
        a();
        setContentView(b());
        c();
        d();
        e();
    }

    /** Before the content view is set. */
    protected void a() {
    }

    /** The content layout id. */
    protected abstract int b();

    /** Finds the views. */
    protected void c() {
    }

    /** Sets up the data. */
    protected void d() {
    }

    /** Sets up the rest. */
    protected void e() {
    }

    protected View a(int id) {
        return findViewById(id);
    }
}
