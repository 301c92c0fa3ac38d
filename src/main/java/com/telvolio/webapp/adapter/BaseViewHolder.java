/*
 * Wraps one row's view and caches each child looked up by id, so findViewById runs once per id per
 * row; the adapter sets position on each bind.
 */
package com.telvolio.webapp.adapter;

import android.util.SparseArray;
import android.view.View;

/** A row's view, with the children found in it kept. */
public class BaseViewHolder {

    private final SparseArray<View> views = new SparseArray<>();
    private final View itemView;
    int position;

    BaseViewHolder(View itemView) {
        this.itemView = itemView;
    }

    public View getView(int id) {
        View view = views.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            // A missing id caches null, so the next lookup searches the row again.
            views.put(id, view);
        }
        return view;
    }

    public int getPosition() {
        return position;
    }
}
