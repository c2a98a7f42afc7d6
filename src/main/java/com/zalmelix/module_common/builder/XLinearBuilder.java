/*
 * Builds a RecyclerView divider decoration. getItemOffsets reserves the width after each item
 * except the last: on the right for a horizontal LinearLayoutManager, at the bottom otherwise.
 * onDraw fills that same strip with the colour. Both methods skip the same items, so paint never
 * lands where no space was reserved.
 */
package com.zalmelix.module_common.builder;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Builds a divider for a LinearLayoutManager list: a line of the set width (dp) and colour
 * between neighbouring items, none after the last. The orientation is read from the list's layout
 * manager when the items are laid out.
 */
public class XLinearBuilder {
    private final Context context;
    private int spacing = 1;
    private int color = Color.LTGRAY;

    public XLinearBuilder(Context context) {
        this.context = context;
    }

    /**
     * 分割线宽度（dp）
     */
    public XLinearBuilder setSpacing(int spacing) {
        this.spacing = spacing;
        return this;
    }

    /**
     * 分割线颜色（ARGB）
     */
    public XLinearBuilder setColor(int color) {
        this.color = color;
        return this;
    }

    public RecyclerView.ItemDecoration build() {
        // Rounds to whole pixels, so 1 dp at density 1.5 gives 2 px. Each call builds a new
        // decoration from the current settings.
        int px = Math.round(spacing * context.getResources().getDisplayMetrics().density);
        return new LinearDecoration(px, color);
    }

    private static class LinearDecoration extends RecyclerView.ItemDecoration {
        private final int spacing;
        private final Paint paint = new Paint();
        private final Rect bounds = new Rect();

        LinearDecoration(int spacing, int color) {
            this.spacing = spacing;
            paint.setColor(color);
            paint.setStyle(Paint.Style.FILL);
        }

        /**
         * A missing layout manager, or any that is not a LinearLayoutManager, counts as vertical.
         */
        private static boolean isHorizontal(RecyclerView parent) {
            RecyclerView.LayoutManager manager = parent.getLayoutManager();
            return manager instanceof LinearLayoutManager
                    && ((LinearLayoutManager) manager).getOrientation() == RecyclerView.HORIZONTAL;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);
            // 最后一项后面不留分割线
            if (position == RecyclerView.NO_POSITION || position >= state.getItemCount() - 1) {
                outRect.set(0, 0, 0, 0);
                return;
            }
            if (isHorizontal(parent)) {
                outRect.set(0, 0, spacing, 0);
            } else {
                outRect.set(0, 0, 0, spacing);
            }
        }

        @Override
        public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            RecyclerView.LayoutManager manager = parent.getLayoutManager();
            // A zero or negative width has nothing to draw.
            if (manager == null || spacing <= 0) {
                return;
            }
            boolean horizontal = isHorizontal(parent);
            int lastPosition = state.getItemCount() - 1;
            for (int i = 0; i < parent.getChildCount(); i++) {
                View child = parent.getChildAt(i);
                int position = parent.getChildAdapterPosition(child);
                // Same rule as getItemOffsets, so the last item, which has no inset, is not
                // painted over.
                if (position == RecyclerView.NO_POSITION || position >= lastPosition) {
                    continue;
                }
                manager.getDecoratedBoundsWithMargins(child, bounds);
                // 分割线画在子项与其装饰边界之间的空隙中
                if (horizontal) {
                    // The strip is the last spacing pixels of the decorated bounds, moved by the
                    // translation so it follows animations. With right 200 and spacing 3 it covers
                    // 197 to 200. With no margins this is exactly the inset from getItemOffsets.
                    int right = bounds.right + Math.round(child.getTranslationX());
                    c.drawRect(right - spacing, bounds.top, right, bounds.bottom, paint);
                } else {
                    // The vertical case works the same way along the bottom edge.
                    int bottom = bounds.bottom + Math.round(child.getTranslationY());
                    c.drawRect(bounds.left, bottom - spacing, bounds.right, bottom, paint);
                }
            }
        }
    }
}
