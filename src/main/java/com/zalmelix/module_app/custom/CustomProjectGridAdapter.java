/*
 * Shows a list of ProjectAssayModel items in a RecyclerView through data binding. Each row is
 * inflated from the given layout and bound by setting its item into the given variable id. The
 * row's dropdown also gets that item's adapter, selected entry and selection callback. Listeners
 * are attached once, when a holder is created, and look up the item by the holder's current
 * adapter position when they fire, so recycled holders act on the right row. Row taps go to the
 * ItemClickListener, and editor actions on three text fields go to the item's own OnTextChange
 * callback.
 */
package com.zalmelix.module_app.custom;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmelix.module_app.R;
import com.zalmelix.module_app.databinding.CustomProjectItemBinding;
import com.zalmelix.module_app.viewModel.experiment.project.ProjectAssayModel;

import java.util.List;

public class CustomProjectGridAdapter extends RecyclerView.Adapter<CustomProjectGridAdapter.ViewHolder>{

    Context mContext;
    int mLayoutId,mVarId;
    /**
     * This is the caller's list object, kept by reference; changes the caller makes to it show
     * only after a notify call.
     */
    List<ProjectAssayModel> mData;
    ItemClickListener onItemClickListener;

    public  void setItemClickListener(ItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }
    public CustomProjectGridAdapter(Context mContext, int mLayoutId, int mVarId, List mData) {
        this.mContext = mContext;
        this.mLayoutId = mLayoutId;
        this.mVarId = mVarId;
        this.mData = mData;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // mLayoutId must name a layout whose generated binding is CustomProjectItemBinding, or
        // this assignment throws a ClassCastException.
        CustomProjectItemBinding binding = DataBindingUtil.inflate(layoutInflater,mLayoutId,parent,false);
        ViewHolder viewHolder = new ViewHolder(binding);
        ItemClickEvent(viewHolder);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.getBinding().setVariable(mVarId, mData.get(position));
        // The dropdown's adapter, selection and callback are set again on every bind, because a
        // recycled holder would otherwise keep the previous row's values.
        holder.getBinding().dyeTypeDrop.setmCustomDropsAdapter(mData.get(position).getCustomListAdapter());
        holder.getBinding().dyeTypeDrop.setSelectItem(mData.get(position).getDyeDropItem());
        holder.getBinding().dyeTypeDrop.setmOnItemSelect(mData.get(position).getOnDropSelect());
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private CustomProjectItemBinding binding;
        public ViewHolder(CustomProjectItemBinding binding){
            super(binding.getRoot());
            this.binding = binding;
        }
        public CustomProjectItemBinding getBinding() {
            return binding;
        }
    }

    private void ItemClickEvent(ViewHolder viewHolder){
        viewHolder.binding.getRoot().setOnClickListener(view -> {
            // NO_POSITION means the row was removed or its position is not yet known after a data
            // change, so the tap is dropped.
            int position = viewHolder.getAdapterPosition();
            if(position == RecyclerView.NO_POSITION){
                return;
            }
            if(onItemClickListener != null){
                onItemClickListener.onItemClick(viewHolder.getAdapterPosition(), mData.get(position));
            }
        });

        TextView.OnEditorActionListener listener = (v, actionId, event) -> {
            int position = viewHolder.getAdapterPosition();
            if(position == RecyclerView.NO_POSITION){
                return false;
            }
            ProjectAssayModel viewModel = mData.get(position);
            ProjectAssayModel.OnTextChange onChange = viewModel.getOnTextChange();
            String input = v.getEditableText().toString();

            // The input is compared with the item's assay name for all three fields, and an
            // unchanged value is not reported; pressing done without editing does nothing.
            if(viewModel.getAssayName().equals(input)){
                return false;
            }

            if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_NULL) {
                // The callback is passed 70 when the action came from detectorTxt and 15 when it
                // came from assayTxt or assayTxt1.
                int type = v.getId() == R.id.detectorTxt ? 70 : 15;

                if(onChange != null){
                    onChange.onChange(type, mData.get(position), input);
                }
            }

            // Returning false lets the TextView also run its default handling, such as hiding the
            // soft keyboard on the done action.
            return false;

        };
        // All three fields share one listener, which tells them apart by v.getId().
        viewHolder.binding.assayTxt.setOnEditorActionListener(listener);
        viewHolder.binding.assayTxt1.setOnEditorActionListener(listener);
        viewHolder.binding.detectorTxt.setOnEditorActionListener(listener);
    }



    public interface ItemClickListener{

        void onItemClick(int position , ProjectAssayModel viewModel);

    }
}
