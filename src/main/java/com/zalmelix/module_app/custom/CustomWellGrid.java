package com.zalmelix.module_app.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmelix.module_app.contants.AppConfig;
import com.zalmelix.module_common.builder.XGridBuilder;

/**
 * The plate: one cell per well, row-major, AppConfig.Plate.getColumnCount() cells a row. It does
 * not scroll, and uses the same 3-unit spacing as CustomWellGridTitle and CustomWellGridLeft so the
 * cells line up with the column titles and row labels.
 */
public class CustomWellGrid extends RecyclerView {

    public CustomWellGrid(Context context) {
        super(context);
    }

    /**
     * Only the XML constructor sets up the layout manager and spacing, as in the sibling grids.
     */
    public CustomWellGrid(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CustomWellGrid(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void initView() {
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), AppConfig.Plate.getColumnCount()) {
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

    /**
     * Number of wells in a row; 1 without a grid layout manager.
     */
    public int getColumnCount() {
        LayoutManager layoutManager = getLayoutManager();
        return layoutManager instanceof GridLayoutManager ? ((GridLayoutManager) layoutManager).getSpanCount() : 1;
    }

    // 不抢焦点，避免点击板孔时滚动或弹出键盘
    @Override
    public void requestChildFocus(View child, View focused) {

    }
}
