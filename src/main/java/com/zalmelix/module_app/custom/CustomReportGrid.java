/*
 * Vertical RecyclerView with a white 2-spacing divider between rows. An XML attribute can make it
 * measure at the full height of all its rows. Attribute reading and layout setup run only in the
 * two-argument constructor, which is the one layout inflation calls.
 */
package com.zalmelix.module_app.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmelix.module_app.R;
import com.zalmelix.module_common.builder.XLinearBuilder;

public class CustomReportGrid extends RecyclerView {

    private boolean showAll = false;

    public CustomReportGrid(@NonNull Context context) {
        super(context);
    }

    public CustomReportGrid(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttrs(attrs, context);
        initView();
    }

    public CustomReportGrid(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void initAttrs(AttributeSet attrs, Context context){
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CustomReportGrid);
        // Index 0 is the first attribute of the CustomReportGrid styleable; when it is absent,
        // showAll stays false and the list measures normally.
        showAll = ta.getBoolean(0, false);
    }

    public void initView(){
        setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        addItemDecoration(new XLinearBuilder(getContext()).setSpacing(2).setColor(Color.WHITE).build());
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        if (showAll) {
            // With showAll, the parent's height limit is replaced by AT_MOST with a size near the
            // largest a MeasureSpec can encode. The list therefore measures to the height of every
            // row instead of being clipped to the parent's height.
            heightSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        }

        super.onMeasure(widthSpec, heightSpec);
    }

}
