/*
 * Horizontal RecyclerView that shows AnalysisTableTmDerItem rows through
 * CustomAnalysisTableTmDerAdapter, with light gray item dividers of spacing 2. Callers replace the
 * rows through the static setCustomGridData, which refills the grid's own list and then refreshes
 * the adapter.
 */
package com.zalmelix.module_app.custom;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmelix.module_app.R;
import com.zalmelix.module_app.viewModel.experiment.experimentAnalysis.AnalysisTableTmDerItem;
import com.zalmelix.module_common.builder.XLinearBuilder;

import java.util.ArrayList;
import java.util.List;

public class CustomAnalysisTableTmDerGrid extends RecyclerView {

    private CustomAnalysisTableTmDerAdapter adapter;

    private List<AnalysisTableTmDerItem> data = new ArrayList<>();
    // 构造方法
    public CustomAnalysisTableTmDerGrid(Context context) {
        super(context);
    }
    /**
     * Only this constructor, the one used for XML inflation, creates the adapter, layout manager
     * and dividers; the other two leave adapter null.
     */
    public CustomAnalysisTableTmDerGrid(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttrs(attrs, context);
        initView();
    }
    public CustomAnalysisTableTmDerGrid(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    public void initAttrs(AttributeSet attrs, Context context) {
        // attrs is not read; the adapter is handed this view's data list, the same list
        // setCustomGridData later edits.
        CustomAnalysisTableTmDerAdapter adapter = new CustomAnalysisTableTmDerAdapter(context, R.layout.custom_analysis_table_tm_der_row, 300, data);
        this.adapter = adapter;
        setAdapter(adapter);

    }
    /**
     * Clears before adding, so a null list empties the grid; the list is edited in place rather
     * than replaced, and with no adapter only the list changes.
     */
    public static void setCustomGridData(CustomAnalysisTableTmDerGrid recyclerView, List<AnalysisTableTmDerItem> mData) {
        recyclerView.data.clear();
        if (mData != null)recyclerView.data.addAll(mData);
        if (recyclerView.adapter != null) recyclerView.adapter.notifyDataSetChanged();
    }

    public void initView() {
        // set layout
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        setLayoutManager(manager);
        // set line
        XLinearBuilder xLinearBuilder = new XLinearBuilder(getContext());
        RecyclerView.ItemDecoration item = xLinearBuilder.setSpacing(2).setColor(Color.LTGRAY).build();
        addItemDecoration(item);
    }

}
