/*
 * Lays out a grid like GridLayoutManager but catches any IndexOutOfBoundsException thrown inside
 * onLayoutChildren and logs its stack trace instead of crashing.
 */
package com.talrera.view;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Grid of the doll lists. A list replaced while a layout pass runs makes RecyclerView throw
 * "Inconsistency detected"; that pass is dropped, the next one lays out the new data.
 */
public class MainGridLayoutManager extends GridLayoutManager {

    public MainGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            // Nothing is rethrown; the list shows what the failed pass left until another layout
            // runs.
            e.printStackTrace();
        }
    }
}
