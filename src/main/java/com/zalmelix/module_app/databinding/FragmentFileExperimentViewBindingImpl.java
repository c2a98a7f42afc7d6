/*
 * Binds the file-experiment fragment layout to a FileExperimentViewModel and an included
 * custom_table_header binding. Unlike the cure screen it observes no model property: the only
 * local field is the header. executeBindings attaches six click listeners on the first pass and
 * hands the vm to the header whenever vm changes. Clicks come back through
 * _internalCallbackOnClick, which reads mVm at that moment and calls one vm action chosen by
 * source id.
 */
package com.zalmelix.module_app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentFileExperimentViewBindingImpl extends FragmentFileExperimentViewBinding implements com.zalmelix.module_app.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Twelve slots: the header include sits in slot 8, hosted by the layout in slot 1, and
        // views found by id take slots 9 to 11.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(1, 
            new String[] {"custom_table_header"},
            new int[] {8},
            new int[] {com.zalmelix.module_app.R.layout.custom_table_header});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zalmelix.module_app.R.id.bread_lv, 9);
        sViewsWithIds.put(com.zalmelix.module_app.R.id.file_lv, 10);
        sViewsWithIds.put(com.zalmelix.module_app.R.id.me, 11);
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
    // listeners
    private final android.view.View.OnClickListener mCallback128;
    /**
     * Field numbers differ from the source ids they carry, for example mCallback128 is id 1 and
     * mCallback133 is id 6; only the id reaches _internalCallbackOnClick.
     */
    private final android.view.View.OnClickListener mCallback129;
    private final android.view.View.OnClickListener mCallback133;
    private final android.view.View.OnClickListener mCallback131;
    private final android.view.View.OnClickListener mCallback132;
    private final android.view.View.OnClickListener mCallback130;

    public FragmentFileExperimentViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentFileExperimentViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable local field, the header at id 0; slot 11 is the LinearLayout found by the
        // me id.
        super(bindingComponent, root, 1
            , (com.zalmelix.module_app.custom.CustomBreadTable) bindings[9]
            , (com.zalmelix.module_app.custom.CustomFileTable) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (com.zalmelix.module_app.databinding.CustomTableHeaderBinding) bindings[8]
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
        setContainedBinding(this.tbHeader);
        this.testAddBtn.setTag(null);
        setRootTag(root);
        // listeners
        mCallback128 = new com.zalmelix.module_app.generated.callback.OnClickListener(this, 1);
        mCallback129 = new com.zalmelix.module_app.generated.callback.OnClickListener(this, 2);
        mCallback133 = new com.zalmelix.module_app.generated.callback.OnClickListener(this, 6);
        mCallback131 = new com.zalmelix.module_app.generated.callback.OnClickListener(this, 4);
        mCallback132 = new com.zalmelix.module_app.generated.callback.OnClickListener(this, 5);
        mCallback130 = new com.zalmelix.module_app.generated.callback.OnClickListener(this, 3);
        // Called after all listener fields exist because its 0x4 bit makes the first pass attach
        // them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the everything bit here and lies in both masks 0x4 and 0x6, so the next
                // pass attaches listeners and pushes vm to the header.
                mDirtyFlags = 0x4L;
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
        // Pending work in the header also counts as pending for this binding.
        if (tbHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than 300 is rejected with false and leaves mVm unchanged.
        boolean variableSet = true;
        // 300: id of the "vm" variable
        if (300 == variableId) {
            setVm((com.zalmelix.module_app.viewModel.file.exp.FileExperimentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.zalmelix.module_app.viewModel.file.exp.FileExperimentViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x2 matches only mask 0x6, so a new vm reaches the header but the listeners are
            // not re-attached; they read mVm when clicked anyway.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(300);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the header on the same lifecycle owner as this binding.
        tbHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the header, is tracked; any other id returns false so no rebind is
        // requested.
        switch (localFieldId) {
            case 0 :
                return onChangeTbHeader((com.zalmelix.module_app.databinding.CustomTableHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTbHeader(com.zalmelix.module_app.databinding.CustomTableHeaderBinding TbHeader, int fieldId) {
        if (fieldId == com.zalmelix.module_app.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock so changes made during this pass set new
            // bits for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalmelix.module_app.viewModel.file.exp.FileExperimentViewModel vm = mVm;

        // Only the initial or invalidateAll pass has 0x4, so listeners are attached once per full
        // invalidation.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView2.setOnClickListener(mCallback128);
            this.mboundView4.setOnClickListener(mCallback130);
            this.mboundView5.setOnClickListener(mCallback131);
            this.mboundView6.setOnClickListener(mCallback132);
            this.mboundView7.setOnClickListener(mCallback133);
            this.testAddBtn.setOnClickListener(mCallback129);
        }
        // Example: after setVm only 0x2 is set, and 0x2 & 0x6 is nonzero, so the header gets the
        // new vm; 0x2 & 0x4 is zero, so listeners stay as they are.
        if ((dirtyFlags & 0x6L) != 0) {

            this.tbHeader.setVm(vm);
        }
        // Runs the header's own pending bindings on every pass, including one triggered only by a
        // header change.
        executeBindingsOn(tbHeader);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // Read once so the null check and the call see the same vm.
        com.zalmelix.module_app.viewModel.file.exp.FileExperimentViewModel vm = mVm;



        // Source id to view and action: 1 is mboundView2 with createFolder, 2 is testAddBtn with
        // reName, 3 is mboundView4 with delete, 4 is mboundView5 with open, 5 is mboundView6 with
        // copy, 6 is mboundView7 with pastTo; there is no import action here, and a null vm makes
        // every click a no-op.
        switch(sourceId) {
            case 1: {
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);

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


                    vm.open();
                }
                break;
            }
            case 5: {
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);

                if (vmJavaLangObjectNull) {


                    vm.copy();
                }
                break;
            }
            case 6: {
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
        flag 0 (0x1L): tbHeader
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
