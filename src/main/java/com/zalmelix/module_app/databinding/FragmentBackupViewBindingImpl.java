/*
 * Connects a backup settings screen to a BackupViewModel. The constructor pulls 13 views out of
 * the inflated layout, builds nine click listeners and marks every binding dirty. Calling setVm,
 * or a change in the observed liveModel, sets bits in mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears those bits under the lock and refreshes only the views
 * tied to them. Clicks arrive in _internalCallbackOnClick by listener id and go to view model
 * methods, which are skipped while no view model is set; mVm and mDirtyFlags are the shared state,
 * and the flags are guarded by synchronized(this).
 */
package com.zalmelix.module_app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalmelix.module_app.generated.callback.OnClickListener;

/**
 * Implementing OnClickListener.Listener lets each OnClickListener built with this and an id call
 * back into _internalCallbackOnClick with that id.
 */
public class FragmentBackupViewBindingImpl extends FragmentBackupViewBinding implements OnClickListener.Listener {

    /**
     * Both statics stay null, so mapBindings is given no included layouts and no extra id-only
     * views to collect.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout linearLayout0;
    @NonNull
    private final android.widget.RadioButton radioButton1;
    @NonNull
    private final android.widget.Button button10;
    @NonNull
    private final android.widget.LinearLayout linearLayout11;
    @NonNull
    private final android.widget.Button button12;
    @NonNull
    private final android.widget.RadioButton radioButton2;
    @NonNull
    private final android.widget.LinearLayout linearLayout3;
    @NonNull
    private final android.widget.CheckBox checkBox4;
    @NonNull
    private final android.widget.CheckBox checkBox5;
    @NonNull
    private final android.widget.CheckBox checkBox6;
    @NonNull
    private final android.widget.Button button7;
    @NonNull
    private final android.widget.TextView textView8;
    @NonNull
    private final android.widget.Button button9;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mClickListener6;
    @Nullable
    private final android.view.View.OnClickListener mClickListener4;
    @Nullable
    private final android.view.View.OnClickListener mClickListener2;
    @Nullable
    private final android.view.View.OnClickListener mClickListener8;
    @Nullable
    private final android.view.View.OnClickListener mClickListener7;
    @Nullable
    private final android.view.View.OnClickListener mClickListener5;
    @Nullable
    private final android.view.View.OnClickListener mClickListener3;
    @Nullable
    private final android.view.View.OnClickListener mClickListener1;
    @Nullable
    private final android.view.View.OnClickListener mClickListener9;

    public FragmentBackupViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 13 slots indexed by each view's binding index; the private
        // constructor casts each slot to its widget type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentBackupViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 is the single observable tracked: liveModel, under local
        // field id 0, matching updateRegistration(0, ...) and case 0 of onFieldChange.
        super(bindingComponent, root, 1
            );
        this.linearLayout0 = (android.widget.LinearLayout) bindings[0];
        this.linearLayout0.setTag(null);
        this.radioButton1 = (android.widget.RadioButton) bindings[1];
        this.radioButton1.setTag(null);
        this.button10 = (android.widget.Button) bindings[10];
        this.button10.setTag(null);
        this.linearLayout11 = (android.widget.LinearLayout) bindings[11];
        this.linearLayout11.setTag(null);
        this.button12 = (android.widget.Button) bindings[12];
        this.button12.setTag(null);
        this.radioButton2 = (android.widget.RadioButton) bindings[2];
        this.radioButton2.setTag(null);
        this.linearLayout3 = (android.widget.LinearLayout) bindings[3];
        this.linearLayout3.setTag(null);
        this.checkBox4 = (android.widget.CheckBox) bindings[4];
        this.checkBox4.setTag(null);
        this.checkBox5 = (android.widget.CheckBox) bindings[5];
        this.checkBox5.setTag(null);
        this.checkBox6 = (android.widget.CheckBox) bindings[6];
        this.checkBox6.setTag(null);
        this.button7 = (android.widget.Button) bindings[7];
        this.button7.setTag(null);
        this.textView8 = (android.widget.TextView) bindings[8];
        this.textView8.setTag(null);
        this.button9 = (android.widget.Button) bindings[9];
        this.button9.setTag(null);
        setRootTag(root);
        // listeners
        mClickListener6 = new OnClickListener(this, 6);
        mClickListener4 = new OnClickListener(this, 4);
        mClickListener2 = new OnClickListener(this, 2);
        mClickListener8 = new OnClickListener(this, 8);
        mClickListener7 = new OnClickListener(this, 7);
        mClickListener5 = new OnClickListener(this, 5);
        mClickListener3 = new OnClickListener(this, 3);
        mClickListener1 = new OnClickListener(this, 1);
        mClickListener9 = new OnClickListener(this, 9);
        // Without this first invalidation, the first executeBindings would neither attach the
        // click listeners nor read the view model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs: flag 4 (0x10) is inside every mask in
                // executeBindings (0x1f, 0x17, 0x1b, 0x10), so one pass refreshes all views and
                // attaches all listeners.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit, including those left by invalidateAll or setVm, means
            // executeBindings has not yet consumed the change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 300 is the id of the vm variable and is the same id passed to notifyPropertyChanged in
        // setVm; any other id returns false and changes nothing.
        if (300 == variableId) {
            setVm((com.zalmelix.module_app.viewModel.setting.backup.BackupViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.zalmelix.module_app.viewModel.setting.backup.BackupViewModel Vm) {
        // Flag 0x2 lies in masks 0x1f, 0x17 and 0x1b but not 0x10, so a new view model refreshes
        // every derived view. The listeners are not reattached, because they read mVm at click
        // time.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(300);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the liveModel registered in executeBindings, is observed; any other
        // id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVmLiveModel((com.zalmelix.module_app.viewModel.setting.backup.BackupModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmLiveModel(com.zalmelix.module_app.viewModel.setting.backup.BackupModel VmLiveModel, int fieldId) {
        // whole model changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // userSetType changed
        else if (fieldId == 294) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // selectedUsbFileName changed
        else if (fieldId == 237) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change that arrives while views are being
        // set adds fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int vmLiveModelUserSetType = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmLiveModelUserSetTypeNe0 = false;
        boolean vmLiveModelUserSetTypeInt0 = false;
        boolean vmLiveModelUserSetTypeInt1 = false;
        com.zalmelix.module_app.viewModel.setting.backup.BackupViewModel vm = mVm;
        java.lang.String vmLiveModelSelectedUsbFileName = null;
        int vmLiveModelUserSetTypeInt0ViewVISIBLEViewGONE = 0;
        int vmLiveModelUserSetTypeInt1ViewVISIBLEViewGONE = 0;
        com.zalmelix.module_app.viewModel.setting.backup.BackupModel vmLiveModel = null;

        // Mask 0x1f covers flags 0 to 4, so any dirty bit forces liveModel to be reread from the
        // current vm.
        if ((dirtyFlags & 0x1fL) != 0) {


                    if (vm != null) {
                        // read vm.liveModel
                        vmLiveModel = vm.getLiveModel();
                    }
                    // Re-registering field 0 every pass moves observation to whatever liveModel is
                    // current; with a null vm, null is registered and nothing is observed.
                    updateRegistration(0, vmLiveModel);

            // A null liveModel leaves userSetType at 0, so radioButton1 is checked and
            // linearLayout3 is shown. With userSetType 1, radioButton2 is checked, linearLayout3
            // is GONE and linearLayout11 is VISIBLE. With 2, radioButton2 is checked and both
            // layouts are GONE.
            if ((dirtyFlags & 0x17L) != 0) {

                    if (vmLiveModel != null) {
                        // read vm.liveModel.userSetType
                        vmLiveModelUserSetType = vmLiveModel.getUserSetType();
                    }


                    // read vm.liveModel.userSetType != 0
                    androidxDatabindingViewDataBindingSafeUnboxVmLiveModelUserSetTypeNe0 = vmLiveModelUserSetType != 0;
                    // read vm.liveModel.userSetType == 0
                    vmLiveModelUserSetTypeInt0 = vmLiveModelUserSetType == 0;
                    // read vm.liveModel.userSetType == 1
                    vmLiveModelUserSetTypeInt1 = vmLiveModelUserSetType == 1;
                if((dirtyFlags & 0x17L) != 0) {
                    if(vmLiveModelUserSetTypeInt0) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                if((dirtyFlags & 0x17L) != 0) {
                    if(vmLiveModelUserSetTypeInt1) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                    // read vm.liveModel.userSetType == 0 ? View.VISIBLE : View.GONE
                    vmLiveModelUserSetTypeInt0ViewVISIBLEViewGONE = ((vmLiveModelUserSetTypeInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read vm.liveModel.userSetType == 1 ? View.VISIBLE : View.GONE
                    vmLiveModelUserSetTypeInt1ViewVISIBLEViewGONE = ((vmLiveModelUserSetTypeInt1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

            }
            // Mask 0x1b covers flags 0, 1, 3 and 4; with a null vm or liveModel, the text passed
            // on stays null.
            if ((dirtyFlags & 0x1bL) != 0) {



                    if (vmLiveModel != null) {
                        // read vm.liveModel.selectedUsbFileName
                        vmLiveModelSelectedUsbFileName = vmLiveModel.getSelectedUsbFileName();
                    }
            }
        }
        // Both radio buttons are set from one userSetType, and the != 0 test makes them exclusive:
        // exactly one of them is checked.
        if ((0x17L & dirtyFlags) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radioButton1, vmLiveModelUserSetTypeInt0);
            this.linearLayout11.setVisibility(vmLiveModelUserSetTypeInt1ViewVISIBLEViewGONE);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radioButton2, androidxDatabindingViewDataBindingSafeUnboxVmLiveModelUserSetTypeNe0);
            this.linearLayout3.setVisibility(vmLiveModelUserSetTypeInt0ViewVISIBLEViewGONE);
        }
        // Only flag 0x10 (set by invalidateAll) attaches listeners. radioButton1 gets 1
        // (clickRecovery), radioButton2 gets 2 (clickFactory), checkBox4, checkBox5 and checkBox6
        // get 3 to 5 (clickCk 0 to 2), button7 gets 6 (backupToUsb), button9 gets 7 (chooseFile),
        // button10 gets 8 (doAutoRecovery) and button12 gets 9 (openRecoveryWindow).
        if ((0x10L & dirtyFlags) != 0) {

            this.radioButton1.setOnClickListener(mClickListener1);
            this.button10.setOnClickListener(mClickListener8);
            this.button12.setOnClickListener(mClickListener9);
            this.radioButton2.setOnClickListener(mClickListener2);
            this.checkBox4.setOnClickListener(mClickListener3);
            this.checkBox5.setOnClickListener(mClickListener4);
            this.checkBox6.setOnClickListener(mClickListener5);
            this.button7.setOnClickListener(mClickListener6);
            this.button9.setOnClickListener(mClickListener7);
        }
        if ((dirtyFlags & 0x1bL) != 0) {

            // textView8 shows the selected USB file name, or null when there is no liveModel.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView8, vmLiveModelSelectedUsbFileName);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to the OnClickListener that fired; ids outside 1 to 9 do
        // nothing. In every case a null view model makes the click a no-op.
        switch(sourceId) {
        case 1: {
        // localize variables for thread safety
        // vm
        com.zalmelix.module_app.viewModel.setting.backup.BackupViewModel vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;



        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {




            vm.clickRecovery();
        }
        break;
        }
        case 2: {
            // localize variables for thread safety
            // vm
            com.zalmelix.module_app.viewModel.setting.backup.BackupViewModel vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {




                vm.clickFactory();
            }
            break;
        }
        case 3: {
            // localize variables for thread safety
            // vm
            com.zalmelix.module_app.viewModel.setting.backup.BackupViewModel vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {




                // The three checkboxes share clickCk and differ only by index: checkBox4 passes 0,
                // checkBox5 passes 1 and checkBox6 passes 2.
                vm.clickCk(0);
            }
            break;
        }
        case 4: {
            // localize variables for thread safety
            // vm
            com.zalmelix.module_app.viewModel.setting.backup.BackupViewModel vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {




                vm.clickCk(1);
            }
            break;
        }
        case 5: {
            // localize variables for thread safety
            // vm
            com.zalmelix.module_app.viewModel.setting.backup.BackupViewModel vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {




                vm.clickCk(2);
            }
            break;
        }
        case 6: {
            // localize variables for thread safety
            // vm
            com.zalmelix.module_app.viewModel.setting.backup.BackupViewModel vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {




                vm.backupToUsb();
            }
            break;
        }
        case 7: {
            // localize variables for thread safety
            // vm
            com.zalmelix.module_app.viewModel.setting.backup.BackupViewModel vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {




                vm.chooseFile();
            }
            break;
        }
        case 8: {
            // localize variables for thread safety
            // vm
            com.zalmelix.module_app.viewModel.setting.backup.BackupViewModel vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {




                vm.doAutoRecovery();
            }
            break;
        }
        case 9: {
            // localize variables for thread safety
            // vm
            com.zalmelix.module_app.viewModel.setting.backup.BackupViewModel vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {




                vm.openRecoveryWindow();
            }
            break;
        }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.liveModel
        flag 1 (0x2L): vm
        flag 2 (0x4L): vm.liveModel.userSetType
        flag 3 (0x8L): vm.liveModel.selectedUsbFileName
        flag 4 (0x10L): com.zalmelix.module_app.databinding.FragmentBackupViewBinding
        flag 5 (0x20L): vm.liveModel.userSetType == 0 ? View.VISIBLE : View.GONE
        flag 6 (0x40L): vm.liveModel.userSetType == 0 ? View.VISIBLE : View.GONE
        flag 7 (0x80L): vm.liveModel.userSetType == 1 ? View.VISIBLE : View.GONE
        flag 8 (0x100L): vm.liveModel.userSetType == 1 ? View.VISIBLE : View.GONE
    flag mapping end*/
}
