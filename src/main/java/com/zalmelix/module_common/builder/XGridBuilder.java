/*
 * Builds a RecyclerView decoration that reserves gaps around grid cells and paints them light
 * gray. build() turns the dp sizes into pixels with the screen density. getItemOffsets then sets
 * each cell's gaps from its span index, span size and row. onDraw paints exactly those strips
 * around each attached child, so the two methods must stay in step.
 */
package com.zalmelix.module_common.builder;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Builds grid lines for a vertical GridLayoutManager: horizontal lines of hLineSpacing (dp)
 * between rows and vertical lines of vLineSpacing (dp) between columns, drawn light gray. With
 * includeEdge the outer border gets lines too. The span count is read from the layout manager
 * when the items are laid out, so the decoration may be added before the layout manager is set.
 */
public class XGridBuilder {
    private static final int LineColor = Color.LTGRAY;

    private final Context context;
    private int hLineSpacing = 1;
    private int vLineSpacing = 1;
    private boolean includeEdge = false;

    public XGridBuilder(Context context) {
        this.context = context;
    }

    /**
     * 行间（水平）分割线宽度（dp）
     */
    public XGridBuilder setHLineSpacing(int hLineSpacing) {
        this.hLineSpacing = hLineSpacing;
        return this;
    }

    /**
     * 列间（竖直）分割线宽度（dp）
     */
    public XGridBuilder setVLineSpacing(int vLineSpacing) {
        this.vLineSpacing = vLineSpacing;
        return this;
    }

    /**
     * 是否在外边缘也画线
     */
    public XGridBuilder setIncludeEdge(boolean includeEdge) {
        this.includeEdge = includeEdge;
        return this;
    }

    /**
     * Each call makes a new decoration from the current settings, so later setter calls leave
     * built ones unchanged. Sizes round to whole pixels: 1 dp at density 2.75 gives 3 px.
     */
    public RecyclerView.ItemDecoration build() {
        float density = context.getResources().getDisplayMetrics().density;
        return new GridDecoration(Math.round(hLineSpacing * density), Math.round(vLineSpacing * density),
                includeEdge, LineColor);
    }

    private static class GridDecoration extends RecyclerView.ItemDecoration {
        private final int hSpacing;
        private final int vSpacing;
        private final boolean includeEdge;
        private final Paint paint = new Paint();
        /**
         * Reused by every onDraw pass instead of allocating a Rect per child.
         */
        private final Rect bounds = new Rect();

        GridDecoration(int hSpacing, int vSpacing, boolean includeEdge, int color) {
            this.hSpacing = hSpacing;
            this.vSpacing = vSpacing;
            this.includeEdge = includeEdge;
            paint.setColor(color);
            paint.setStyle(Paint.Style.FILL);
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);
            // A view without an adapter position, such as one being removed, gets no gap.
            if (position == RecyclerView.NO_POSITION) {
                outRect.set(0, 0, 0, 0);
                return;
            }
            // Used when the layout manager is not a GridLayoutManager: one column, each item its
            // own row.
            int spanCount = 1;
            int spanIndex = 0;
            int spanSize = 1;
            int row = position;
            RecyclerView.LayoutManager manager = parent.getLayoutManager();
            if (manager instanceof GridLayoutManager) {
                GridLayoutManager grid = (GridLayoutManager) manager;
                spanCount = grid.getSpanCount();
                GridLayoutManager.SpanSizeLookup lookup = grid.getSpanSizeLookup();
                spanIndex = lookup.getSpanIndex(position, spanCount);
                spanSize = lookup.getSpanSize(position);
                // The span group index is the row, so an item spanning several columns counts as
                // one row.
                row = lookup.getSpanGroupIndex(position, spanCount);
            }
            // 列间距按列均分到左右两侧，使每格宽度相同
            if (includeEdge) {
                // With vSpacing 3 and 3 columns, column 0 gets 3 and 1, column 1 gets 2 and 2, and
                // column 2 gets 1 and 3. Both outer edges are then 3 and each inner gap is 1 + 2 =
                // 3.
                outRect.left = vSpacing - spanIndex * vSpacing / spanCount;
                outRect.right = (spanIndex + spanSize) * vSpacing / spanCount;
                // Only the first row gets a top gap, and every row gets a bottom one, which also
                // closes the bottom edge.
                outRect.top = row == 0 ? hSpacing : 0;
                outRect.bottom = hSpacing;
            } else {
                // With vSpacing 3 and 3 columns, column 0 gets 0 and 2, column 1 gets 1 and 1, and
                // column 2 gets 2 and 0. Inner gaps are 3 and the outer edges are 0.
                outRect.left = spanIndex * vSpacing / spanCount;
                outRect.right = vSpacing - (spanIndex + spanSize) * vSpacing / spanCount;
                // Each row after the first takes the gap above it, so nothing goes above the first
                // row or below the last.
                outRect.top = row > 0 ? hSpacing : 0;
                outRect.bottom = 0;
            }
        }

        @Override
        public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            RecyclerView.LayoutManager manager = parent.getLayoutManager();
            if (manager == null) {
                return;
            }
            for (int i = 0; i < parent.getChildCount(); i++) {
                View child = parent.getChildAt(i);
                // Bounds cover the child plus its offsets and margins but not its translation,
                // which is added next so the strips follow an animating item.
                manager.getDecoratedBoundsWithMargins(child, bounds);
                int dx = Math.round(child.getTranslationX());
                int dy = Math.round(child.getTranslationY());
                int left = child.getLeft() + dx;
                int top = child.getTop() + dy;
                int right = child.getRight() + dx;
                int bottom = child.getBottom() + dy;
                bounds.offset(dx, dy);
                // 画出子项四周的留白部分
                c.drawRect(bounds.left, bounds.top, bounds.right, top, paint);
                c.drawRect(bounds.left, bottom, bounds.right, bounds.bottom, paint);
                c.drawRect(bounds.left, top, left, bottom, paint);
                c.drawRect(right, top, bounds.right, bottom, paint);
            }
        }
    }
}
