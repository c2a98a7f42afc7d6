/*
 * Horizontal RecyclerView listing AnalysisTitleItem entries through CustomAnalysisTitleAdapter,
 * separated by light gray dividers of spacing 2. New entries arrive through the static
 * setCustomGridData, which refills the grid's own list and refreshes the adapter.
 */
package com.zalmelix.module_app.custom;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmelix.module_app.R;
import com.zalmelix.module_app.viewModel.experiment.experimentAnalysis.AnalysisTitleItem;
import com.zalmelix.module_common.builder.XLinearBuilder;

import java.util.ArrayList;
import java.util.List;

public class CustomAnalysisTitleGrid extends RecyclerView {

    private CustomAnalysisTitleAdapter adapter;

    private List<AnalysisTitleItem> data = new ArrayList<>();
    // 构造方法
    public CustomAnalysisTitleGrid(Context context) {
        super(context);
    }
    /**
     * Only the XML-inflation constructor builds the adapter and layout; a grid made with the other
     * constructors keeps adapter null.
     */
    public CustomAnalysisTitleGrid(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttrs(attrs, context);
        initView();
    }
    public CustomAnalysisTitleGrid(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    public void initAttrs(AttributeSet attrs, Context context) {
        // attrs goes unused; the adapter receives the data list held here, which setCustomGridData
        // edits later.
        CustomAnalysisTitleAdapter adapter = new CustomAnalysisTitleAdapter(context, R.layout.custom_analysis_title_row, 300, data);
        this.adapter = adapter;
        setAdapter(adapter);

    }
    /**
     * Null input leaves an empty grid because the clear runs first; the list object stays the
     * same, and the notify is skipped when no adapter exists.
     */
    public static void setCustomGridData(CustomAnalysisTitleGrid recyclerView, List<AnalysisTitleItem> mData) {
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
