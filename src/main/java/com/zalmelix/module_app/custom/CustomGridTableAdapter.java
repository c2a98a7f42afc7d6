/*
 * Adapts a list of well table rows for display, binding each row into mLayoutId with the row model
 * stored under variable mVarId. It can narrow the rows to one assay name. originalData keeps the
 * full list, while filteredData is what count, getItem and getView read. ItemFilter computes a new
 * list and swaps it in. An empty constraint restores the full list; otherwise only rows whose
 * assay name equals the constraint remain.
 */
package com.zalmelix.module_app.custom;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalmelix.module_app.viewModel.experiment.common.Assay;
import com.zalmelix.module_app.viewModel.experiment.sample.WellTableRowModel;
import com.zalmelix.module_common.utils.StringUtils;

import java.util.List;
import java.util.stream.Collectors;

public class CustomGridTableAdapter extends BaseAdapter implements Filterable {
    private final LayoutInflater inflater;
    Context mContext;
    int mLayoutId;
    int mVarId;
    private List<WellTableRowModel> filteredData;
    private final List<WellTableRowModel> originalData;
    private final ItemFilter mFilter;

    public interface ItemClickListener {
        void onItemClick(int index, WellTableRowModel item);
    }

    ItemClickListener onItemClickListener;

    /**
     * Same effect as setOnItemClickListener; both set the single click listener.
     */
    public void setItemClickListener (ItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public CustomGridTableAdapter(Context context, int layoutId, int variableId, List<WellTableRowModel> wellMemberModels) {
        this.mContext = context;
        this.mLayoutId = layoutId;
        this.mVarId = variableId;
        // Both fields start as the caller's list, so until a filter runs, edits to that list show
        // directly in the adapter.
        this.originalData = wellMemberModels;
        this.filteredData = wellMemberModels;
        inflater = LayoutInflater.from(context);
        mFilter = new ItemFilter();
    }

    public void setOnItemClickListener (ItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public View getView(final int position, View view, final ViewGroup viewGroup) {
        ViewDataBinding dataBinding;
        // A recycled view already carries a binding, which is reused instead of inflating again.
        if(view == null){
            dataBinding = DataBindingUtil.inflate(inflater, mLayoutId, viewGroup, false);
        }else{
            dataBinding = DataBindingUtil.getBinding(view);
        }
        dataBinding.setVariable(mVarId, filteredData.get(position));

        // The click listener is replaced on every bind, so a recycled view reports its current
        // position and row.
        dataBinding.getRoot().setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(position, filteredData.get(position));
            }
        });

        return dataBinding.getRoot();
    }

    @Override
    public int getCount() {
        return filteredData.size();
    }

    @Override
    public Object getItem(int i) {
        return filteredData.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids shift whenever the filtered list changes.
        return i;
    }

    @Override
    public Filter getFilter() {
        return mFilter;
    }

    public String getFilterConstraint(Assay assay)
    {
        if(assay == null)
        {
            // A null assay gives a null name, which never equals a non-empty filter string, so
            // such rows are dropped by filtering.
            return null;
        }

        return assay.getAssayName();
    }

    private class ItemFilter extends Filter{
        @Override
        protected FilterResults performFiltering(CharSequence charSequence) {
            // The constraint must be a String or null. Any other CharSequence type fails this
            // cast.
            String filterString = (String) charSequence;

            FilterResults results = new FilterResults();

            final List<WellTableRowModel> list = originalData;

            List<WellTableRowModel> result_list;

            if (StringUtils.isEmpty(filterString))
            {
                // With an empty constraint the result is the original list object itself, not a
                // copy.
                result_list = list;
            }
            else
            {
                // Every row must have a non-null assay task. For example, filter "A" over rows
                // with assay names "A", "B" and null keeps only the first row.
                result_list = list.stream()
                    .filter((WellTableRowModel item) ->
                            filterString.equals(getFilterConstraint(item.getAssayTask().getAssay())))
                    .collect(Collectors.toList());
            }

            results.values = result_list;
            results.count = result_list.size();
            return results;
        }

        @Override
        protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
            // By the Filter contract this runs on the UI thread after performFiltering finishes.
            // Replacing the list and then notifying makes the view redraw from the new rows.
            filteredData = (List<WellTableRowModel>) filterResults.values;
            notifyDataSetChanged();
        }
    }
}
