package com.zalmelix.module_app.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Breadcrumb trail of a file browser: one horizontal row of crumbs, from the root on the left to
 * the folder now shown on the right. Only the two-argument constructor, the one used for XML
 * inflation, sets the layout manager.
 */
public class CustomBreadTable extends RecyclerView {

    public CustomBreadTable(@NonNull Context context) {
        super(context);
    }

    public CustomBreadTable(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CustomBreadTable(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void initView() {
        setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
    }
}
