/*
 * Binds the file-cure fragment layout to a FileCureViewModel and to an included table-header
 * binding. Setters and change callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock and pushes only the affected
 * values into the views. The vm's liveModel is observed as local field 0 and the header as local
 * field 1, so changes in either come back through onFieldChange. Seven button clicks are routed
 * through callback objects into _internalCallbackOnClick, which picks a vm action by source id.
 */
package com.zalmelix.module_app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentFileCureViewBindingImpl extends FragmentFileCureViewBinding implements com.zalmelix.module_app.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Twelve slots match the count passed to mapBindings; the layout in slot 1 hosts the
        // custom_table_cure_header include, whose binding is placed in slot 9.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(1, 
            new String[] {"custom_table_cure_header"},
            new int[] {9},
            new int[] {com.zalmelix.module_app.R.layout.custom_table_cure_header});
        // Views found by id rather than by binding tag go to slots 10 and 11, which the
        // constructor hands to the superclass as the two table views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zalmelix.module_app.R.id.bread_lv, 10);
        sViewsWithIds.put(com.zalmelix.module_app.R.id.file_lv, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.Button mboundView2;
    @NonNull
    private final android.widget.Button mboundView4;
    @NonNull
    private final android.widget.Button mboundView5;
    @NonNull
    private final android.widget.Button mboundView6;
    @NonNull
    private final android.widget.Button mboundView7;
    @NonNull
    private final android.widget.Button mboundView8;
    // listeners
    private final android.view.View.OnClickListener mCallback7;
    /**
     * Each listener carries a fixed source id from 1 to 7, and a click on its view calls
     * _internalCallbackOnClick with that id, so the ids, not the field names, choose the vm
     * action.
     */
    private final android.view.View.OnClickListener mCallback5;
    private final android.view.View.OnClickListener mCallback6;
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;

    public FragmentFileCureViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentFileCureViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable local fields, matching the two cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.zalmelix.module_app.custom.CustomBreadTable) bindings[10]
            , (com.zalmelix.module_app.custom.CustomFileTable) bindings[11]
            , (com.zalmelix.module_app.databinding.CustomTableCureHeaderBinding) bindings[9]
            , (android.widget.Button) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.Button) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.Button) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.Button) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.Button) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.Button) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.Button) bindings[8];
        this.mboundView8.setTag(null);
        // Registers the included header as part of this binding; invalidateAll,
        // hasPendingBindings, setLifecycleOwner and executeBindings all forward to it as well.
        setContainedBinding(this.tbHeader);
        this.testAddBtn.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new com.zalmelix.module_app.generated.callback.OnClickListener(this, 7);
        mCallback5 = new com.zalmelix.module_app.generated.callback.OnClickListener(this, 5);
        mCallback6 = new com.zalmelix.module_app.generated.callback.OnClickListener(this, 6);
        mCallback3 = new com.zalmelix.module_app.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.zalmelix.module_app.generated.callback.OnClickListener(this, 4);
        mCallback1 = new com.zalmelix.module_app.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.zalmelix.module_app.generated.callback.OnClickListener(this, 2);
        // Runs after every callback field is assigned, because the 0x10 bit it sets makes the
        // first executeBindings attach those listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: this replaces the all-ones starting value and any older bits
                // with the single 0x10 bit, which every mask in executeBindings includes, so the
                // next pass recomputes everything.
                mDirtyFlags = 0x10L;
        }
        tbHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending rebind in the included header also counts, even when this binding's own flags
        // are zero.
        if (tbHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only id 300 is accepted; any other id leaves the binding unchanged and returns false so
        // the caller can tell the variable was not recognised.
        boolean variableSet = true;
        // 300: id of the "vm" variable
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
            // Bit 0x4 falls in masks 0x1d and 0x14, so the next pass re-reads liveModel,
            // recomputes both button visibilities and passes the new vm to the header, but does
            // not re-attach the click listeners.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(300);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header gets the same lifecycle owner so both bindings follow the same lifecycle.
        tbHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration or setContainedBinding, 0 for
        // vm.liveModel and 1 for the header; a true return marks the change as needing a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmLiveModel((com.zalmelix.module_app.viewModel.file.cure.FileCureModel) object, fieldId);
            case 1 :
                return onChangeTbHeader((com.zalmelix.module_app.databinding.CustomTableCureHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmLiveModel(com.zalmelix.module_app.viewModel.file.cure.FileCureModel VmLiveModel, int fieldId) {
        if (fieldId == com.zalmelix.module_app.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // 2: id of the isAdminModel property
        else if (fieldId == 2) {
            // An isAdminModel change sets 0x8, which is inside mask 0x1d only, so the visibility
            // step reruns but the header is not handed the vm again; other property ids return
            // false and request no rebind.
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTbHeader(com.zalmelix.module_app.databinding.CustomTableCureHeaderBinding TbHeader, int fieldId) {
        if (fieldId == com.zalmelix.module_app.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags inside one lock means a change that arrives while the
            // views are being updated sets fresh bits and triggers another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int vmLiveModelIsAdminModelViewVISIBLEViewGONE = 0;
        com.zalmelix.module_app.viewModel.file.cure.FileCureViewModel vm = mVm;
        com.zalmelix.module_app.viewModel.file.cure.FileCureModel vmLiveModel = null;
        boolean vmLiveModelIsAdminModel = false;
        int vmLiveModelIsAdminModelViewVISIBLEViewGONE1 = 0;

        if ((dirtyFlags & 0x1dL) != 0) {



                if (vm != null) {
                    // read vm.liveModel
                    vmLiveModel = vm.getLiveModel();
                }
                // Re-points observation of local field 0 at the current liveModel; when vm or
                // liveModel is null the old registration is dropped and isAdminModel stays false.
                updateRegistration(0, vmLiveModel);
                if (vmLiveModel != null) {
                    // read vm.liveModel.isAdminModel
                    vmLiveModelIsAdminModel = vmLiveModel.isAdminModel();
                }
            if((dirtyFlags & 0x1dL) != 0) {
                if(vmLiveModelIsAdminModel) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
            }


                // read vm.liveModel.isAdminModel ? View.VISIBLE : View.GONE
                vmLiveModelIsAdminModelViewVISIBLEViewGONE = ((vmLiveModelIsAdminModel) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read vm.liveModel.isAdminModel ? View.GONE : View.VISIBLE
                vmLiveModelIsAdminModelViewVISIBLEViewGONE1 = ((vmLiveModelIsAdminModel) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0x10L) != 0) {

            // Listeners are attached only on the 0x10 pass; since the callbacks read mVm at click
            // time, a later setVm needs no re-attachment.
            this.mboundView2.setOnClickListener(mCallback1);
            this.mboundView4.setOnClickListener(mCallback3);
            this.mboundView5.setOnClickListener(mCallback4);
            this.mboundView6.setOnClickListener(mCallback5);
            this.mboundView7.setOnClickListener(mCallback6);
            this.mboundView8.setOnClickListener(mCallback7);
            this.testAddBtn.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x1dL) != 0) {

            // Both values come from the same flag, so exactly one of the delete button
            // (mboundView4) and the import button (mboundView5) is shown: with isAdminModel true,
            // 4 is VISIBLE and 5 is GONE; when false or when there is no model, the reverse.
            this.mboundView4.setVisibility(vmLiveModelIsAdminModelViewVISIBLEViewGONE);
            this.mboundView5.setVisibility(vmLiveModelIsAdminModelViewVISIBLEViewGONE1);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // Bits 0x10 or 0x4 push the vm into the header so both bindings act on the same model.
            this.tbHeader.setVm(vm);
        }
        // Runs the header's pending bindings in the same pass, after this binding's own views.
        executeBindingsOn(tbHeader);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // mVm is read once into a local so the null check and the call use the same object.
        com.zalmelix.module_app.viewModel.file.cure.FileCureViewModel vm = mVm;



        // Source ids map to views through the constructor: 1 is mboundView2 with createFolder, 2
        // is testAddBtn with reName, 3 is mboundView4 with delete, 4 is mboundView5 with
        // importFile, 5 is mboundView6 with open, 6 is mboundView7 with copy and 7 is mboundView8
        // with pastTo; an unknown id does nothing.
        switch(sourceId) {
            case 1: {
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);

                // With no vm set, the click is ignored rather than failing.
                if (vmJavaLangObjectNull) {


                    vm.createFolder();
                }
                break;
            }
            case 2: {
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);

                if (vmJavaLangObjectNull) {


                    vm.reName();
                }
                break;
            }
            case 3: {
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);

                if (vmJavaLangObjectNull) {


                    vm.delete();
                }
                break;
            }
            case 4: {
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);

                if (vmJavaLangObjectNull) {


                    vm.importFile();
                }
                break;
            }
            case 5: {
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);

                if (vmJavaLangObjectNull) {


                    vm.open();
                }
                break;
            }
            case 6: {
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);

                if (vmJavaLangObjectNull) {


                    vm.copy();
                }
                break;
            }
            case 7: {
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);

                if (vmJavaLangObjectNull) {


                    vm.pastTo();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.liveModel
        flag 1 (0x2L): tbHeader
        flag 2 (0x4L): vm
        flag 3 (0x8L): vm.liveModel.isAdminModel
        flag 4 (0x10L): null
        flag 5 (0x20L), flag 7 (0x80L): !vm.liveModel.isAdminModel
        flag 6 (0x40L), flag 8 (0x100L): vm.liveModel.isAdminModel
    flag mapping end*/
    //end
}
