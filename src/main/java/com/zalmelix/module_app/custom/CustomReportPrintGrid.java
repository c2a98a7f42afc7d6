/*
 * RecyclerView that owns its row list and its CustomReportPrintGridAdapter, both made in the
 * two-argument constructor used by XML inflation. setCustomGridData replaces the contents of that
 * same list in place and then tells the adapter to redraw everything. Rows are stacked vertically
 * with a light gray 2-spacing divider.
 */
package com.zalmelix.module_app.custom;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmelix.module_app.R;
import com.zalmelix.module_app.viewModel.experiment.report.ReportPrintRowItem;
import com.zalmelix.module_common.builder.XLinearBuilder;

import java.util.ArrayList;
import java.util.List;

public class CustomReportPrintGrid extends RecyclerView {

    /**
     * This list object is handed to the adapter when it is made; setCustomGridData only edits it
     * in place and never assigns a new list.
     */
    private List<ReportPrintRowItem> data = new ArrayList<>();
    private CustomReportPrintGridAdapter adapter;

    public CustomReportPrintGrid(@NonNull Context context) {
        super(context);
    }

    public CustomReportPrintGrid(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttrs(attrs, context);
        initView();
    }

    public CustomReportPrintGrid(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void initAttrs(AttributeSet attrs, Context context){
        // The adapter is made over this grid's own data list before any rows are set, so it starts
        // empty.
        adapter = new CustomReportPrintGridAdapter(context, R.layout.custom_table_print_row, 300, data);
        setAdapter(adapter);
    }

    /**
     * A null rowItems leaves the grid empty. The adapter check covers grids built with a
     * constructor that never made an adapter.
     */
    public static void setCustomGridData(CustomReportPrintGrid customReportGrid, List<ReportPrintRowItem> rowItems) {
        // Clearing first makes the shown rows match rowItems exactly, with nothing left from an
        // earlier call.
        customReportGrid.data.clear();

        if (rowItems != null) {
            customReportGrid.data.addAll(rowItems);
        }

        if (customReportGrid.adapter != null) {
            // The whole list may differ from before, so a full data-set change is sent instead of
            // item-level notifications.
            customReportGrid.adapter.notifyDataSetChanged();
        }
    }

    public void initView(){
        setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        addItemDecoration(new XLinearBuilder(getContext()).setSpacing(2).setColor(Color.LTGRAY).build());
    }

}
