/*
 * Adapts a list of WellTitle items to cells inflated from a data-binding layout the caller
 * chooses. onCreateViewHolder inflates the layout, wraps it in a ViewHolder and attaches one click
 * listener per holder. onBindViewHolder hands the item to the binding under mVarId and sets the
 * cell width from the item. Clicks go to an optional ItemClickListener along with the item's
 * current adapter position.
 */
package com.zalmelix.module_app.custom;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmelix.module_app.databinding.CustomWellItemTitleBinding;
import com.zalmelix.module_app.viewModel.experiment.sample.WellTitle;

import java.util.List;

public class CustomWellGridTitleAdapter extends RecyclerView.Adapter<CustomWellGridTitleAdapter.ViewHolder> {

    public interface ItemClickListener {
        void onItemClick(int position, WellTitle data);
    }

    private final List<WellTitle> mData;
    Context mContext;
    int mLayoutId;
    int mVarId;

    ItemClickListener onItemClickListener;

    public CustomWellGridTitleAdapter(Context mContext, int mLayoutId, int mVarId, List<WellTitle> mData) {
        this.mContext = mContext;
        this.mLayoutId = mLayoutId;
        this.mVarId = mVarId;
        // The list is held by reference, not copied, so edits to the caller's list appear here
        // once a notify call is made.
        this.mData = mData;
    }

    public void setItemClickListener(ItemClickListener value){
        onItemClickListener = value;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        CustomWellItemTitleBinding binding = DataBindingUtil.inflate(
                (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE),
                mLayoutId, parent, false);
        ViewHolder holder = new ViewHolder(binding);
        ItemClickEvent(holder);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.getBinding().setVariable(mVarId, mData.get(position));
        ViewGroup.LayoutParams layoutParams = holder.getBinding().getRoot().getLayoutParams();
        // Only the width is overridden; the height stays as the layout gives it. The width value
        // is taken as pixels, as LayoutParams require.
        layoutParams.width = mData.get(position).getWidth();
        holder.getBinding().getRoot().setLayoutParams(layoutParams);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final CustomWellItemTitleBinding binding;

        public ViewHolder(CustomWellItemTitleBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public CustomWellItemTitleBinding getBinding() {
            return binding;
        }
    }

    private void ItemClickEvent(ViewHolder holder) {
        holder.binding.getRoot().setOnClickListener(v -> {
            // The position is read at click time because holders are reused for other items.
            // NO_POSITION means the item was removed or an update is still pending, so the click
            // is dropped.
            int position = holder.getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(holder.getAdapterPosition(), mData.get(position));
            }
        });
    }
}
