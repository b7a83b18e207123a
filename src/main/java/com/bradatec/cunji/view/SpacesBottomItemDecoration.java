/*
 * Adds space pixels below each RecyclerView item and none on the other sides; a value of 10 leaves
 * a 10 px gap between rows.
 */
package com.bradatec.cunji.view;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Leaves space (in pixels) below every item.
 */
public class SpacesBottomItemDecoration extends RecyclerView.ItemDecoration {
    private int space;

    public SpacesBottomItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, space);
    }
}
