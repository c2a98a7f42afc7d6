/*
 * A generic BaseAdapter that binds each list element into layoutId under variableId and reports
 * row clicks through OnItemSelect. The constructor that takes a list keeps the caller's list as
 * its own storage. setData, addData, addDataList and delete therefore change that same list, then
 * tell the view to refresh. getDatas exposes the list directly.
 */
package com.zalmelix.module_app.custom;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class CustomListAdapter<T> extends BaseAdapter {
    /**
     * Only the three-argument constructor keeps this empty list; the other constructor replaces it
     * with the caller's list.
     */
    private List<T> list = new ArrayList<>();
    private final Context context;
    private final int layoutId;
    private final int variableId;
    private final LayoutInflater inflater;

    public interface OnItemSelect<T> {
        void onSelectItem(T t);
    }

    private OnItemSelect<T> mOnItemSelect;

    public CustomListAdapter(Context context, int layoutId, int variableId) {
        this.context = context;
        this.layoutId = layoutId;
        this.variableId = variableId;
        this.inflater = LayoutInflater.from(context);
    }

    public CustomListAdapter(Context context, int layoutId, List<T> dataList, int variableId) {
        this.context = context;
        this.layoutId = layoutId;
        this.list = dataList;
        this.variableId = variableId;
        this.inflater = LayoutInflater.from(context);
    }

    public void setmOnItemSelect(OnItemSelect<T> onItemSelect) {
        mOnItemSelect = onItemSelect;
    }

    public List<T> getDatas() {
        return list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    /**
     * Replaces the contents in place, so anyone holding the list from getDatas sees the new data.
     */
    public void setData(List<T> dataList) {
        list.clear();
        list.addAll(dataList);
        notifyDataSetChanged();
    }

    public void addData(T data) {
        list.add(data);
        notifyDataSetChanged();
    }

    public void addDataList(List<T> dataList) {
        list.addAll(dataList);
        notifyDataSetChanged();
    }

    public void delete(int position) {
        // Removes by index; an index outside 0 to size-1 throws IndexOutOfBoundsException.
        list.remove(position);
        notifyDataSetChanged();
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

        // The item is read at click time, so the click reports whatever element sits at this
        // position then.
        dataBinding.getRoot().setOnClickListener(v -> {
            if (mOnItemSelect != null) {
                mOnItemSelect.onSelectItem(list.get(position));
            }
        });

        return dataBinding.getRoot();
    }
}
