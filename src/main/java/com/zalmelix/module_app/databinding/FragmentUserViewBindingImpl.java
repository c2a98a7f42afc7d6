/*
 * Binds a user settings screen to a UserViewModel: it fills 22 view slots, shows values from the
 * vm's live model in checkboxes, radio buttons, text fields and two switchable layouts, and sends
 * edits and clicks back to the vm. Setters and model change events only OR bits into mDirtyFlags
 * and ask for a rebind. executeBindings later takes and clears those bits and updates only the
 * views whose mask overlaps them. Four EditTexts carry watchers that write typed text back into
 * the model, and sixteen click listeners all lead into _internalCallbackOnClick by source id. The
 * included header binding gets the same vm, lifecycle owner and invalidation, and runs at the end
 * of every pass.
 */
package com.zalmelix.module_app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Each OnClickListener in this class is built with this binding and a source id, and
 * _internalCallbackOnClick is the Listener method that takes those ids. A single switch therefore
 * handles every click on the screen.
 */
public class FragmentUserViewBindingImpl extends FragmentUserViewBinding implements com.zalmelix.module_app.generated.callback.OnClickListener.Listener {

    /**
     * Shared by every instance; it tells mapBindings which slot holds an included layout instead
     * of a plain view.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 22 slots cover views at indices 0 to 21. The header layout is included inside the
        // LinearLayout at index 14, and its binding lands at 19. lv is found by id and stored at
        // 20, the grid passed to the base class; 21 is the change-password button.
        sIncludes = new ViewDataBinding.IncludedLayouts(22);
        // Slot 14 owns the include, and index 19 receives its binding object, which the
        // constructor passes to the base class as the header. Changing the header layout name or
        // index here without matching the constructor casts breaks the mapping.
        sIncludes.setIncludes(14, 
            new String[] {"custom_table_user_header"},
            new int[] {19},
            new int[] {com.zalmelix.module_app.R.layout.custom_table_user_header});
        sViewsWithIds = new android.util.SparseIntArray();
        // lv has an id but no binding expression, so mapBindings locates it by this id and not by
        // a binding tag.
        sViewsWithIds.put(com.zalmelix.module_app.R.id.lv, 20);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Text fields 6, 7, 10 and 11 each get a click listener, a text watcher, one-way text and an
     * enabled state from the live model.
     */
    @NonNull
    private final android.widget.EditText mboundView10;
    @NonNull
    private final android.widget.EditText mboundView11;
    @NonNull
    private final android.widget.Button mboundView12;
    @NonNull
    private final android.widget.LinearLayout mboundView14;
    @NonNull
    private final android.widget.Button mboundView15;
    @NonNull
    private final android.widget.Button mboundView16;
    @NonNull
    private final android.widget.Button mboundView17;
    @NonNull
    private final android.widget.Button mboundView18;
    @NonNull
    private final android.widget.Button mboundView21;
    /**
     * Checkbox pairs 4/5 and 8/9 act as never/need choices: the first of a pair is checked when
     * its model time is negative, the second when the time is zero or more.
     */
    @NonNull
    private final android.widget.CheckBox mboundView4;
    @NonNull
    private final android.widget.CheckBox mboundView5;
    @NonNull
    private final android.widget.EditText mboundView6;
    @NonNull
    private final android.widget.EditText mboundView7;
    @NonNull
    private final android.widget.CheckBox mboundView8;
    @NonNull
    private final android.widget.CheckBox mboundView9;
    // listeners
    private final View.OnClickListener mCallback249;
    /**
     * The field numbers run from 246 to 261, and each holds a source id equal to its number minus
     * 245. For example, mCallback257 carries 12, the addUser id.
     */
    private final View.OnClickListener mCallback257;
    private final View.OnClickListener mCallback253;
    private final View.OnClickListener mCallback258;
    private final View.OnClickListener mCallback246;
    private final View.OnClickListener mCallback254;
    private final View.OnClickListener mCallback250;
    private final View.OnClickListener mCallback247;
    private final View.OnClickListener mCallback259;
    private final View.OnClickListener mCallback255;
    private final View.OnClickListener mCallback251;
    private final View.OnClickListener mCallback248;
    private final View.OnClickListener mCallback256;
    private final View.OnClickListener mCallback252;
    private final View.OnClickListener mCallback260;
    private final View.OnClickListener mCallback261;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mboundView10androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Fires when mboundView10's text changes, once the watcher is attached in the 0x400 pass.
        // It reads the current text and stores it as the model's pwd alarm hour string. While vm
        // or its live model is null, the text is not stored anywhere.
        @Override
        public void onChange() {
            // Inverse of vm.getLiveModel().getPwdAlarmHourTime()
            //         is vm.getLiveModel().setPwdAlarmHourTime((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView10);
            // localize variables for thread safety
            // vm
            com.zalmelix.module_app.viewModel.setting.user.UserViewModel vm = mVm;
            // vm.getLiveModel()
            com.zalmelix.module_app.viewModel.setting.user.UserModel vmLiveModel = null;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.getLiveModel() != null
            boolean vmLiveModelJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmLiveModel = vm.getLiveModel();

                vmLiveModelJavaLangObjectNull = (vmLiveModel) != (null);
                if (vmLiveModelJavaLangObjectNull) {




                    // The string is stored as typed, with no parsing or range check, so empty or
                    // non-numeric text reaches the model unchanged.
                    vmLiveModel.setPwdAlarmHourTime(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener mboundView11androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Works like the hour listener, with the same two null guards; the text of field 11 goes
        // to setPwdAlarmMinTime.
        @Override
        public void onChange() {
            // Inverse of vm.getLiveModel().getPwdAlarmMinTime()
            //         is vm.getLiveModel().setPwdAlarmMinTime((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView11);
            // localize variables for thread safety
            // vm
            com.zalmelix.module_app.viewModel.setting.user.UserViewModel vm = mVm;
            // vm.getLiveModel()
            com.zalmelix.module_app.viewModel.setting.user.UserModel vmLiveModel = null;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.getLiveModel() != null
            boolean vmLiveModelJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmLiveModel = vm.getLiveModel();

                vmLiveModelJavaLangObjectNull = (vmLiveModel) != (null);
                if (vmLiveModelJavaLangObjectNull) {




                    vmLiveModel.setPwdAlarmMinTime(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener mboundView6androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Works like the hour listener for field 6; its text goes to setLogoutMinTime only when
        // both vm and its live model exist.
        @Override
        public void onChange() {
            // Inverse of vm.getLiveModel().getLogoutMinTime()
            //         is vm.getLiveModel().setLogoutMinTime((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView6);
            // localize variables for thread safety
            // vm
            com.zalmelix.module_app.viewModel.setting.user.UserViewModel vm = mVm;
            // vm.getLiveModel()
            com.zalmelix.module_app.viewModel.setting.user.UserModel vmLiveModel = null;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.getLiveModel() != null
            boolean vmLiveModelJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmLiveModel = vm.getLiveModel();

                vmLiveModelJavaLangObjectNull = (vmLiveModel) != (null);
                if (vmLiveModelJavaLangObjectNull) {




                    vmLiveModel.setLogoutMinTime(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener mboundView7androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Works like the hour listener for field 7; its text goes to setLogoutSecTime only when
        // both vm and its live model exist.
        @Override
        public void onChange() {
            // Inverse of vm.getLiveModel().getLogoutSecTime()
            //         is vm.getLiveModel().setLogoutSecTime((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView7);
            // localize variables for thread safety
            // vm
            com.zalmelix.module_app.viewModel.setting.user.UserViewModel vm = mVm;
            // vm.getLiveModel()
            com.zalmelix.module_app.viewModel.setting.user.UserModel vmLiveModel = null;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.getLiveModel() != null
            boolean vmLiveModelJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmLiveModel = vm.getLiveModel();

                vmLiveModelJavaLangObjectNull = (vmLiveModel) != (null);
                if (vmLiveModelJavaLangObjectNull) {




                    vmLiveModel.setLogoutSecTime(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public FragmentUserViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills a 22-slot array, using sIncludes and
        // sViewsWithIds to place the header binding at 19 and lv at 20. The private constructor
        // then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragmentUserViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields: 0 for the header binding and 1 for the vm's
        // live model, which is how onFieldChange tells them apart.
        super(bindingComponent, root, 2
            , (android.widget.RadioButton) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[13]
            , (com.zalmelix.module_app.custom.CustomUserGrid) bindings[20]
            , (android.widget.RadioButton) bindings[2]
            , (com.zalmelix.module_app.databinding.CustomTableUserHeaderBinding) bindings[19]
            );
        // mapBindings located these views through their layout tags; each tag is cleared once the
        // view is held in a field.
        this.hotsetBtn.setTag(null);
        this.layout1.setTag(null);
        this.layout2.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.EditText) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.EditText) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.Button) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView14 = (android.widget.LinearLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.Button) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.Button) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.Button) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.Button) bindings[18];
        this.mboundView18.setTag(null);
        // Slot 21 is the change-password button; it maps to source id 16 and so to chgPsw.
        this.mboundView21 = (android.widget.Button) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView4 = (android.widget.CheckBox) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.CheckBox) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.EditText) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.EditText) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.CheckBox) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.CheckBox) bindings[9];
        this.mboundView9.setTag(null);
        this.softUpdateBtn.setTag(null);
        // Links the included header binding to this one, so rebind requests from the header are
        // routed through this binding.
        setContainedBinding(this.tbHeader);
        // Tags the root view with this binding, so the binding can be found again from the view.
        setRootTag(root);
        // listeners
        mCallback249 = new com.zalmelix.module_app.generated.callback.OnClickListener(this, 4);
        mCallback257 = new com.zalmelix.module_app.generated.callback.OnClickListener(this, 12);
        mCallback253 = new com.zalmelix.module_app.generated.callback.OnClickListener(this, 8);
        mCallback258 = new com.zalmelix.module_app.generated.callback.OnClickListener(this, 13);
        mCallback246 = new com.zalmelix.module_app.generated.callback.OnClickListener(this, 1);
        mCallback254 = new com.zalmelix.module_app.generated.callback.OnClickListener(this, 9);
        mCallback250 = new com.zalmelix.module_app.generated.callback.OnClickListener(this, 5);
        mCallback247 = new com.zalmelix.module_app.generated.callback.OnClickListener(this, 2);
        mCallback259 = new com.zalmelix.module_app.generated.callback.OnClickListener(this, 14);
        mCallback255 = new com.zalmelix.module_app.generated.callback.OnClickListener(this, 10);
        mCallback251 = new com.zalmelix.module_app.generated.callback.OnClickListener(this, 6);
        mCallback248 = new com.zalmelix.module_app.generated.callback.OnClickListener(this, 3);
        mCallback256 = new com.zalmelix.module_app.generated.callback.OnClickListener(this, 11);
        mCallback252 = new com.zalmelix.module_app.generated.callback.OnClickListener(this, 7);
        mCallback260 = new com.zalmelix.module_app.generated.callback.OnClickListener(this, 15);
        mCallback261 = new com.zalmelix.module_app.generated.callback.OnClickListener(this, 16);
        // The field initializer's all-ones mDirtyFlags is replaced here by 0x400. That bit is part
        // of every mask in executeBindings, so the first pass sets all view state and attaches
        // every listener and watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x400 already covers every mask, so any earlier bits
                // add nothing.
                mDirtyFlags = 0x400L;
        }
        // The header keeps its own dirty flags, so it must be invalidated separately to be fully
        // redrawn.
        tbHeader.invalidateAll();
        // requestRebind schedules executeBindings instead of running it now, so several changes in
        // a row share one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Uses the same lock as the writers of mDirtyFlags, so the check sees bits set by setters
        // and change events.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending header work counts as well, because executeBindings always finishes by running
        // the header.
        if (tbHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 300 is the only variable id this binding accepts, and it routes to setVm. Any other id
        // leaves all state untouched and returns false, so the caller can see the value was not
        // applied. An object of another type makes the cast throw ClassCastException, while null
        // is accepted and clears vm.
        if (300 == variableId) {
            setVm((com.zalmelix.module_app.viewModel.setting.user.UserViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.zalmelix.module_app.viewModel.setting.user.UserViewModel Vm) {
        // mVm is written outside the lock; readers copy it into a local once per pass, click or
        // text change.
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x4 is in every model mask and in 0x404, so a new vm recomputes all model-driven
            // views and is also handed to the header.
            mDirtyFlags |= 0x4L;
        }
        // Lets observers of this binding, as an Observable, learn that variable 300 changed.
        notifyPropertyChanged(300);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the header observing under the same lifecycle owner as this binding.
        tbHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the header binding and 1 is the live model registered in
        // executeBindings. Returning true tells the base class a rebind is needed; false,
        // including for any other local field id, ignores the change.
        switch (localFieldId) {
            case 0 :
                return onChangeTbHeader((com.zalmelix.module_app.databinding.CustomTableUserHeaderBinding) object, fieldId);
            case 1 :
                return onChangeVmLiveModel((com.zalmelix.module_app.viewModel.setting.user.UserModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTbHeader(com.zalmelix.module_app.databinding.CustomTableUserHeaderBinding TbHeader, int fieldId) {
        // Only the catch-all field id 0 is handled. Its bit 0x1 is in no view mask here, so such a
        // change only reaches executeBindingsOn(tbHeader).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmLiveModel(com.zalmelix.module_app.viewModel.setting.user.UserModel VmLiveModel, int fieldId) {
        // Field id 0 means every property changed. Its bit 0x2 appears in all model masks, so each
        // model-driven view is refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 294) {
            // Each specific id sets one bit that a single inner mask reads: 294 gives 0x8 for the
            // user set type block (0x40e), 153 gives 0x10 for logout time (0x416), 151 gives 0x20
            // for logout minutes (0x426), and 152 gives 0x40 for logout seconds (0x446).
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 153) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 151) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 152) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 193) {
            // Continuing the mapping: 193 gives 0x80 for pwd alarm time (0x486), 191 gives 0x100
            // for the hour text (0x506), and 192 gives 0x200 for the minute text (0x606).
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 191) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 192) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        // Any other field id returns false, so no rebind is requested for it.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a change that arrives during this pass
        // sets fresh bits and gets its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // vm.getLiveModel().getPwdAlarmHourTime()
        java.lang.String vmLiveModelPwdAlarmHourTime = null;
        // vm
        com.zalmelix.module_app.viewModel.setting.user.UserViewModel vm = mVm;
        // vm.getLiveModel().getUserSetType() == 0
        boolean userSetTypeBoolean1 = false;
        // vm.getLiveModel()
        com.zalmelix.module_app.viewModel.setting.user.UserModel vmLiveModel = null;
        // vm.getLiveModel().getLogoutMinTime()
        java.lang.String vmLiveModelLogoutMinTime = null;
        // vm.getLiveModel().getLogoutTime()
        int vmLiveModelLogoutTime = 0;
        // vm.getLiveModel().getPwdAlarmMinTime()
        java.lang.String vmLiveModelPwdAlarmMinTime = null;
        // vm.getLiveModel().getUserSetType()
        int vmLiveModelUserSetType = 0;
        // vm.getLiveModel().getLogoutSecTime()
        java.lang.String vmLiveModelLogoutSecTime = null;
        // vm.getLiveModel().getUserSetType() == 1
        boolean userSetTypeBoolean = false;
        // !(vm.getLiveModel().getPwdAlarmTime() < 0)
        boolean vmLiveModelPwdAlarmTimeNotLessThanZero = false;
        // vm.getLiveModel().getPwdAlarmTime()
        int vmLiveModelPwdAlarmTime = 0;
        int muserSetHotsetViewVISIBLEViewGONE = 0;
        // vm.getLiveModel().getLogoutTime() < 0
        boolean vmLiveModelLogoutTimeLessThanZero = false;
        // vm.getLiveModel().getPwdAlarmTime() < 0
        boolean vmLiveModelPwdAlarmTimeLessThanZero = false;
        int userSetTypeViewVISIBLEViewGONE = 0;
        // !(vm.getLiveModel().getLogoutTime() < 0)
        boolean vmLiveModelLogoutTimeNotLessThanZero = false;

        // 0x7fe covers every bit from 0x2 to 0x400, so this block runs for anything except a
        // header-only change (0x1). With vm or its live model null, the locals keep their
        // defaults: null texts, user set type 0 and both times 0.
        if ((dirtyFlags & 0x7feL) != 0) {



                if (vm != null) {
                    // read vm.getLiveModel()
                    vmLiveModel = vm.getLiveModel();
                }


                // Registering as local field 1 switches observation to the current live model, or
                // stops it when the model is null. onChangeVmLiveModel therefore only hears from
                // the model being shown.
                updateRegistration(1, vmLiveModel);


                // Each inner block reads its getter when its mask hits: on 0x2 (model replaced or
                // all changed), 0x4 (vm set), 0x400 (invalidateAll), or that getter's own bit. A
                // change to one property therefore skips the other getters.
                if ((dirtyFlags & 0x506L) != 0) {

                        if (vmLiveModel != null) {
                            // read vm.getLiveModel().getPwdAlarmHourTime()
                            vmLiveModelPwdAlarmHourTime = vmLiveModel.getPwdAlarmHourTime();
                        }
                }
                if ((dirtyFlags & 0x426L) != 0) {

                        if (vmLiveModel != null) {
                            // read vm.getLiveModel().getLogoutMinTime()
                            vmLiveModelLogoutMinTime = vmLiveModel.getLogoutMinTime();
                        }
                }
                // Example: a getPwdAlarmTime() of -1 makes LessThanZero true, so mboundView8 is
                // checked, mboundView9 is unchecked and both alarm text fields are disabled. A
                // value of 0 or more does the reverse and enables them.
                if ((dirtyFlags & 0x486L) != 0) {


                        // read vm.getLiveModel().getPwdAlarmTime()
                        vmLiveModelPwdAlarmTime = ((vmLiveModel) != (null)) ? (vmLiveModel.getPwdAlarmTime()) : (0);


                        // read vm.getLiveModel().getPwdAlarmTime() < 0
                        vmLiveModelPwdAlarmTimeLessThanZero = (vmLiveModelPwdAlarmTime) < (0);
                        // These extra bits go only into the local copy of the flags; mDirtyFlags
                        // is not touched by them.
                        if((dirtyFlags & 0x486L) != 0) {
                            if(vmLiveModelPwdAlarmTimeLessThanZero) {
                                    dirtyFlags |= 0x4000L;
                                    dirtyFlags |= 0x10000L;
                            }
                            else {
                                    dirtyFlags |= 0x2000L;
                                    dirtyFlags |= 0x8000L;
                            }
                        }
                    // read !(vm.getLiveModel().getPwdAlarmTime() < 0)
                    vmLiveModelPwdAlarmTimeNotLessThanZero = !(vmLiveModelPwdAlarmTimeLessThanZero);
                }
                // Type 0 checks hotsetBtn and shows layout1, and type 1 checks softUpdateBtn and
                // shows layout2. Any other value, such as 2, unchecks both buttons and hides both
                // layouts with GONE. A null model leaves the type at 0, so layout1 shows.
                if ((dirtyFlags & 0x40eL) != 0) {

                        if (vmLiveModel != null) {
                            // read vm.getLiveModel().getUserSetType()
                            vmLiveModelUserSetType = vmLiveModel.getUserSetType();
                        }


                        // read vm.getLiveModel().getUserSetType() == 1
                        userSetTypeBoolean = (vmLiveModelUserSetType) == (1);
                        // read vm.getLiveModel().getUserSetType() == 0
                        userSetTypeBoolean1 = (vmLiveModelUserSetType) == (0);
                        if((dirtyFlags & 0x40eL) != 0) {
                            if(userSetTypeBoolean1) {
                                    dirtyFlags |= 0x40000L;
                            }
                            else {
                                    dirtyFlags |= 0x20000L;
                            }
                        }
                        if((dirtyFlags & 0x40eL) != 0) {
                            if(userSetTypeBoolean) {
                                    dirtyFlags |= 0x100000L;
                            }
                            else {
                                    dirtyFlags |= 0x80000L;
                            }
                        }

                        // read vm.getLiveModel().getUserSetType() == 0 ? View.VISIBLE : View.GONE
                        userSetTypeViewVISIBLEViewGONE = ((userSetTypeBoolean1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        // read vm.getLiveModel().getUserSetType() == 1 ? View.VISIBLE : View.GONE
                        muserSetHotsetViewVISIBLEViewGONE = ((userSetTypeBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                if ((dirtyFlags & 0x446L) != 0) {

                        if (vmLiveModel != null) {
                            // read vm.getLiveModel().getLogoutSecTime()
                            vmLiveModelLogoutSecTime = vmLiveModel.getLogoutSecTime();
                        }
                }
                // Example: a logout time of -5 checks mboundView4, unchecks mboundView5 and
                // disables the minute and second fields 6 and 7. With a null model the time stays
                // 0, so box 5 is checked and both fields are enabled.
                if ((dirtyFlags & 0x416L) != 0) {


                        // read vm.getLiveModel().getLogoutTime()
                        vmLiveModelLogoutTime = ((vmLiveModel) != (null)) ? (vmLiveModel.getLogoutTime()) : (0);


                        // read vm.getLiveModel().getLogoutTime() < 0
                        vmLiveModelLogoutTimeLessThanZero = (vmLiveModelLogoutTime) < (0);
                        if((dirtyFlags & 0x416L) != 0) {
                            if(vmLiveModelLogoutTimeLessThanZero) {
                                    dirtyFlags |= 0x1000L;
                                    dirtyFlags |= 0x400000L;
                            }
                            else {
                                    dirtyFlags |= 0x800L;
                                    dirtyFlags |= 0x200000L;
                            }
                        }
                    // read !(vm.getLiveModel().getLogoutTime() < 0)
                    vmLiveModelLogoutTimeNotLessThanZero = !(vmLiveModelLogoutTimeLessThanZero);
                }
                if ((dirtyFlags & 0x606L) != 0) {

                        if (vmLiveModel != null) {
                            // read vm.getLiveModel().getPwdAlarmMinTime()
                            vmLiveModelPwdAlarmMinTime = vmLiveModel.getPwdAlarmMinTime();
                        }
                }
        }

        // The radio buttons and the layouts change under the same mask, so the checked button and
        // the visible layout are set from one type value.
        if ((dirtyFlags & 0x40eL) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.hotsetBtn, userSetTypeBoolean1);
            this.layout1.setVisibility(userSetTypeViewVISIBLEViewGONE);
            this.layout2.setVisibility(muserSetHotsetViewVISIBLEViewGONE);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.softUpdateBtn, userSetTypeBoolean);
        }
        // Listeners and watchers are attached only on the 0x400 pass from invalidateAll. Because
        // they read mVm when they fire, a later setVm needs no reattachment.
        if ((dirtyFlags & 0x400L) != 0) {

            this.hotsetBtn.setOnClickListener(mCallback246);
            this.mboundView10.setOnClickListener(mCallback254);
            // With the before, on and after callbacks all null, only the inverse listener remains,
            // so each edit of field 10 goes to setPwdAlarmHourTime.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView10, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView10androidTextAttrChanged);
            this.mboundView11.setOnClickListener(mCallback255);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView11, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView11androidTextAttrChanged);
            this.mboundView12.setOnClickListener(mCallback256);
            this.mboundView15.setOnClickListener(mCallback257);
            this.mboundView16.setOnClickListener(mCallback258);
            this.mboundView17.setOnClickListener(mCallback259);
            this.mboundView18.setOnClickListener(mCallback260);
            this.mboundView21.setOnClickListener(mCallback261);
            this.mboundView4.setOnClickListener(mCallback248);
            this.mboundView5.setOnClickListener(mCallback249);
            // Like fields 10 and 11, fields 6 and 7 get both a click listener and a watcher:
            // clicks reach onNumberClick, and edits reach the model setters.
            this.mboundView6.setOnClickListener(mCallback250);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView6, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView6androidTextAttrChanged);
            this.mboundView7.setOnClickListener(mCallback251);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView7, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView7androidTextAttrChanged);
            this.mboundView8.setOnClickListener(mCallback252);
            this.mboundView9.setOnClickListener(mCallback253);
            this.softUpdateBtn.setOnClickListener(mCallback247);
        }
        // The enabled state of fields 10 and 11 and the checks of boxes 8 and 9 all come from the
        // one sign test on the alarm time, so they always match.
        if ((dirtyFlags & 0x486L) != 0) {

                this.mboundView10.setEnabled(vmLiveModelPwdAlarmTimeNotLessThanZero);
                this.mboundView11.setEnabled(vmLiveModelPwdAlarmTimeNotLessThanZero);
                androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView8, vmLiveModelPwdAlarmTimeLessThanZero);
                androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView9, vmLiveModelPwdAlarmTimeNotLessThanZero);
        }
        // Hour and minute texts have separate bits (0x100 and 0x200), so a change to one property
        // does not rewrite the other field.
        if ((dirtyFlags & 0x506L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, vmLiveModelPwdAlarmHourTime);
        }
        if ((dirtyFlags & 0x606L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, vmLiveModelPwdAlarmMinTime);
        }
        if ((dirtyFlags & 0x416L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView4, vmLiveModelLogoutTimeLessThanZero);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView5, vmLiveModelLogoutTimeNotLessThanZero);
            this.mboundView6.setEnabled(vmLiveModelLogoutTimeNotLessThanZero);
            this.mboundView7.setEnabled(vmLiveModelLogoutTimeNotLessThanZero);
        }
        if ((dirtyFlags & 0x426L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, vmLiveModelLogoutMinTime);
        }
        if ((dirtyFlags & 0x446L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, vmLiveModelLogoutSecTime);
        }
        // The header gets the vm whenever vm is set or everything is invalidated, but not on
        // changes that only touch the live model.
        if ((dirtyFlags & 0x404L) != 0) {

            this.tbHeader.setVm(vm);
        }
        // Runs any pending header bindings at the end of every pass; this is how a header-only
        // change flagged with 0x1 reaches the screen.
        executeBindingsOn(tbHeader);
    }

    /**
     * mVm is looked up on each click, so clicks follow the current vm; with no vm every click is
     * ignored. Source id to view: 1 hotsetBtn, 2 softUpdateBtn, 3/4 mboundView4/5, 5/6
     * mboundView6/7, 7/8 mboundView8/9, 9/10 mboundView10/11, 11 mboundView12, 12 to 15
     * mboundView15 to 18, 16 mboundView21. Ids outside 1 to 16 match no case and do nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // vm
        com.zalmelix.module_app.viewModel.setting.user.UserViewModel vm = mVm;



        // The never/need pairs match the checkbox states: id 3 calls neverLogout and id 4 calls
        // needLogout for boxes 4 and 5, and id 7 calls neverPwdAlarm and id 8 calls needPwdAlarm
        // for boxes 8 and 9.
        switch(sourceId) {
            case 4: {
                // vm
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    // vm.needLogout()
                    vm.needLogout();
                }
                break;
            }
            // Ids 11 to 16 cover the action buttons, in this order: save, addUser, initPsw,
            // delUser, transerAdmin and chgPsw.
            case 12: {
                // vm
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    // vm.addUser()
                    vm.addUser();
                }
                break;
            }
            case 8: {
                // vm
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    // vm.needPwdAlarm()
                    vm.needPwdAlarm();
                }
                break;
            }
            case 13: {
                // vm
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    // vm.initPsw()
                    vm.initPsw();
                }
                break;
            }
            // Ids 1 and 2 belong to the radio buttons: clickUserDuration for hotsetBtn and
            // clickUserMange for softUpdateBtn. The checked state shown after a pass comes from
            // getUserSetType, not from the click itself.
            case 1: {
                // vm
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    // vm.clickUserDuration()
                    vm.clickUserDuration();
                }
                break;
            }
            // Ids 5, 6, 9 and 10 all call onNumberClick with the clicked view, so the vm has to
            // tell the four text fields apart by that argument.
            case 9: {
                // vm
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    // vm.onNumberClick(view)
                    vm.onNumberClick(callbackArg_0);
                }
                break;
            }
            case 5: {
                // vm
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    // vm.onNumberClick(view)
                    vm.onNumberClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // vm
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    // vm.clickUserMange()
                    vm.clickUserMange();
                }
                break;
            }
            case 14: {
                // vm
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    // vm.delUser()
                    vm.delUser();
                }
                break;
            }
            case 6: {
                // vm
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    // vm.onNumberClick(view)
                    vm.onNumberClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // vm
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    // vm.neverLogout()
                    vm.neverLogout();
                }
                break;
            }
            case 11: {
                // vm
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    // vm.save()
                    vm.save();
                }
                break;
            }
            case 7: {
                // vm
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    // vm.neverPwdAlarm()
                    vm.neverPwdAlarm();
                }
                break;
            }
            case 10: {
                // vm
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    // vm.onNumberClick(view)
                    vm.onNumberClick(callbackArg_0);
                }
                break;
            }
            case 15: {
                // vm
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    // vm.transerAdmin()
                    vm.transerAdmin();
                }
                break;
            }
            case 16: {
                // vm
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    // vm.chgPsw()
                    vm.chgPsw();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
