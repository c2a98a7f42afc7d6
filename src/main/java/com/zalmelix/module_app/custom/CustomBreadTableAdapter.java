package com.zalmelix.module_app.custom;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmelix.module_app.databinding.CustomBreadItemBinding;
import com.zalmelix.module_app.viewModel.custom.Bread;

import java.util.List;

/**
 * Adapter for the breadcrumb trail, binding one Bread per crumb. The list is the model's own
 * breadList, so add and removeAfter change the model's trail too.
 */
public class CustomBreadTableAdapter extends RecyclerView.Adapter<CustomBreadTableAdapter.ViewHolder> {

    Context mContext;
    int mLayoutId, mVarId;
    List<Bread> mData;
    ItemClickListener onItemClickListener;

    public CustomBreadTableAdapter(Context mContext, int mLayoutId, int mVarId, List<Bread> mData) {
        this.mContext = mContext;
        this.mLayoutId = mLayoutId;
        this.mVarId = mVarId;
        this.mData = mData;
    }

    public void setItemClickListener(ItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Appends a crumb at the end of the trail.
     */
    public void add(Bread bread) {
        mData.add(bread);
        notifyItemInserted(mData.size() - 1);
    }

    /**
     * Drops every crumb after position, so the clicked crumb becomes the last one. A position at
     * or past the end removes nothing.
     */
    public void removeAfter(int position) {
        int count = mData.size() - position - 1;
        if (count <= 0) {
            return;
        }
        mData.subList(position + 1, mData.size()).clear();
        notifyItemRangeRemoved(position + 1, count);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        CustomBreadItemBinding binding = DataBindingUtil.inflate(layoutInflater, mLayoutId, parent, false);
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

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final CustomBreadItemBinding binding;

        public ViewHolder(CustomBreadItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public CustomBreadItemBinding getBinding() {
            return binding;
        }
    }

    /**
     * The listener is set once per holder; the position is read at click time.
     */
    private void ItemClickEvent(ViewHolder viewHolder) {
        viewHolder.binding.getRoot().setOnClickListener(view -> {
            int position = viewHolder.getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(position, mData.get(position));
            }
        });
    }

    public interface ItemClickListener {
        void onItemClick(int position, Bread bread);
    }
}
