/*
 * Data-binding adapter for ReportRowItem rows, each bound by setting the item into the given
 * variable id. addData and removeData edit the caller's list and send single-item notifications,
 * so only the affected row changes on screen. Row taps report the current adapter position and the
 * item to the ItemClickListener.
 */
package com.zalmelix.module_app.custom;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmelix.module_app.databinding.CustomTableReportRowBinding;
import com.zalmelix.module_app.viewModel.experiment.report.ReportRowItem;

import java.util.List;

public class CustomReportGridAdapter extends RecyclerView.Adapter<CustomReportGridAdapter.ViewHolder>{

    Context mContext;
    int mLayoutId,mVarId;
    List<ReportRowItem> mData;
    CustomReportGridAdapter.ItemClickListener onItemClickListener;

    public  void setItemClickListener(CustomReportGridAdapter.ItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }
    public CustomReportGridAdapter(Context mContext, int mLayoutId, int mVarId, List<ReportRowItem> mData) {
        this.mContext = mContext;
        this.mLayoutId = mLayoutId;
        this.mVarId = mVarId;
        this.mData = mData;
    }

    /**
     * The new item goes at the end, so its position is size minus one; for example, 3 items become
     * 4 and notifyItemInserted(3) is sent.
     */
    public void addData(ReportRowItem item){
        mData.add(item);
        notifyItemInserted(mData.size()-1);
    }

    public void removeData(ReportRowItem item){
        // The item's index string is taken as one-based: "3" removes list position 2. A string
        // that is not an integer throws NumberFormatException, and a value outside 1..size throws
        // IndexOutOfBoundsException.
        int index = Integer.parseInt(item.getIndex())-1;
        mData.remove(index);
        notifyItemRemoved(index);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // mLayoutId must inflate to a CustomTableReportRowBinding, or this assignment throws a
        // ClassCastException.
        CustomTableReportRowBinding binding = DataBindingUtil.inflate(layoutInflater,mLayoutId,parent,false);
        ViewHolder viewHolder = new ViewHolder(binding);
        ItemClickEvent(viewHolder);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.getBinding().setVariable(mVarId, mData.get(position));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * The holder keeps the binding, so binding a row only needs setVariable and no view lookups.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final CustomTableReportRowBinding binding;

        public ViewHolder(CustomTableReportRowBinding binding){
            super(binding.getRoot());
            this.binding = binding;
        }

        public CustomTableReportRowBinding getBinding() {
            return binding;
        }

    }

    private void ItemClickEvent(CustomReportGridAdapter.ViewHolder viewHolder){
        viewHolder.binding.getRoot().setOnClickListener(view -> {
            // The position is read when the tap happens, not when the holder is made, because
            // holders are reused across rows; NO_POSITION taps are ignored.
            int position = viewHolder.getAdapterPosition();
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
