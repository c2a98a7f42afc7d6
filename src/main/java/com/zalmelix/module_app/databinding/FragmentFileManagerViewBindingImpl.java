/*
 * Binds the file-manager fragment's four radio buttons to a FileManagerViewModel. The vm's
 * liveModel is observed as local field 0, and a change to its settingRdCheckedId or showUsb
 * property sets a dirty bit. executeBindings re-reads only what that bit covers, checking the one
 * button whose value equals settingRdCheckedId and enabling the USB button from showUsb. Clicks go
 * through _internalCallbackOnClick, where each button reports its own value, 14 to 17, to
 * vm.onCheckChanged, the same value its checked state is compared with.
 */
package com.zalmelix.module_app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentFileManagerViewBindingImpl extends FragmentFileManagerViewBinding implements com.zalmelix.module_app.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts; the views found only by id are the radio group in slot 5 and the
        // frame layout in slot 6.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zalmelix.module_app.R.id.file_menu, 5);
        sViewsWithIds.put(com.zalmelix.module_app.R.id.business_file, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback86;
    private final android.view.View.OnClickListener mCallback84;
    private final android.view.View.OnClickListener mCallback85;
    private final android.view.View.OnClickListener mCallback83;

    public FragmentFileManagerViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 is the root layout, 1 to 4 the radio buttons, 5 and 6 the views found by
        // id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentFileManagerViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable local field, vm.liveModel, matching the single case in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioButton) bindings[1]
            , (android.widget.RadioGroup) bindings[5]
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.RadioButton) bindings[4]
            );
        this.fileCureBtn.setTag(null);
        this.fileExpBtn.setTag(null);
        this.fileTemplateBtn.setTag(null);
        this.fileUsbBtn.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback86 = new com.zalmelix.module_app.generated.callback.OnClickListener(this, 4);
        mCallback84 = new com.zalmelix.module_app.generated.callback.OnClickListener(this, 2);
        mCallback85 = new com.zalmelix.module_app.generated.callback.OnClickListener(this, 3);
        mCallback83 = new com.zalmelix.module_app.generated.callback.OnClickListener(this, 1);
        // Runs after the callbacks are assigned, since its 0x10 bit attaches them on the first
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value and any other bits with 0x10, which lies in
                // every mask in executeBindings, so the next pass recomputes all states and
                // attaches listeners.
                mDirtyFlags = 0x10L;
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
        // With no included binding, only this binding's own flags decide.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than 300 returns false and leaves mVm as it was.
        boolean variableSet = true;
        // 300: id of the "vm" variable
        if (300 == variableId) {
            setVm((com.zalmelix.module_app.viewModel.file.FileManagerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.zalmelix.module_app.viewModel.file.FileManagerViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x2 is in masks 0x1f, 0x1b and 0x17, so a new vm re-reads liveModel, its showUsb
            // and its settingRdCheckedId, but the listeners are not re-attached.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(300);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmLiveModel((com.zalmelix.module_app.viewModel.file.FileManagerModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmLiveModel(com.zalmelix.module_app.viewModel.file.FileManagerModel VmLiveModel, int fieldId) {
        // A whole-model change sets 0x1, which is in both property masks, so showUsb and
        // settingRdCheckedId are both re-read.
        if (fieldId == com.zalmelix.module_app.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // 241: id of the settingRdCheckedId property
        else if (fieldId == 241) {
            // settingRdCheckedId alone sets 0x4, which is in mask 0x17 only: the checked states
            // are recomputed, and showUsb is neither read nor applied.
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // 250: id of the showUsb property
        else if (fieldId == 250) {
            // showUsb alone sets 0x8, in mask 0x1b only, so only the USB button's enabled state is
            // updated.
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
        synchronized(this) {
            // Copied and zeroed under the lock; bits set while the views update wait for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean vmLiveModelShowUsb = false;
        int vmLiveModelSettingRdCheckedId = 0;
        com.zalmelix.module_app.viewModel.file.FileManagerViewModel vm = mVm;
        boolean vmLiveModelSettingRdCheckedIdEquals14 = false;
        com.zalmelix.module_app.viewModel.file.FileManagerModel vmLiveModel = null;
        boolean vmLiveModelSettingRdCheckedIdEquals15 = false;
        boolean vmLiveModelSettingRdCheckedIdEquals16 = false;
        boolean vmLiveModelSettingRdCheckedIdEquals17 = false;
        boolean androidCheckedFileCureBtnAndroidCheckedBooleanFalse = false;
        boolean androidCheckedFileExpBtnAndroidCheckedBooleanFalse = false;
        boolean androidCheckedFileTemplateBtnAndroidCheckedBooleanFalse = false;
        boolean androidCheckedFileUsbBtnAndroidCheckedBooleanFalse = false;

        if ((dirtyFlags & 0x1fL) != 0) {



                if (vm != null) {
                    // read vm.liveModel
                    vmLiveModel = vm.getLiveModel();
                }
                // Points local field 0 at the current liveModel and drops the old one; a null vm
                // or model leaves showUsb false and settingRdCheckedId at 0.
                updateRegistration(0, vmLiveModel);
                if((dirtyFlags & 0x1bL) != 0) {
                    if (vmLiveModel != null) {
                        // read vm.liveModel.showUsb
                        vmLiveModelShowUsb = vmLiveModel.getShowUsb();
                    }
                }
            // Each button's checked value is true only when settingRdCheckedId equals its number;
            // for example 16 checks fileCureBtn and unchecks the other three, while 0 from a
            // missing model or any value outside 14 to 17 leaves all four unchecked.
            if((dirtyFlags & 0x17L) != 0) {
                if (vmLiveModel != null) {
                    // read vm.liveModel.settingRdCheckedId
                    vmLiveModelSettingRdCheckedId = vmLiveModel.getSettingRdCheckedId();
                }


                    // read vm.liveModel.settingRdCheckedId == 14
                    vmLiveModelSettingRdCheckedIdEquals14 = (vmLiveModelSettingRdCheckedId) == (14);
                    // read vm.liveModel.settingRdCheckedId == 15
                    vmLiveModelSettingRdCheckedIdEquals15 = (vmLiveModelSettingRdCheckedId) == (15);
                    // read vm.liveModel.settingRdCheckedId == 16
                    vmLiveModelSettingRdCheckedIdEquals16 = (vmLiveModelSettingRdCheckedId) == (16);
                    // read vm.liveModel.settingRdCheckedId == 17
                    vmLiveModelSettingRdCheckedIdEquals17 = (vmLiveModelSettingRdCheckedId) == (17);
                // read vm.liveModel.settingRdCheckedId == 16 ? true : false
                androidCheckedFileCureBtnAndroidCheckedBooleanFalse = ((vmLiveModelSettingRdCheckedIdEquals16) ? (true) : (false));
                // read vm.liveModel.settingRdCheckedId == 14 ? true : false
                androidCheckedFileExpBtnAndroidCheckedBooleanFalse = ((vmLiveModelSettingRdCheckedIdEquals14) ? (true) : (false));
                // read vm.liveModel.settingRdCheckedId == 15 ? true : false
                androidCheckedFileTemplateBtnAndroidCheckedBooleanFalse = ((vmLiveModelSettingRdCheckedIdEquals15) ? (true) : (false));
                // read vm.liveModel.settingRdCheckedId == 17 ? true : false
                androidCheckedFileUsbBtnAndroidCheckedBooleanFalse = ((vmLiveModelSettingRdCheckedIdEquals17) ? (true) : (false));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x17L) != 0) {

            // All four are set together so the previously checked button is cleared whenever the
            // value moves.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.fileCureBtn, androidCheckedFileCureBtnAndroidCheckedBooleanFalse);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.fileExpBtn, androidCheckedFileExpBtnAndroidCheckedBooleanFalse);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.fileTemplateBtn, androidCheckedFileTemplateBtnAndroidCheckedBooleanFalse);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.fileUsbBtn, androidCheckedFileUsbBtnAndroidCheckedBooleanFalse);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Attached on the 0x10 pass only, and each fixes the value sent on click by source id:
            // fileExpBtn has id 1 and value 14, fileTemplateBtn id 2 and 15, fileCureBtn id 3 and
            // 16, fileUsbBtn id 4 and 17.
            this.fileCureBtn.setOnClickListener(mCallback85);
            this.fileExpBtn.setOnClickListener(mCallback83);
            this.fileTemplateBtn.setOnClickListener(mCallback84);
            this.fileUsbBtn.setOnClickListener(mCallback86);
        }
        if ((dirtyFlags & 0x1bL) != 0) {

            // With showUsb false, including when there is no model, the USB button is disabled but
            // keeps its click listener.
            this.fileUsbBtn.setEnabled(vmLiveModelShowUsb);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // Read once so the null check and the call use the same vm.
        com.zalmelix.module_app.viewModel.file.FileManagerViewModel vm = mVm;



        switch(sourceId) {
            case 4: {
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);

                if (vmJavaLangObjectNull) {


                    // Passes the clicked view and 17, the same value fileUsbBtn's checked state is
                    // compared with; a null vm ignores the click.
                    vm.onCheckChanged(callbackArg_0, 17);
                }
                break;
            }
            case 2: {
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);

                if (vmJavaLangObjectNull) {


                    vm.onCheckChanged(callbackArg_0, 15);
                }
                break;
            }
            case 3: {
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);

                if (vmJavaLangObjectNull) {


                    vm.onCheckChanged(callbackArg_0, 16);
                }
                break;
            }
            case 1: {
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);

                if (vmJavaLangObjectNull) {


                    vm.onCheckChanged(callbackArg_0, 14);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.liveModel
        flag 1 (0x2L): vm
        flag 2 (0x4L): vm.liveModel.settingRdCheckedId
        flag 3 (0x8L): vm.liveModel.showUsb
        flag 4 (0x10L): null
    flag mapping end*/
    //end
}
