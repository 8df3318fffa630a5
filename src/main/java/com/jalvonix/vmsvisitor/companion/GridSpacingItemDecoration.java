package com.jalvonix.vmsvisitor.companion;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Adds space around grid items. The first headerNum adapter positions count as headers and get no
 * offset.
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    // Fields
    private int spanCount;
    private int rowSpacing;
    private int colSpacing;
    private boolean includeEdge;
    private int headerNum;
    // Constructor
    public GridSpacingItemDecoration(int spanCount, int rowSpacing, int colSpacing,
                                     boolean includeEdge, int headerNum) {
        this.spanCount = spanCount;
        this.rowSpacing = rowSpacing;
        this.colSpacing = colSpacing;
        this.includeEdge = includeEdge;
        this.headerNum = headerNum;
    }
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Header items (position below 0 after subtracting headerNum) get no offsets
        int position = parent.getChildAdapterPosition(view) - headerNum;
        if (position >= 0) {
            int column = position % spanCount; // item column
            if (includeEdge) {
                // With includeEdge each column gets colSpacing in all, and the outer edges a full
                // colSpacing. For example, spanCount 2 and colSpacing 35 give column 0 left 35 and
                // right 17, and column 1 left 18 and right 35.
                outRect.left = colSpacing - column * colSpacing / spanCount;
                outRect.right = colSpacing * (column + 1) / spanCount;
                if (position < spanCount) { // top edge
                    outRect.top = rowSpacing;
                }
                outRect.bottom = rowSpacing; // item bottom
            } else {
                // Without includeEdge, with spanCount 2 and colSpacing 35: column 0 gets left 0 and
                // right 18, and column 1 gets left 17 and right 0.
                outRect.left = column * colSpacing / spanCount;
                outRect.right = colSpacing - colSpacing * (column + 1) / spanCount;
                // Only the first row gets no top gap; every later row gets rowSpacing above it.
                if (position >= spanCount) {
                    outRect.top = rowSpacing; // item top
                }
            }
        } else {
            outRect.left = 0;
            outRect.right = 0;
            outRect.top = 0;
            outRect.bottom = 0;
        }
    }

}
