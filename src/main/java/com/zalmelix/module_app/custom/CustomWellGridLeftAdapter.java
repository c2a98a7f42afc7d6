/*
 * Adapts a list of WellLeft items to rows inflated from a data-binding layout the caller chooses.
 * onCreateViewHolder inflates the layout, wraps it in a ViewHolder and attaches one click listener
 * per holder. onBindViewHolder hands the item to the binding under mVarId and sets the row height
 * from the item. Clicks go to an optional ItemClickListener along with the item's current adapter
 * position.
 */
package com.zalmelix.module_app.custom;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmelix.module_app.databinding.CustomWellItemLeftBinding;
import com.zalmelix.module_app.viewModel.experiment.sample.WellLeft;

import java.util.List;

public class CustomWellGridLeftAdapter extends RecyclerView.Adapter<CustomWellGridLeftAdapter.ViewHolder> {

    public interface ItemClickListener {
        void onItemClick(int position, WellLeft data);
    }

    private final List<WellLeft> mData;
    Context mContext;
    int mLayoutId;
    int mVarId;

    ItemClickListener onItemClickListener;

    public CustomWellGridLeftAdapter(Context mContext, int mLayoutId, int mVarId, List<WellLeft> mData) {
        this.mContext = mContext;
        this.mLayoutId = mLayoutId;
        this.mVarId = mVarId;
        this.mData = mData;
    }

    public void setItemClickListener(ItemClickListener value){
        onItemClickListener = value;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        CustomWellItemLeftBinding binding = DataBindingUtil.inflate(
                (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE),
                mLayoutId, parent, false);
        ViewHolder holder = new ViewHolder(binding);
        ItemClickEvent(holder);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // If the layout declares no variable with id mVarId, setVariable returns false and the
        // item is silently left unbound.
        holder.getBinding().setVariable(mVarId, mData.get(position));
        ViewGroup.LayoutParams layoutParams = holder.getBinding().getRoot().getLayoutParams();
        layoutParams.height = mData.get(position).getHeight();
        holder.getBinding().getRoot().setLayoutParams(layoutParams);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final CustomWellItemLeftBinding binding;

        public ViewHolder(CustomWellItemLeftBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public CustomWellItemLeftBinding getBinding() {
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
