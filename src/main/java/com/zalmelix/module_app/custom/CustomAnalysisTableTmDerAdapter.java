/*
 * Shows a caller-owned list through a data-binding layout the caller picks. onCreateViewHolder
 * inflates mLayoutId for each new holder. onBindViewHolder hands the item at a position to that
 * layout under variable id mVarId and applies it at once. getItemCount reads the list size on each
 * call.
 */
package com.zalmelix.module_app.custom;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmelix.module_app.viewModel.experiment.experimentAnalysis.AnalysisTableTmDerItem;

import java.util.List;

/**
 * Adapter for the melt peaks (Tm and derivative) of one analysis table row, one item per cell.
 * The list is held by reference, so callers that change it must notify the adapter.
 */
public class CustomAnalysisTableTmDerAdapter extends RecyclerView.Adapter<CustomAnalysisTableTmDerAdapter.ViewHolder> {
    private final Context mContext;
    private final int mLayoutId;
    /**
     * Must be the id of a variable declared in mLayoutId; otherwise setVariable accepts nothing
     * and the cells stay empty.
     */
    private final int mVarId;
    private final List<AnalysisTableTmDerItem> mData;

    public CustomAnalysisTableTmDerAdapter(Context mContext, int mLayoutId, int mVarId, List<AnalysisTableTmDerItem> mData) {
        this.mContext = mContext;
        this.mLayoutId = mLayoutId;
        this.mVarId = mVarId;
        this.mData = mData;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), mLayoutId, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The item is set on every bind because holders are recycled and still show the item of
        // their last position.
        holder.binding.setVariable(mVarId, mData.get(position));
        // Applying the bindings now, not on the next frame, keeps a recycled cell from briefly
        // showing its old item and lets it measure with the new content.
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final ViewDataBinding binding;

        public ViewHolder(ViewDataBinding binding) {
            // The binding's root view becomes the holder's item view.
            super(binding.getRoot());
            this.binding = binding;
        }

        public ViewDataBinding getBinding() {
            return binding;
        }
    }
}
