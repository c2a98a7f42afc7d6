package com.zalmelix.module_app.custom;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmelix.module_app.databinding.CustomTableUserRowBinding;
import com.zalmelix.module_app.viewModel.setting.user.UserRowItem;

import java.util.List;

/**
 * Adapter for the user table, binding one UserRowItem per row. Each row handles its own selection
 * and permission clicks through its binding.
 */
public class CustomUserGridAdapter extends RecyclerView.Adapter<CustomUserGridAdapter.ViewHolder> {

    Context mContext;
    int mLayoutId, mVarId;
    List<UserRowItem> mData;

    public CustomUserGridAdapter(Context mContext, int mLayoutId, int mVarId, List<UserRowItem> mData) {
        this.mContext = mContext;
        this.mLayoutId = mLayoutId;
        this.mVarId = mVarId;
        this.mData = mData;
    }

    /**
     * The list is shared with the caller's model, so the model gains the row too.
     */
    public void addData(UserRowItem item) {
        mData.add(item);
        notifyItemInserted(mData.size() - 1);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        CustomTableUserRowBinding binding = DataBindingUtil.inflate(layoutInflater, mLayoutId, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.getBinding().setVariable(mVarId, mData.get(position));
        // The row's drop-down and check boxes are set up at once, not on the next frame.
        holder.getBinding().executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final CustomTableUserRowBinding binding;

        public ViewHolder(CustomTableUserRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public CustomTableUserRowBinding getBinding() {
            return binding;
        }
    }
}
