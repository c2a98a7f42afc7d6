/*
 * Keeps the six text views of a log row in step with a LogModel.LogRowItem. setVm, or setVariable
 * with id 300, stores the item, observes it in slot 0 and sets bit 0x1. Each later property change
 * on the item reaches onChangeVm, which sets one bit for that field. executeBindings takes the
 * bits under the lock, reads only the properties whose masks are hit and sets only those texts. No
 * listeners are attached, so bit 0x80 only forces a full pass.
 */
package com.zalmelix.module_app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds one log entry: number, user, type, content, start and end time. The alarm log and the user
 * log both use this row.
 */
public class CustomTableLogAlarmRowBindingImpl extends CustomTableLogAlarmRowBinding  {

    /**
     * Both tables are null, so the seven views come only from the binding slots that mapBindings
     * fills.
     */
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
    /**
     * In order, the six text views show index, userName, type, contentText, startTime and endTime.
     */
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

    public CustomTableLogAlarmRowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a seven-element array, slots 0 to 6, with the root and the six text
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CustomTableLogAlarmRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed slot, slot 0, holds vm.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each view's binding tag is cleared once the view has been found.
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
        setRootTag(root);
        // Schedules the first full pass, which fills every column.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Setting 0x80 alone replaces any partial bits, since that bit is in every mask.
        synchronized(this) {
                // 0x80L is the full-rebind bit; it is part of every mask in executeBindings.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Uses the same lock as every writer of mDirtyFlags.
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
        // Only id 300 is accepted; any other id returns false and changes nothing.
        if (300 == variableId) { // vm
            setVm((com.zalmelix.module_app.viewModel.setting.log.LogModel.LogRowItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.zalmelix.module_app.viewModel.setting.log.LogModel.LogRowItem Vm) {
        // Observes the new item in slot 0; null drops the old observer.
        updateRegistration(0, Vm);
        // The item is stored before the bit is set, so the scheduled pass reads this item.
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x1 is in every mask, so a new item refreshes every view.
            mDirtyFlags |= 0x1L;
        }
        // Reports the vm change to listeners on this binding object.
        notifyPropertyChanged(300);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Only slot 0 is observed; other slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeVm((com.zalmelix.module_app.viewModel.setting.log.LogModel.LogRowItem) object, fieldId);
        }
        return false;
    }
    /**
     * Turns each changed field id into one bit and returns true, which lets the base class
     * schedule a rebind; unknown ids return false. Example: startTime (267) sets 0x20; in
     * executeBindings 0x20 meets only mask 0xa1, so only startTime is read and only mboundView5 is
     * updated.
     */
    private boolean onChangeVm(com.zalmelix.module_app.viewModel.setting.log.LogModel.LogRowItem Vm, int fieldId) {
        if (fieldId == 0) { // _all
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 126) { // index
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 293) { // userName
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 288) { // type
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 46) { // contentText
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 267) { // startTime
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 94) { // endTime
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The copy and the clear happen under one lock, so a change made during the pass leaves a
        // new bit for another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so the whole pass uses one item.
        com.zalmelix.module_app.viewModel.setting.log.LogModel.LogRowItem vm = mVm;
        // All six texts start as null, so a null item clears every column.
        java.lang.String vmIndex = null;
        java.lang.String vmUserName = null;
        java.lang.String vmType = null;
        java.lang.String vmContentText = null;
        java.lang.String vmStartTime = null;
        java.lang.String vmEndTime = null;

        // Each mask is 0x80 | 0x1 | the field's own bit; for index that gives 0x83.
        if ((dirtyFlags & 0xffL) != 0) {
            if ((dirtyFlags & 0x83L) != 0) {
                    if (vm != null) {
                        // read vm.index
                        vmIndex = vm.getIndex();
                    }
            }
            if ((dirtyFlags & 0x85L) != 0) {
                    if (vm != null) {
                        // read vm.userName
                        vmUserName = vm.getUserName();
                    }
            }
            if ((dirtyFlags & 0x89L) != 0) {
                    if (vm != null) {
                        // read vm.type
                        vmType = vm.getType();
                    }
            }
            if ((dirtyFlags & 0x91L) != 0) {
                    if (vm != null) {
                        // read vm.contentText
                        vmContentText = vm.getContentText();
                    }
            }
            if ((dirtyFlags & 0xa1L) != 0) {
                    if (vm != null) {
                        // read vm.startTime
                        vmStartTime = vm.getStartTime();
                    }
            }
            if ((dirtyFlags & 0xc1L) != 0) {
                    if (vm != null) {
                        // read vm.endTime
                        vmEndTime = vm.getEndTime();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x83L) != 0) {
            // A text is set only for a column whose mask was hit; the other columns keep what they
            // already show.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, vmIndex);
        }
        if ((dirtyFlags & 0x85L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vmUserName);
        }
        if ((dirtyFlags & 0x89L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vmType);
        }
        if ((dirtyFlags & 0x91L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, vmContentText);
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, vmStartTime);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, vmEndTime);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): vm.index
        flag 2 (0x4L): vm.userName
        flag 3 (0x8L): vm.type
        flag 4 (0x10L): vm.contentText
        flag 5 (0x20L): vm.startTime
        flag 6 (0x40L): vm.endTime
        flag 7 (0x80L): null
    flag mapping end*/
}
