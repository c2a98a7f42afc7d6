/*
 * Turns a list of ReportPrintRowItem into table rows. onCreateViewHolder inflates the layout named
 * by mLayoutId as a CustomTablePrintRowBinding, and onBindViewHolder puts the item at the row's
 * position into the binding variable mVarId. getItemCount follows the list size, so rows added to
 * or removed from the list appear only after the caller notifies the adapter.
 */
package com.zalmelix.module_app.custom;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmelix.module_app.databinding.CustomTablePrintRowBinding;
import com.zalmelix.module_app.viewModel.experiment.report.ReportPrintRowItem;

import java.util.List;

/**
 * Adapter for the result lines of one printed report page, binding one ReportPrintRowItem per
 * row. The list is the grid's own and is read in place.
 */
public class CustomReportPrintGridAdapter extends RecyclerView.Adapter<CustomReportPrintGridAdapter.ViewHolder> {

    Context mContext;
    /**
     * mLayoutId must name a layout whose generated binding is CustomTablePrintRowBinding, because
     * onCreateViewHolder assigns the inflated binding to that type; mVarId is the id of the
     * binding variable that takes the row item.
     */
    int mLayoutId, mVarId;
    List<ReportPrintRowItem> mData;

    public CustomReportPrintGridAdapter(Context mContext, int mLayoutId, int mVarId, List<ReportPrintRowItem> mData) {
        this.mContext = mContext;
        this.mLayoutId = mLayoutId;
        this.mVarId = mVarId;
        this.mData = mData;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        CustomTablePrintRowBinding binding = DataBindingUtil.inflate(layoutInflater, mLayoutId, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Setting the variable by id keeps the adapter free of the variable's name; if mVarId is
        // not a variable of the layout, setVariable returns false and the item is not bound.
        holder.getBinding().setVariable(mVarId, mData.get(position));
        // 立即绑定，页面绘制（打印预览、PDF）时行高已确定
        holder.getBinding().executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Holds the binding so that a recycled row can be rebound without looking its views up again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final CustomTablePrintRowBinding binding;

        public ViewHolder(CustomTablePrintRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public CustomTablePrintRowBinding getBinding() {
            return binding;
        }
    }
}
