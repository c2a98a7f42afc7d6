/*
 * Data-binding adapter for ReportRowItem rows laid out with a CustomTableReportSnpRowBinding
 * layout; each row gets its item through the given variable id. addData and removeData change the
 * caller's list and send single-row notifications. Row taps report the row's current adapter
 * position and item to the ItemClickListener, read when the tap happens.
 */
package com.zalmelix.module_app.custom;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmelix.module_app.databinding.CustomTableReportSnpRowBinding;
import com.zalmelix.module_app.viewModel.experiment.report.ReportRowItem;

import java.util.List;

public class CustomReportSnpGridAdapter extends RecyclerView.Adapter<CustomReportSnpGridAdapter.ViewHolder>{

    Context mContext;
    int mLayoutId,mVarId;
    /**
     * This is the caller's list, used directly; addData and removeData change that same object.
     */
    List<ReportRowItem> mData;
    CustomReportSnpGridAdapter.ItemClickListener onItemClickListener;

    public  void setItemClickListener(CustomReportSnpGridAdapter.ItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }
    public CustomReportSnpGridAdapter(Context mContext, int mLayoutId, int mVarId, List<ReportRowItem> mData) {
        this.mContext = mContext;
        this.mLayoutId = mLayoutId;
        this.mVarId = mVarId;
        this.mData = mData;
    }

    public void addData(ReportRowItem item){
        mData.add(item);
        // The appended item sits at the old size, for example position 2 when the list grows from
        // 2 to 3, and that is the position notified.
        notifyItemInserted(mData.size()-1);
    }

    public void removeData(ReportRowItem item){
        // The index string is one-based, so an item with index "1" removes position 0. Non-numeric
        // text throws NumberFormatException, and a value outside 1..size throws
        // IndexOutOfBoundsException. The row removed is picked by this number, not by matching the
        // item object.
        int index = Integer.parseInt(item.getIndex())-1;
        mData.remove(index);
        notifyItemRemoved(index);
    }

    @NonNull
    @Override
    public CustomReportSnpGridAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The given layout id must produce a CustomTableReportSnpRowBinding, or this assignment
        // throws ClassCastException.
        CustomTableReportSnpRowBinding binding = DataBindingUtil.inflate(layoutInflater,mLayoutId,parent,false);
        CustomReportSnpGridAdapter.ViewHolder viewHolder = new CustomReportSnpGridAdapter.ViewHolder(binding);
        // Click handling is attached once per holder here, not on every bind.
        ItemClickEvent(viewHolder);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull CustomReportSnpGridAdapter.ViewHolder holder, int position) {
        holder.getBinding().setVariable(mVarId, mData.get(position));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final CustomTableReportSnpRowBinding binding;

        public ViewHolder(CustomTableReportSnpRowBinding binding){
            super(binding.getRoot());
            this.binding = binding;
        }

        public CustomTableReportSnpRowBinding getBinding() {
            return binding;
        }

    }

    private void ItemClickEvent(CustomReportSnpGridAdapter.ViewHolder viewHolder){
        viewHolder.binding.getRoot().setOnClickListener(view -> {
            int position = viewHolder.getAdapterPosition();
            // A row that was just removed or is waiting for layout reports NO_POSITION, and its
            // tap is ignored.
            if(position == RecyclerView.NO_POSITION){
                return;
            }

            if(onItemClickListener != null){
                onItemClickListener.onItemClick(viewHolder.getAdapterPosition(), mData.get(position));
            }
        });
    }

    public interface ItemClickListener{
        void onItemClick(int position , ReportRowItem viewModel);
    }
}
