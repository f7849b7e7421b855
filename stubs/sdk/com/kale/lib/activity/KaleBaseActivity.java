// Stand-in for the kale library's base activity: fixed set-up steps in onCreate and a view finder.
package com.kale.lib.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

public abstract class KaleBaseActivity extends Activity {

    /** This activity, as a context. */
    public Context context;

    /** Sets context, sets the content view getContentViewId(), then calls findViews(), initData() and setViews(). */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(getContentViewId());
        findViews();
        initData();
        setViews();
    }

    /** The content layout id. */
    protected abstract int getContentViewId();

    /** Finds the views. */
    protected void findViews() {
    }

    /** Sets up the data. */
    protected void initData() {
    }

    /** Sets up the rest. */
    protected void setViews() {
    }

    protected View getView(int id) {
        return findViewById(id);
    }
}
