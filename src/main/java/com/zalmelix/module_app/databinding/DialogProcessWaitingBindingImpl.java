/*
 * Keeps the waiting dialog's title, progress bar and percentage label in step with the view
 * model's liveModel, updating only what changed. setVm and onFieldChange record each change as a
 * bit in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under
 * the lock, reloads liveModel, moves the observer registration to it and writes only the views
 * whose bits were set. The bit for each source is listed in the flag mapping at the end of the
 * class.
 */
package com.zalmelix.module_app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binds dialog_process_waiting to ProcessDialogViewModel: the title, the progress bar and the
 * percentage text follow vm.liveModel.
 */
public class DialogProcessWaitingBindingImpl extends DialogProcessWaitingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.ProgressBar mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * mapBindings collects 4 view slots, the root and three bound children, before the private
     * constructor assigns them.
     */
    public DialogProcessWaitingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogProcessWaitingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field 0 is vm.liveModel.
        super(bindingComponent, root, 1
            );
        // Each setTag(null) clears the marker that mapBindings used to find the view.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ProgressBar) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        // Storing the binding on the root lets bind and DataBindingUtil.getBinding return this
        // instance for the same view.
        setRootTag(root);
        // Schedules the first full bind; with no vm yet, the title is cleared and the bar and
        // label show 0 and "0%".
        invalidateAll();
    }

    /**
     * Replaces any pending bits with 0x10, the full-rebind bit, which every mask in
     * executeBindings includes.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * True while a change has been recorded but not yet applied by executeBindings.
     */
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
        // 300 is the same variable id that setVm passes to notifyPropertyChanged; any other id is
        // reported as not handled.
        if (300 == variableId) { // vm
            setVm((com.zalmelix.module_app.viewModel.dialog.ProcessDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.zalmelix.module_app.viewModel.dialog.ProcessDialogViewModel Vm) {
        // Only the vm bit is added, but both the title mask 0x17 and the progress mask 0x1b
        // include 0x2, so the next pass rewrites all three views.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(300);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the registered liveModel, is watched; a false return tells the base
        // class that no rebind is needed.
        if (localFieldId != 0) {
            return false;
        }
        long flag;
        // A change of the whole object sets 0x1, which, like a vm change, refreshes every view.
        if (fieldId == 0) { // _all
            flag = 0x1L;
        }
        else if (fieldId == 83) { // dlgTitle
            flag = 0x4L;
        }
        else if (fieldId == 187) { // process
            flag = 0x8L;
        }
        else {
            return false;
        }
        synchronized(this) {
                mDirtyFlags |= flag;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalmelix.module_app.viewModel.dialog.ProcessDialogViewModel vm = mVm;
        com.zalmelix.module_app.viewModel.dialog.ProcessDialogModel vmLiveModel = null;
        java.lang.String vmLiveModelDlgTitle = null;
        int vmLiveModelProcess = 0;

        // Any bit at all makes liveModel be read again, so a replaced liveModel is picked up and
        // registered even when just one property changed.
        if ((dirtyFlags & 0x1fL) != 0) {
                if (vm != null) {
                    // read vm.liveModel
                    vmLiveModel = vm.getLiveModel();
                }
                // Moves the observer to the current liveModel; with null the old registration is
                // dropped, so a discarded model no longer triggers rebinds.
                updateRegistration(0, vmLiveModel);
            if (vmLiveModel != null) {
                // 0x17 covers the title bit, the vm and liveModel bits and the full rebind; a
                // progress-only change (0x8) skips this read.
                if ((dirtyFlags & 0x17L) != 0) {
                    vmLiveModelDlgTitle = vmLiveModel.getDlgTitle();
                }
                if ((dirtyFlags & 0x1bL) != 0) {
                    vmLiveModelProcess = vmLiveModel.getProcess();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x17L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, vmLiveModelDlgTitle);
        }
        // Example: process changes to 42, setting only 0x8, so the bar gets 42 and the label "42%"
        // while the title is left alone; with a null liveModel both show 0.
        if ((dirtyFlags & 0x1bL) != 0) {
            this.mboundView2.setProgress(vmLiveModelProcess);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vmLiveModelProcess + "%");
        }
    }
    /* flag mapping
        flag 0 (0x1L): vm.liveModel
        flag 1 (0x2L): vm
        flag 2 (0x4L): vm.liveModel.dlgTitle
        flag 3 (0x8L): vm.liveModel.process
        flag 4 (0x10L): null
    flag mapping end*/
}
