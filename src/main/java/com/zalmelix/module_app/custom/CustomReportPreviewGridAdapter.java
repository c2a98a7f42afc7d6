/*
 * Binds one report page per item of a list shared with its owner. Each page model goes to the
 * layout variable, and the page's graph models are split into line and point data sets for the
 * page's line chart and scatter chart. Bindings are executed at once, so each page view is
 * complete when it is drawn. Holders keep only the generated binding, through which both charts
 * are reached.
 */
package com.zalmelix.module_app.custom;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.ScatterData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.interfaces.datasets.IScatterDataSet;
import com.zalmelix.module_app.databinding.CustomReportItemBinding;
import com.zalmelix.module_app.viewModel.experiment.experimentAnalysis.FlrGraphModel;
import com.zalmelix.module_app.window.report.PrintReportModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for the print preview: one PrintReportModel per page. The list is the preview model's
 * own, so pages built later show after notifyDataSetChanged.
 */
public class CustomReportPreviewGridAdapter extends RecyclerView.Adapter<CustomReportPreviewGridAdapter.ViewHolder> {

    Context mContext;
    int mLayoutId, mVarId;
    /**
     * The caller's list, not a copy. The item count and the bound pages follow it.
     */
    List<PrintReportModel> mData;

    public CustomReportPreviewGridAdapter(Context mContext, int mLayoutId, int mVarId, List<PrintReportModel> mData) {
        this.mContext = mContext;
        this.mLayoutId = mLayoutId;
        this.mVarId = mVarId;
        this.mData = mData;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Not attached here, because the RecyclerView attaches the root itself.
        CustomReportItemBinding binding = DataBindingUtil.inflate(layoutInflater, mLayoutId, parent, false);
        return new ViewHolder(binding);
    }

    /**
     * Besides the page texts, the page's curves go to its charts: the line data sets (amplification
     * and melt) to the line chart, the point data sets (SNP genotypes) to the scatter chart.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        PrintReportModel model = mData.get(position);
        holder.getBinding().setVariable(mVarId, model);

        // New lists on each bind, so a recycled holder never keeps the curves of the page it
        // showed before.
        List<ILineDataSet> lines = new ArrayList<>();
        List<IScatterDataSet> points = new ArrayList<>();
        // A page with no graph models still gets an empty LineData and ScatterData, so neither
        // chart keeps curves from an earlier page.
        if (model.getFlrGraphModel() != null) {
            for (FlrGraphModel graphModel : model.getFlrGraphModel()) {
                // A graph model may give a line set, a point set, both or neither. For example, 3
                // models giving 2 line sets and 1 point set put 2 curves on the line chart and 1
                // on the scatter chart.
                if (graphModel.getLineDataSet() != null) lines.add(graphModel.getLineDataSet());
                if (graphModel.getPointDataSet() != null) points.add(graphModel.getPointDataSet());
            }
        }
        holder.getBinding().lineChart.setData(new LineData(lines));
        holder.getBinding().scatterChart.setData(new ScatterData(points));
        // 立即绑定，导出PDF时按页面视图的实际大小绘制
        holder.getBinding().executePendingBindings();
    }

    @Override
    public int getItemCount() {
        // Read live, so pages the owner adds are counted once it notifies the adapter.
        return mData.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final CustomReportItemBinding binding;

        public ViewHolder(CustomReportItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public CustomReportItemBinding getBinding() {
            return binding;
        }
    }
}
