/*
 * Sets up a fixed, non-scrolling grid whose column count comes from AppConfig.Plate. When the grid
 * is inflated from layout XML, the two-argument constructor runs initAttrs and then initView.
 * initView installs a GridLayoutManager with that span count and a spacing decoration built by
 * XGridBuilder, and the cells come from whatever adapter the caller sets. Both scroll directions
 * are disabled and child focus requests are dropped.
 */
package com.zalmelix.module_app.custom;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmelix.module_app.contants.AppConfig;
import com.zalmelix.module_common.builder.XGridBuilder;

public class CustomWellGridTitle extends RecyclerView {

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

    public CustomWellGridTitle(Context context) {
        super(context);
    }

    /**
     * Only this constructor calls initView, so grids built with the other two have no layout
     * manager or spacing until it is called.
     */
    public CustomWellGridTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(attrs, context);
        initView();
    }

    public CustomWellGridTitle(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void initAttrs(AttributeSet attrs, Context context) {

    }
    public void initView(){
        // The column count is read only once, here. Changing AppConfig.Plate afterwards does not
        // re-span this grid unless initView runs again, and running it again would also add a
        // second spacing decoration.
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
    // Child focus requests are ignored
    @Override
    public void requestChildFocus(View child, View focused) {

    }

}
