/*
 * Binds a template table header, a root layout holding one checkbox, to a FileTemplateViewModel.
 * The view model itself is not observed. Instead, each binding pass fetches its live model,
 * registers that in slot 0 and copies its isSelectedAll state into the checkbox. Changes reported
 * by the live model set dirty bits and trigger another pass, and a click on the checkbox calls
 * setAllSelected on the view model.
 */
package com.zalmelix.module_app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CustomTableTemplateHeaderBindingImpl extends CustomTableTemplateHeaderBinding implements com.zalmelix.module_app.generated.callback.OnClickListener.Listener {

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
    // click listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback117;

    public CustomTableTemplateHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private CustomTableTemplateHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.CheckBox) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback117 = new com.zalmelix.module_app.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone marks a full pass and is the only bit that attaches the checkbox
                // listener. The assignment replaces the all-ones initial mask.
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
        // Only variable id 300 is accepted; any other id returns false and changes nothing.
        if (300 == variableId) {
            setVm((com.zalmelix.module_app.viewModel.file.template.FileTemplateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.zalmelix.module_app.viewModel.file.template.FileTemplateViewModel Vm) {
        // This method makes no observation registration. The new view model is picked up through
        // bit 0x2, and the next executeBindings registers that model's live model in slot 0.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(300);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Slot 0 holds the live model registered in executeBindings, not the view model.
        switch (localFieldId) {
            case 0 :
                return onChangeVmLiveModel((com.zalmelix.module_app.viewModel.file.template.FileTemplateModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmLiveModel(com.zalmelix.module_app.viewModel.file.template.FileTemplateModel VmLiveModel, int fieldId) {
        // Field id 0 (all properties) sets 0x1 and id 229 sets 0x4. Both fall inside mask 0xf, so
        // either one reruns the whole read and updates the checkbox; other ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 229) {
            synchronized(this) {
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
            mDirtyFlags = 0;
        }
        boolean vmLiveModelSelectedAll = false;
        com.zalmelix.module_app.viewModel.file.template.FileTemplateViewModel vm = mVm;
        com.zalmelix.module_app.viewModel.file.template.FileTemplateModel vmLiveModel = null;

        // There is only one bound value, so any of the four bits repeats the full read.
        if ((dirtyFlags & 0xfL) != 0) {



                if (vm != null) {
                    // read vm.getLiveModel()
                    vmLiveModel = vm.getLiveModel();
                }
                // Registering on every pass keeps slot 0 on whichever live model the view model
                // returns now. If the view model or its live model is null, selectedAll stays
                // false and the box is unchecked.
                updateRegistration(0, vmLiveModel);

                if (vmLiveModel != null) {
                    // read vm.liveModel.selectedAll
                    vmLiveModelSelectedAll = vmLiveModel.isSelectedAll();
                }
        }
        // batch finished
        if ((dirtyFlags & 0xfL) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView1, vmLiveModelSelectedAll);
        }
        // The listener is attached only on a full pass, normally once after construction.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView1.setOnClickListener(mCallback117);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm
        com.zalmelix.module_app.viewModel.file.template.FileTemplateViewModel vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;



        // Only one listener source exists, so sourceId is not tested; a click with no view model
        // bound is ignored.
        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {


            vm.setAllSelected();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.liveModel
        flag 1 (0x2L): vm
        flag 2 (0x4L): vm.liveModel.selectedAll
        flag 3 (0x8L): null
    flag mapping end*/
}
