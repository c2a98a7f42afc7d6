/*
 * Sets up a fixed, non-scrolling single-column grid. When the grid is inflated from layout XML,
 * the two-argument constructor runs initAttrs and then initView. initView installs a one-span
 * GridLayoutManager and a spacing decoration built by XGridBuilder, and the rows come from
 * whatever adapter the caller sets. Both scroll directions are disabled and child focus requests
 * are dropped.
 */
package com.zalmelix.module_app.custom;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmelix.module_common.builder.XGridBuilder;

public class CustomWellGridLeft extends RecyclerView {

    RecyclerView.ItemDecoration decoration=new RecyclerView.ItemDecoration() {
        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull State state) {
            super.getItemOffsets(outRect, view, parent, state);

            int currentPosition = parent.getChildLayoutPosition(view);
            if(currentPosition % 2 == 0) {
                outRect.left = 1;
                outRect.right = 1;
                outRect.top = 1;
                outRect.bottom = 1;
            }else{
                outRect.left = 1;
                outRect.right = 1;
                outRect.top = 1;
                outRect.bottom = 1;
            }
        }
    };

    public CustomWellGridLeft(Context context) {
        super(context);
    }

    /**
     * This is the only constructor that calls initView, so instances built with the other two get
     * no layout manager or spacing unless initView is called.
     */
    public CustomWellGridLeft(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(attrs, context);
        initView();
    }

    public CustomWellGridLeft(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void initAttrs(AttributeSet attrs, Context context) {

    }
    public void initView(){
        // One span puts each item in its own row, and both scroll checks return false, so rows
        // beyond the view's bounds cannot be scrolled into sight.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 1) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        //添加分割线
        addItemDecoration(new XGridBuilder(getContext())
                .setHLineSpacing(3)
                .setVLineSpacing(3)
                .setIncludeEdge(false)
                .build());

        setLayoutManager(layoutManager);
    }
    // Child focus requests are ignored
    @Override
    public void requestChildFocus(View child, View focused) {

    }

}
