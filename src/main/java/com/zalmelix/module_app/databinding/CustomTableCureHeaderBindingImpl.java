/*
 * Keeps the standard-curve file header checkbox in step with the view model's select-all state and
 * sends the checkbox's clicks back to that view model. setVm and change events from the observed
 * liveModel only set dirty bits and request a rebind. executeBindings later reads those bits,
 * re-reads vm.liveModel, registers it as the single observed object and applies its checked state.
 * The click listener is built once in the constructor and attached only on a full rebind. A click
 * reads the current vm when it fires.
 */
package com.zalmelix.module_app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds the standard-curve file header checkbox to liveModel.selectedAll and passes its clicks to
 * vm.setAllSelected. The dirty bits are 0x1 for liveModel changed as a whole, 0x2 for vm, 0x4 for
 * selectedAll and 0x8 for a full rebind.
 */
public class CustomTableCureHeaderBindingImpl extends CustomTableCureHeaderBinding implements com.zalmelix.module_app.generated.callback.OnClickListener.Listener {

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
    @NonNull
    private final android.widget.CheckBox mboundView1;
    // listeners
    private final android.view.View.OnClickListener mCallback311;

    public CustomTableCureHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots are mapped: index 0 is the root layout and index 1 is the checkbox.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private CustomTableCureHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed-object slot, local field 0, which executeBindings fills with
        // vm.liveModel.
        super(bindingComponent, root, 1
        );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.CheckBox) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback311 = new com.zalmelix.module_app.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones start value of mDirtyFlags with just the full-rebind bit, so the
        // first pass also attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. The full-rebind bit alone is enough, because
                // executeBindings masks with 0xf and re-reads the whole vm.liveModel.selectedAll
                // chain whenever any bit is set.
                mDirtyFlags = 0x8L;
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
        // vm
        if (300 == variableId) {
            setVm((com.zalmelix.module_app.viewModel.file.cure.FileCureViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.zalmelix.module_app.viewModel.file.cure.FileCureViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Only the vm bit is set here; the new liveModel is not read or observed until
            // executeBindings runs.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(300);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the only registered object, so any other id falls through to
                // false and causes no rebind.
                return onChangeVmLiveModel((com.zalmelix.module_app.viewModel.file.cure.FileCureModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmLiveModel(com.zalmelix.module_app.viewModel.file.cure.FileCureModel VmLiveModel, int fieldId) {
        // all properties
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true tells the base class that this change needs a rebind.
            return true;
        }
        // selectedAll
        else if (fieldId == 229) {
            synchronized(this) {
                    // Example: a selectedAll change sets 0x4. In executeBindings 0x4 & 0xf is
                    // nonzero, so the checkbox is refreshed, while 0x4 & 0x8 is zero, so the
                    // listener is not set again.
                    mDirtyFlags |= 0x4L;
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
            // The flags are read and cleared under the lock, so a change that arrives during
            // binding sets fresh bits for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        boolean androidXDatabindingViewDataBindingSafeUnboxVmLiveModelSelectedAll = false;
        com.zalmelix.module_app.viewModel.file.cure.FileCureViewModel vm = mVm;
        com.zalmelix.module_app.viewModel.file.cure.FileCureModel vmLiveModel = null;

        if ((dirtyFlags & 0xfL) != 0) {



                if (vm != null) {
                    // read vm.liveModel
                    vmLiveModel = vm.getLiveModel();
                }
                // Runs even when vm is null, which drops any earlier liveModel registration so an
                // old model no longer triggers rebinds.
                updateRegistration(0, vmLiveModel);


                if (vmLiveModel != null) {
                    // read vm.liveModel.selectedAll
                    androidXDatabindingViewDataBindingSafeUnboxVmLiveModelSelectedAll = vmLiveModel.isSelectedAll();
                }
        }
        // With no vm or no liveModel the value stays false, so the checkbox shows unchecked.
        if ((dirtyFlags & 0xfL) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView1, androidXDatabindingViewDataBindingSafeUnboxVmLiveModelSelectedAll);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView1.setOnClickListener(mCallback311);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // vm
        com.zalmelix.module_app.viewModel.file.cure.FileCureViewModel vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;



        vmJavaLangObjectNull = (vm) != (null);
        // If no vm is set when the click fires, the click is ignored.
        if (vmJavaLangObjectNull) {



            vm.setAllSelected();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
