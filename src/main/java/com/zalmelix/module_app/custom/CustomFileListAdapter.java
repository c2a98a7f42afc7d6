package com.zalmelix.module_app.custom;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalmelix.module_app.viewModel.file.FileModel;

import java.util.List;

/**
 * Adapter for file lists and tiles (CustomFileTable, the home grid). Each entry is bound to
 * variableId in layoutId. A click on an entry opens it, a long press toggles its selection; both
 * are left to the listeners.
 */
public class CustomFileListAdapter<T extends FileModel> extends BaseAdapter {
    private final List<T> list;
    private final int layoutId;
    private final int variableId;
    private final LayoutInflater inflater;

    public interface ItemClickListener {
        void onItemClick(int position, FileModel item);
    }

    public interface ItemLongClickListener {
        void onItemLongClick(int position, FileModel item);
    }

    private ItemClickListener onItemClickListener;
    private ItemLongClickListener onItemLongClickListener;

    /**
     * Keeps the caller's list, not a copy, so the model's changes show after
     * notifyDataSetChanged.
     */
    public CustomFileListAdapter(Context context, int layoutId, List<T> dataList, int variableId) {
        this.layoutId = layoutId;
        this.list = dataList;
        this.variableId = variableId;
        this.inflater = LayoutInflater.from(context);
    }

    public void setItemClickListener(ItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemLongClickListener(ItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    public void addData(T data) {
        list.add(data);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, final ViewGroup viewGroup) {
        ViewDataBinding dataBinding;
        if (view == null) {
            dataBinding = DataBindingUtil.inflate(inflater, layoutId, viewGroup, false);
        } else {
            dataBinding = DataBindingUtil.getBinding(view);
        }
        dataBinding.setVariable(variableId, list.get(position));

        // Set again on every bind, because a recycled view may now show another position.
        dataBinding.getRoot().setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(position, list.get(position));
            }
        });
        // The long press is always consumed, so no click follows it.
        dataBinding.getRoot().setOnLongClickListener(v -> {
            if (onItemLongClickListener != null) {
                onItemLongClickListener.onItemLongClick(position, list.get(position));
            }
            return true;
        });

        return dataBinding.getRoot();
    }
}
