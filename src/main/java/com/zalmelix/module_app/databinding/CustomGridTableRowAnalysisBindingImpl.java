package com.zalmelix.module_app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds one row of the analysis well table: well, sample name, target, task, Ct and quantity, on
 * the row colour, and the melt peaks (Tm, derivative) the melt page fills in.
 */
public class CustomGridTableRowAnalysisBindingImpl extends CustomGridTableRowAnalysisBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final com.zalmelix.module_app.custom.CustomAnalysisTableTmDerGrid mboundView7;

    public CustomGridTableRowAnalysisBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private CustomGridTableRowAnalysisBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed slot, slot 0, holds tableRowItem.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (com.zalmelix.module_app.custom.CustomAnalysisTableTmDerGrid) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100L is the full-rebind bit; it is part of every mask in executeBindings.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (273 == variableId) { // tableRowItem
            setTableRowItem((com.zalmelix.module_app.viewModel.experiment.sample.WellTableRowModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTableRowItem(@Nullable com.zalmelix.module_app.viewModel.experiment.sample.WellTableRowModel TableRowItem) {
        // Observes the new item in slot 0; null drops the old observer.
        updateRegistration(0, TableRowItem);
        this.mTableRowItem = TableRowItem;
        synchronized(this) {
            // Bit 0x1 is in every mask, so a new item refreshes every view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(273);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTableRowItem((com.zalmelix.module_app.viewModel.experiment.sample.WellTableRowModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTableRowItem(com.zalmelix.module_app.viewModel.experiment.sample.WellTableRowModel TableRowItem, int fieldId) {
        if (fieldId == 0) { // _all
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 272) { // tableLyColor
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 303) { // wellName
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 225) { // sampleName
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 16) { // assayTaskName
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 18) { // assayTaskTypeName
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 58) { // ctValue
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 197) { // quantity
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so the whole pass uses one item.
        com.zalmelix.module_app.viewModel.experiment.sample.WellTableRowModel tableRowItem = mTableRowItem;
        int tableRowItemTableLyColor = 0;
        java.lang.String tableRowItemWellName = null;
        java.lang.String tableRowItemSampleName = null;
        java.lang.String tableRowItemAssayTaskName = null;
        java.lang.String tableRowItemAssayTaskTypeName = null;
        java.lang.String tableRowItemCtValue = null;
        java.lang.String tableRowItemQuantity = null;

        if ((dirtyFlags & 0x1ffL) != 0) {
            if ((dirtyFlags & 0x103L) != 0) {
                    if (tableRowItem != null) {
                        // read tableRowItem.tableLyColor
                        tableRowItemTableLyColor = tableRowItem.getTableLyColor();
                    }
            }
            if ((dirtyFlags & 0x105L) != 0) {
                    if (tableRowItem != null) {
                        // read tableRowItem.wellName
                        tableRowItemWellName = tableRowItem.getWellName();
                    }
            }
            if ((dirtyFlags & 0x109L) != 0) {
                    if (tableRowItem != null) {
                        // read tableRowItem.sampleName
                        tableRowItemSampleName = tableRowItem.getSampleName();
                    }
            }
            if ((dirtyFlags & 0x111L) != 0) {
                    if (tableRowItem != null) {
                        // read tableRowItem.assayTaskName
                        tableRowItemAssayTaskName = tableRowItem.getAssayTaskName();
                    }
            }
            if ((dirtyFlags & 0x121L) != 0) {
                    if (tableRowItem != null) {
                        // read tableRowItem.assayTaskTypeName
                        tableRowItemAssayTaskTypeName = tableRowItem.getAssayTaskTypeName();
                    }
            }
            if ((dirtyFlags & 0x141L) != 0) {
                    if (tableRowItem != null) {
                        // read tableRowItem.ctValue
                        tableRowItemCtValue = tableRowItem.getCtValue();
                    }
            }
            if ((dirtyFlags & 0x181L) != 0) {
                    if (tableRowItem != null) {
                        // read tableRowItem.quantity
                        tableRowItemQuantity = tableRowItem.getQuantity();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x103L) != 0) {
            // The colour shows whether the row is selected.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(tableRowItemTableLyColor));
        }
        if ((dirtyFlags & 0x105L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, tableRowItemWellName);
        }
        if ((dirtyFlags & 0x109L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, tableRowItemSampleName);
        }
        if ((dirtyFlags & 0x111L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, tableRowItemAssayTaskName);
        }
        if ((dirtyFlags & 0x121L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, tableRowItemAssayTaskTypeName);
        }
        if ((dirtyFlags & 0x141L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, tableRowItemCtValue);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, tableRowItemQuantity);
        }
        if ((dirtyFlags & 0x101L) != 0) {
            com.zalmelix.module_app.custom.CustomAnalysisTableTmDerGrid.setCustomGridData(this.mboundView7, tableRowItem != null ? tableRowItem.getAnalysisTableTmDerItemList() : null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): tableRowItem
        flag 1 (0x2L): tableRowItem.tableLyColor
        flag 2 (0x4L): tableRowItem.wellName
        flag 3 (0x8L): tableRowItem.sampleName
        flag 4 (0x10L): tableRowItem.assayTaskName
        flag 5 (0x20L): tableRowItem.assayTaskTypeName
        flag 6 (0x40L): tableRowItem.ctValue
        flag 7 (0x80L): tableRowItem.quantity
        flag 8 (0x100L): null
    flag mapping end*/
}
