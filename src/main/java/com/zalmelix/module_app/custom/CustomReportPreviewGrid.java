/*
 * Vertical RecyclerView with XLinearBuilder's default divider. An XML attribute makes it measure
 * at full content height. getItemRootView lets callers fetch the root view of a row that is laid
 * out, by adapter position. Attribute reading and layout setup run only in the two-argument
 * constructor used by XML inflation.
 */
package com.zalmelix.module_app.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmelix.module_app.R;
import com.zalmelix.module_common.builder.XLinearBuilder;

public class CustomReportPreviewGrid extends RecyclerView {

    private boolean showAll = false;

    public CustomReportPreviewGrid(@NonNull Context context) {
        super(context);
    }

    public CustomReportPreviewGrid(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttrs(attrs, context);
        initView();
    }

    public CustomReportPreviewGrid(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void initAttrs(AttributeSet attrs, Context context){
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CustomReportPreviewGrid);
        showAll = ta.getBoolean(0, false);
        // Recycling returns the TypedArray to the shared pool, so ta must not be read after this
        // line.
        ta.recycle();
    }

    public View getItemRootView(int index) {
        // This returns null for a position whose row is not currently laid out, and null is passed
        // on to the caller. The cast requires the attached adapter to be a
        // CustomReportPreviewGridAdapter, or it throws ClassCastException.
        CustomReportPreviewGridAdapter.ViewHolder viewHolder = (CustomReportPreviewGridAdapter.ViewHolder) findViewHolderForAdapterPosition(index);
        if (viewHolder == null) return null;

        return viewHolder.getBinding().getRoot();
    }
    
    public void initView(){
        setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        addItemDecoration(new XLinearBuilder(getContext()).build());
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        if (showAll) {
            // AT_MOST with a size near the MeasureSpec maximum lets the list grow to the height of
            // all its rows instead of the parent's bound.
            heightSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        }

        super.onMeasure(widthSpec, heightSpec);
    }

}
