/*
 * Data-binding adapter for WellViewModel cells. Each bind sets the model into the given variable
 * id and resizes the cell's root view to the model's width and height, so the models decide the
 * grid's cell sizes. Short taps and long presses go to separate listeners, with the row's current
 * adapter position and item read when the event happens.
 */
package com.zalmelix.module_app.custom;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmelix.module_app.databinding.CustomWellItemBinding;
import com.zalmelix.module_app.viewModel.experiment.sample.WellViewModel;

import java.util.List;

public class CustomWellGridAdapter extends RecyclerView.Adapter<CustomWellGridAdapter.ViewHolder>{

    Context mContext;
    int mLayoutId,mVarId;
    /**
     * The reference is final, but the list is the caller's, so changes the caller makes to it need
     * a notify call to show.
     */
    private final List<WellViewModel> mData;
    ItemClickListener onItemClickListener;
    ItemLongClickListener onItemLongClickListener;

    public  void setOnItemLongClickListener(CustomWellGridAdapter.ItemLongClickListener onItemLongClickListener){
        this.onItemLongClickListener = onItemLongClickListener;
    }

    public  void setItemClickListener(CustomWellGridAdapter.ItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }
    public CustomWellGridAdapter(Context mContext, int mLayoutId, int mVarId, List<WellViewModel> mData) {
        this.mContext = mContext;
        this.mLayoutId = mLayoutId;
        this.mVarId = mVarId;
        this.mData = mData;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        CustomWellItemBinding binding = DataBindingUtil.inflate(layoutInflater,mLayoutId,parent,false);
        ViewHolder viewHolder = new ViewHolder(binding);
        ItemClickEvent(viewHolder);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.getBinding().setVariable(mVarId, mData.get(position));
        // The root was inflated with the parent passed in, so it has LayoutParams from that parent
        // and params is not null here.
        ViewGroup.LayoutParams params = holder.getBinding().getRoot().getLayoutParams();
        // The size is set on every bind because a recycled holder would otherwise keep the
        // previous cell's size. For example, a model with width 120 and height 80 gives a 120 by
        // 80 pixel cell, unless the values are LayoutParams constants such as MATCH_PARENT.
        params.height = mData.get(position).getHeight();
        params.width = mData.get(position).getWidth();
        // Setting the params again requests a new layout, so the new size takes effect.
        holder.getBinding().getRoot().setLayoutParams(params);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final CustomWellItemBinding binding;

        public ViewHolder(CustomWellItemBinding binding){
            super(binding.getRoot());
            this.binding = binding;
        }

        public CustomWellItemBinding getBinding() {
            return binding;
        }

    }

    private void ItemClickEvent(CustomWellGridAdapter.ViewHolder viewHolder){
        viewHolder.binding.getRoot().setOnClickListener(view -> {
            int position = viewHolder.getAdapterPosition();
            if(position == RecyclerView.NO_POSITION){
                return;
            }
            if(onItemClickListener != null){
                onItemClickListener.onItemClick(viewHolder.getAdapterPosition(), mData.get(position));
            }

        });
        // Long-click handling is turned on explicitly before the listener is set on the root.
        viewHolder.binding.getRoot().setLongClickable(true);
        viewHolder.binding.getRoot().setOnLongClickListener(view -> {
            int position = viewHolder.getAdapterPosition();
            if(position == RecyclerView.NO_POSITION){
                // The long press is reported as handled even when the position is unknown or no
                // listener is set, so no short click follows it.
                return true;
            }
            if(onItemLongClickListener != null){
                onItemLongClickListener.onItemLongClick(view, viewHolder.getAdapterPosition(), mData.get(position));
            }
            // Returning true also keeps a handled long press from triggering the short-click
            // listener.
            return true;
        });
    }

    public interface ItemLongClickListener{
        void onItemLongClick(View view, int position , WellViewModel viewModel);
    }
    public interface ItemClickListener{
        void onItemClick(int position , WellViewModel viewModel);
    }
}
