/*
 * Binds a settings screen to a SettingViewModel. The screen has a radio group of seven buttons,
 * and each button is checked exactly when the view model's live model reports a settingRdCheckedId
 * equal to that button's fixed number. A click on a button passes that same number to the view
 * model's onCheckChanged. setVm and changes observed on the live model set bits in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits, recomputes every checked
 * state and attaches the click listeners when bit 0x8 is present.
 */
package com.zalmelix.module_app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import com.zalmelix.module_app.R;
import com.zalmelix.module_app.viewModel.setting.SettingModel;

public class FragmentSettingViewBindingImpl extends FragmentSettingViewBinding implements com.zalmelix.module_app.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No other bound layouts are included, so only views that have ids but no binding
        // expressions need fixed slots here.
        sIncludes = null;
        // These two views come after the bound ones: the menu group takes slot 8 and the business
        // container slot 9, out of the 10 slots mapBindings fills.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.set_menu, 8);
        sViewsWithIds.put(R.id.business_setting, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    // listeners
    private final View.OnClickListener mBackupCallback;
    /**
     * Each listener is created once in the constructor and reused on every rebind that attaches
     * listeners.
     */
    private final View.OnClickListener mLogCallback;
    private final View.OnClickListener mAdjustParamsCallback;
    private final View.OnClickListener mLanguageCallback;
    private final View.OnClickListener mAboutCallback;
    private final View.OnClickListener mHotUpdCallback;
    private final View.OnClickListener mUserCallback;

    public FragmentSettingViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the layout once and returns an array of 10 views indexed by slot, with
        // slot 0 holding the root layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentSettingViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable fields this binding can register, matching the single
        // slot 0 used for the live model.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[1]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioGroup) bindings[8]
            , (android.widget.RadioButton) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tags left on the bound views by layout mapping; setRootTag then ties this
        // binding to the root view.
        this.rootLayout.setTag(null);
        this.setAboutBtn.setTag(null);
        this.setAdjustParamsBtn.setTag(null);
        this.setBackupBtn.setTag(null);
        this.setHotUpdBtn.setTag(null);
        this.setLanguageBtn.setTag(null);
        this.setLogBtn.setTag(null);
        this.setUserBtn.setTag(null);
        setRootTag(root);
        // listeners
        this.mBackupCallback = new com.zalmelix.module_app.generated.callback.OnClickListener(this, 7);
        this.mLogCallback = new com.zalmelix.module_app.generated.callback.OnClickListener(this, 5);
        this.mAdjustParamsCallback = new com.zalmelix.module_app.generated.callback.OnClickListener(this, 3);
        this.mLanguageCallback = new com.zalmelix.module_app.generated.callback.OnClickListener(this, 1);
        this.mAboutCallback = new com.zalmelix.module_app.generated.callback.OnClickListener(this, 6);
        this.mHotUpdCallback = new com.zalmelix.module_app.generated.callback.OnClickListener(this, 4);
        this.mUserCallback = new com.zalmelix.module_app.generated.callback.OnClickListener(this, 2);
        // Runs the first pass with bit 0x8 set, so checked states are computed and listeners
        // attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x8 instead of OR-ing it still gives a full pass, because
                // executeBindings recomputes checked states for any bit in 0xf.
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
        // 300 is the id this class uses for vm, the same one setVm reports through
        // notifyPropertyChanged. Any other id is ignored and reported back as false.
        if (300 == variableId) {
            setVm((com.zalmelix.module_app.viewModel.setting.SettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.zalmelix.module_app.viewModel.setting.SettingViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x2 marks the view model as replaced, so the next pass reads its live model and
            // moves the registration in slot 0 to it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(300);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registration this binding makes, given to the live model in
        // executeBindings, so other slots never cause a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmLiveModel((SettingModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmLiveModel(SettingModel VmLiveModel, int fieldId) {
        // fieldId 0 signals a change to the whole object and sets bit 0x1. 241 is the property id
        // this class treats as settingRdCheckedId and sets bit 0x4. Returning false for any other
        // property means it triggers no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 241) {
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
            // Flags are copied and cleared under the lock, so a change arriving while this pass
            // runs sets fresh bits and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int vmLiveModelSettingRdCheckedId = 0;
        boolean viewUser = false;
        com.zalmelix.module_app.viewModel.setting.SettingViewModel vm = mVm;
        boolean viewHotUpd = false;
        boolean viewLog = false;
        boolean viewLanguage = false;
        boolean viewBackup = false;
        boolean viewAbout = false;
        SettingModel vmLiveModel = null;
        boolean viewAdjustParams = false;

        if ((dirtyFlags & 0xfL) != 0) {



                // With no view model the live model stays null and the checked id stays 0, so all
                // seven buttons end up unchecked.
                if (vm != null) {
                    // read vm.liveModel
                    vmLiveModel = vm.getLiveModel();
                }
                // Registering in slot 0 routes later notifications from this live model to
                // onFieldChange. A different object, or null, replaces the previous registration.
                updateRegistration(0, vmLiveModel);


                if (vmLiveModel != null) {
                    // read vm.liveModel.settingRdCheckedId
                    vmLiveModelSettingRdCheckedId = vmLiveModel.getSettingRdCheckedId();
                }


                // each button is checked when its id matches settingRdCheckedId
                viewHotUpd = (vmLiveModelSettingRdCheckedId) == (10);
                // For example, a checked id of 11 makes only viewLog true, while any id outside 7
                // to 13, such as the default 0, leaves all seven false.
                viewLog = (vmLiveModelSettingRdCheckedId) == (11);
                viewAbout = (vmLiveModelSettingRdCheckedId) == (12);
                viewLanguage = (vmLiveModelSettingRdCheckedId) == (7);
                viewAdjustParams = (vmLiveModelSettingRdCheckedId) == (9);
                viewBackup = (vmLiveModelSettingRdCheckedId) == (13);
                viewUser = (vmLiveModelSettingRdCheckedId) == (8);
        }
        // All seven checked states are rewritten on any dirty bit, even when only bit 0x8 was set.
        if ((dirtyFlags & 0xfL) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.setAboutBtn, viewAbout);
            CompoundButtonBindingAdapter.setChecked(this.setAdjustParamsBtn, viewAdjustParams);
            CompoundButtonBindingAdapter.setChecked(this.setBackupBtn, viewBackup);
            CompoundButtonBindingAdapter.setChecked(this.setHotUpdBtn, viewHotUpd);
            CompoundButtonBindingAdapter.setChecked(this.setLanguageBtn, viewLanguage);
            CompoundButtonBindingAdapter.setChecked(this.setLogBtn, viewLog);
            CompoundButtonBindingAdapter.setChecked(this.setUserBtn, viewUser);
        }
        // Only bit 0x8 attaches listeners, and only invalidateAll sets that bit, so setVm and live
        // model changes leave listeners untouched.
        if ((dirtyFlags & 0x8L) != 0) {

            this.setAboutBtn.setOnClickListener(mAboutCallback);
            this.setAdjustParamsBtn.setOnClickListener(mAdjustParamsCallback);
            this.setBackupBtn.setOnClickListener(mBackupCallback);
            this.setHotUpdBtn.setOnClickListener(mHotUpdCallback);
            this.setLanguageBtn.setOnClickListener(mLanguageCallback);
            this.setLogBtn.setOnClickListener(mLogCallback);
            this.setUserBtn.setOnClickListener(mUserCallback);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads mVm once into a local, so a concurrent setVm cannot change it between
        // the null check and the call. With no view model the click is ignored.
        switch(sourceId) {
            // Source 1 is the language button and reports 7, the same number that checks it in
            // executeBindings. The other cases pair up the same way: user 8, adjust params 9, hot
            // update 10, log 11, about 12 and backup 13.
            case 1: {
                // localize variables for thread safety
                // vm
                com.zalmelix.module_app.viewModel.setting.SettingViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {



                    vm.onCheckChanged(callbackArg_0, 7);
                }
                break;
            }
            // The null check and the local read come in the reverse order from case 1, but the
            // result is the same, since only the local copy is tested and used.
            case 2: {
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                com.zalmelix.module_app.viewModel.setting.SettingViewModel vm = mVm;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {



                    vm.onCheckChanged(callbackArg_0, 8);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // vm
                com.zalmelix.module_app.viewModel.setting.SettingViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {



                    vm.onCheckChanged(callbackArg_0, 9);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                com.zalmelix.module_app.viewModel.setting.SettingViewModel vm = mVm;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {



                    vm.onCheckChanged(callbackArg_0, 10);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // vm
                com.zalmelix.module_app.viewModel.setting.SettingViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {



                    vm.onCheckChanged(callbackArg_0, 11);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // vm
                com.zalmelix.module_app.viewModel.setting.SettingViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {



                    vm.onCheckChanged(callbackArg_0, 12);
                }
                break;
            }
            // This is the last source id that is handled; any other id matches no case and the
            // click does nothing.
            case 7: {
                // localize variables for thread safety
                // vm
                com.zalmelix.module_app.viewModel.setting.SettingViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {



                    vm.onCheckChanged(callbackArg_0, 13);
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
        flag 3 (0x8L): null
    flag mapping end*/
}
