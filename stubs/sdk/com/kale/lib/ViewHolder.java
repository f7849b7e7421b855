// Stand-in for the kale library's view holder helper: finds a view in a row and keeps it in the row's tag.
package com.kale.lib;

import android.util.SparseArray;
import android.view.View;

public class ViewHolder {

    /**
     * Finds the view with the id within root, keeping it in root's tag (a SparseArray), so later
     * calls on that row give the same view even after it left the tree (an inflated ViewStub).
     */
    @SuppressWarnings("unchecked")
    public static View get(View root, int id) {
        SparseArray<View> views;
        if (root.getTag() instanceof SparseArray) {
            views = (SparseArray<View>) root.getTag();
        } else {
            views = new SparseArray<View>();
            root.setTag(views);
        }
        View view = views.get(id);
        if (view == null) {
            view = root.findViewById(id);
            if (view != null) {
                views.put(id, view);
            }
        }
        return view;
    }
}
