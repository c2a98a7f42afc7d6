/*
 * Keeps the root view and a UserViewModel in two dirty bits: 0x1 when vm is replaced and 0x2 for a
 * full rebind. Setting vm marks it dirty and schedules a pass. That pass only clears the bits,
 * because nothing is observed and no view depends on vm.
 */
package com.zalmelix.module_app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Column titles of the user table. vm is accepted and kept for the page, but no title reads it.
 */
public class CustomTableUserHeaderBindingImpl extends CustomTableUserHeaderBinding  {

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
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    public CustomTableUserHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Only the root is a binding slot; the titles are plain text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private CustomTableUserHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots: vm is stored but never registered, so changes inside it do not
        // reach this binding.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit. The assignment replaces the all-ones start value and
                // any pending 0x1.
                mDirtyFlags = 0x2L;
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
        // Id 300 stands for vm. Any other id returns false and leaves the binding unchanged, and a
        // value that is not a UserViewModel makes the cast throw ClassCastException.
        if (300 == variableId) { // vm
            setVm((com.zalmelix.module_app.viewModel.setting.user.UserViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.zalmelix.module_app.viewModel.setting.user.UserViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells callbacks registered on this binding that property 300, vm, changed. The view then
        // gets a pass that only clears the bits.
        notifyPropertyChanged(300);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Nothing is registered, so there is no slot to report. Returning false would mean no
        // rebind in any case.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Both bits are simply dropped, so hasPendingBindings turns false after any pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // No view reads vm.
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
