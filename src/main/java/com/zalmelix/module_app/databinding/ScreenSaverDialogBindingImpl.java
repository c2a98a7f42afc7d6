/*
 * Binds a login-style dialog to a ScreenSaverViewModel: a drop-down user name field, a password
 * field with an icon, a remember checkbox and a login button mirror the loginModel reached through
 * vm.liveModel.loginModel. executeBindings writes that model's userName, dropItems, passWord and
 * remember into the views, and three inverse listeners copy edits back through the model's
 * setters. Slot 1 observes liveModel and slot 0 observes loginModel, setting bits in mDirtyFlags
 * that decide which views a pass rewrites. Item selection, the password icon and the login button
 * call dropItemSelect, clearPwd and login.
 */
package com.zalmelix.module_app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalmelix.module_app.R;

/**
 * Implements one listener interface per callback kind; each interface has exactly one callback
 * object, so the three _internalCallback methods ignore sourceId.
 */
public class ScreenSaverDialogBindingImpl extends ScreenSaverDialogBinding implements com.zalmelix.module_app.generated.callback.OnItemSelect.Listener, com.zalmelix.module_app.generated.callback.OnClickListener.Listener, com.zalmelix.module_app.generated.callback.OnIconClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The header and the four fm_ rows take slots 5 to 9 of the bindings array, after slots 0
        // to 4 that the constructor reads for the root, user name field, password field, checkbox
        // and login button.
        sViewsWithIds.put(R.id.header, 5);
        sViewsWithIds.put(R.id.fm_userName, 6);
        sViewsWithIds.put(R.id.fm_password, 7);
        sViewsWithIds.put(R.id.fm_remember, 8);
        sViewsWithIds.put(R.id.fm_login, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final com.zalmelix.module_app.viewModel.DropItem.OnItemSelect mCallback30;
    private final android.view.View.OnClickListener mCallback32;
    /**
     * Source ids 1, 2 and 3 go to the item, icon and click callbacks; they are distinct but the
     * handlers do not branch on them.
     */
    private final com.zalmelix.module_app.custom.CustomEditText.OnIconClickListener mCallback31;

    public ScreenSaverDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ScreenSaverDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots, matching cases 0 and 1 in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.CheckBox) bindings[3]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.Button) bindings[4]
            , (com.zalmelix.module_app.custom.CustomEditText) bindings[2]
            , (com.zalmelix.module_app.custom.CustomDropEditText) bindings[1]
            );
        this.ckRemember.setTag(null);
        this.login.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.password.setTag(null);
        this.username.setTag(null);
        setRootTag(root);
        // listeners
        mCallback30 = new com.zalmelix.module_app.generated.callback.OnItemSelect(this, 1);
        mCallback32 = new com.zalmelix.module_app.generated.callback.OnClickListener(this, 3);
        mCallback31 = new com.zalmelix.module_app.generated.callback.OnIconClickListener(this, 2);
        // Called last so the inverse-listener fields and callbacks exist before the first
        // executeBindings pass installs them.
        invalidateAll();
    }

    /**
     * Leaves only bit 0x80; every mask in executeBindings contains 0x80, so the next pass reads
     * all values, sets every view and attaches the listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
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

    /**
     * Only variable id 300 is accepted and passed to setVm; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (300 == variableId) {
            setVm((com.zalmelix.module_app.viewModel.screen.ScreenSaverViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.zalmelix.module_app.viewModel.screen.ScreenSaverViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x4 is in all four value masks (0xa7, 0x97, 0x8f, 0xc7), so a new view model
            // refreshes every view.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(300);
        super.requestRebind();
    }

    /**
     * Slot 0 carries loginModel changes and slot 1 liveModel changes, matching the two
     * updateRegistration calls in executeBindings.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmLiveModelLoginModel((com.zalmelix.module_app.viewModel.login.LoginModel) object, fieldId);
            case 1 :
                return onChangeVmLiveModel((com.zalmelix.module_app.viewModel.screen.ScreenSaverModel) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 marks the whole loginModel (0x1); 293, 86, 175 and 206 mark userName, dropItems,
     * passWord and remember (0x8 to 0x40 in the flag mapping). Unknown ids return false and
     * request no rebind.
     */
    private boolean onChangeVmLiveModelLoginModel(com.zalmelix.module_app.viewModel.login.LoginModel VmLiveModelLoginModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 293) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 86) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 175) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 206) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field id 0 sets 0x2, while field id 149 sets 0x1, the loginModel bit, so the next pass calls
     * getLoginModel again and moves slot 0 to whatever it now returns.
     */
    private boolean onChangeVmLiveModel(com.zalmelix.module_app.viewModel.screen.ScreenSaverModel VmLiveModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 149) {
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
        // Copy and clear under the lock, so bits set while this pass runs wait for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String VmLiveModelLoginModelUserName = null;
        com.zalmelix.module_app.viewModel.screen.ScreenSaverViewModel Vm = mVm;
        boolean VmLiveModelLoginModelRemember = false;
        java.lang.String VmLiveModelLoginModelPassWord = null;
        com.zalmelix.module_app.viewModel.login.LoginModel VmLiveModelLoginModel = null;
        java.util.List<com.zalmelix.module_app.viewModel.DropItem> VmLiveModelLoginModelDropItems = null;
        com.zalmelix.module_app.viewModel.screen.ScreenSaverModel VmLiveModel = null;

        // Any bit triggers the read chain, run outer to inner because loginModel is only reachable
        // through liveModel; a null at either level leaves the strings and item list null and
        // remember false.
        if ((dirtyFlags & 0xffL) != 0) {



                // read Vm.liveModel
                VmLiveModel = (Vm != null) ? Vm.getLiveModel() : null;

                // Slot 1 follows the current liveModel, so a replaced liveModel stops reporting
                // here.
                updateRegistration(1, VmLiveModel);


                // read Vm.liveModel.loginModel
                VmLiveModelLoginModel = (VmLiveModel != null) ? VmLiveModel.getLoginModel() : null;

                // Slot 0 follows the loginModel just read, so swapping the loginModel inside
                // liveModel moves observation to the new object.
                updateRegistration(0, VmLiveModelLoginModel);


                // Each value is read only when its mask hits. Example: a passWord change alone
                // gives 0x20; 0x20 & 0xa7 is 0x20, so the password is read and set, while 0x97,
                // 0x8f and 0xc7 give 0, leaving user name, items and checkbox alone.
                if (((dirtyFlags & 0xa7L) != 0) && VmLiveModelLoginModel != null) {
                    // read Vm.liveModel.loginModel.passWord
                    VmLiveModelLoginModelPassWord = VmLiveModelLoginModel.getPassWord();
                }
                if (((dirtyFlags & 0x97L) != 0) && VmLiveModelLoginModel != null) {
                    // read Vm.liveModel.loginModel.dropItems
                    VmLiveModelLoginModelDropItems = VmLiveModelLoginModel.getDropItems();
                }
                if (((dirtyFlags & 0x8fL) != 0) && VmLiveModelLoginModel != null) {
                    // read Vm.liveModel.loginModel.userName
                    VmLiveModelLoginModelUserName = VmLiveModelLoginModel.getUserName();
                }
                // remember keeps its false default when loginModel is null, so the checkbox is
                // then unchecked rather than left as it was.
                if (((dirtyFlags & 0xc7L) != 0) && VmLiveModelLoginModel != null) {
                    // read Vm.liveModel.loginModel.remember
                    VmLiveModelLoginModelRemember = VmLiveModelLoginModel.isRemember();
                }
        }
        // batch finished
        if ((dirtyFlags & 0xc7L) != 0) {
            // api target 1

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.ckRemember, VmLiveModelLoginModelRemember);
        }
        // Runs only on passes carrying bit 0x80 from invalidateAll, so listeners are attached once
        // per invalidation, not on every field change.
        if ((dirtyFlags & 0x80L) != 0) {
            // api target 1

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.ckRemember, (android.widget.CompoundButton.OnCheckedChangeListener)null, ckRememberandroidCheckedAttrChanged);
            this.login.setOnClickListener(mCallback32);
            // The icon click on the password field ends in Vm.clearPwd through mCallback31.
            this.password.setOnIconClickListener(mCallback31);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.password, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordandroidTextAttrChanged);
            // Choosing a drop-down item reaches Vm.dropItemSelect; typing in the same field
            // reaches usernamevalueAttrChanged through CustomDropEditText.setTextWatcher.
            this.username.setDropItemSelect(mCallback30);
            com.zalmelix.module_app.custom.CustomDropEditText.setTextWatcher(this.username, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, usernamevalueAttrChanged);
        }
        // The password is written with CustomEditText.setValue rather than
        // TextViewBindingAdapter.setText.
        if ((dirtyFlags & 0xa7L) != 0) {
            // api target 1

            com.zalmelix.module_app.custom.CustomEditText.setValue(this.password, VmLiveModelLoginModelPassWord);
        }
        if ((dirtyFlags & 0x8fL) != 0) {
            // api target 1

            com.zalmelix.module_app.custom.CustomDropEditText.setValue(this.username, VmLiveModelLoginModelUserName);
        }
        // The drop-down list is rebound on dropItems changes (0x10) and on changes to Vm,
        // liveModel or loginModel, independent of the user name text.
        if ((dirtyFlags & 0x97L) != 0) {
            // api target 1

            com.zalmelix.module_app.custom.CustomDropEditText.setDropItems(this.username, VmLiveModelLoginModelDropItems);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnSelectItem(int sourceId , com.zalmelix.module_app.viewModel.DropItem callbackArg_0) {
        // localize variables for thread safety
        // Vm != null
        boolean VmJavaLangObjectNull = false;
        // Vm
        com.zalmelix.module_app.viewModel.screen.ScreenSaverViewModel Vm = mVm;



        // Vm != null
        VmJavaLangObjectNull = (Vm) != (null);
        // A null view model makes the selection a no-op; the selected DropItem is passed on
        // unchanged.
        if (VmJavaLangObjectNull) {




            Vm.dropItemSelect(callbackArg_0);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // Vm != null
        boolean VmJavaLangObjectNull = false;
        // Vm
        com.zalmelix.module_app.viewModel.screen.ScreenSaverViewModel Vm = mVm;



        // Vm != null
        VmJavaLangObjectNull = (Vm) != (null);
        if (VmJavaLangObjectNull) {




            // Login button click; ignored while no view model is bound.
            Vm.login();
        }
    }
    @Override
    public final void _internalCallbackOnIconClickListener(int sourceId , com.zalmelix.module_app.custom.CustomEditText callbackArg_0, int callbackArg_1) {
        // localize variables for thread safety
        // Vm != null
        boolean VmJavaLangObjectNull = false;
        // Vm
        com.zalmelix.module_app.viewModel.screen.ScreenSaverViewModel Vm = mVm;



        // Vm != null
        VmJavaLangObjectNull = (Vm) != (null);
        if (VmJavaLangObjectNull) {




            // Clears through the view model, not the view; the CustomEditText and int passed with
            // the icon click are not used.
            Vm.clearPwd();
        }
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener ckRememberandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Copies the checkbox state into loginModel.setRemember, walking Vm, liveModel and
        // loginModel with a null check at each level; any null drops the change and the checkbox
        // keeps its state.
        @Override
        public void onChange() {
            // Inverse of VmLiveModelLoginModelRemember
            //         is VmLiveModelLoginModel.setRemember((boolean) callbackArg_0)
            // localize variables for thread safety
            // Vm.liveModel != null
            boolean VmLiveModelJavaLangObjectNull = false;
            // Vm.liveModel.loginModel
            com.zalmelix.module_app.viewModel.login.LoginModel VmLiveModelLoginModel1 = null;
            // Vm
            com.zalmelix.module_app.viewModel.screen.ScreenSaverViewModel Vm = mVm;
            // Vm.liveModel.loginModel != null
            boolean VmLiveModelLoginModelJavaLangObjectNull = false;
            // Vm.liveModel
            com.zalmelix.module_app.viewModel.screen.ScreenSaverModel VmLiveModel = null;
            // Vm != null
            boolean VmJavaLangObjectNull = false;



            // Vm.liveModel.loginModel.setRemember(((boolean) callbackArg_0))
            boolean callbackArg_0 = ckRemember.isChecked();
            // Vm != null
            VmJavaLangObjectNull = (Vm) != (null);
            if (VmJavaLangObjectNull) {






                // Vm.liveModel
                VmLiveModel = Vm.getLiveModel();

                // Vm.liveModel != null
                VmLiveModelJavaLangObjectNull = (VmLiveModel) != (null);
                if (VmLiveModelJavaLangObjectNull) {




                    // Vm.liveModel.loginModel
                    VmLiveModelLoginModel1 = VmLiveModel.getLoginModel();

                    // Vm.liveModel.loginModel != null
                    VmLiveModelLoginModelJavaLangObjectNull = (VmLiveModelLoginModel1) != (null);
                    if (VmLiveModelLoginModelJavaLangObjectNull) {




                        VmLiveModelLoginModel1.setRemember(((boolean) callbackArg_0));
                    }
                }
            }
        }
    };
    /**
     * Same walk for the password field, reading its text with TextViewBindingAdapter.getTextString
     * and passing it to setPassWord.
     */
    private androidx.databinding.InverseBindingListener passwordandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of VmLiveModelLoginModelPassWord
            //         is VmLiveModelLoginModel.setPassWord((java.lang.String) callbackArg_0)
            // localize variables for thread safety
            // VmLiveModel
            com.zalmelix.module_app.viewModel.screen.ScreenSaverModel VmLiveModel = null;
            // Vm.liveModel != null
            boolean VmLiveModelJavaLangObjectNull = false;
            // Vm != null
            boolean VmJavaLangObjectNull = false;
            // Vm.liveModel.loginModel != null
            boolean VmLiveModelLoginModelJavaLangObjectNull = false;
            // Vm
            com.zalmelix.module_app.viewModel.screen.ScreenSaverViewModel Vm = mVm;
            // Vm.liveModel.loginModel
            com.zalmelix.module_app.viewModel.login.LoginModel VmLiveModelLoginModel = null;
            // Vm.liveModel.loginModel.setPassWord(((java.lang.String) callbackArg_0))
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(password);



            // Vm != null
            VmJavaLangObjectNull = (Vm) != (null);
            if (VmJavaLangObjectNull) {






                // Vm.liveModel
                VmLiveModel = Vm.getLiveModel();

                // Vm.liveModel != null
                VmLiveModelJavaLangObjectNull = (VmLiveModel) != (null);
                if (VmLiveModelJavaLangObjectNull) {




                    // Vm.liveModel.loginModel
                    VmLiveModelLoginModel = VmLiveModel.getLoginModel();

                    // Vm.liveModel.loginModel != null
                    VmLiveModelLoginModelJavaLangObjectNull = (VmLiveModelLoginModel) != (null);
                    if (VmLiveModelLoginModelJavaLangObjectNull) {




                        VmLiveModelLoginModel.setPassWord(((java.lang.String) callbackArg_0));
                    }
                }
            }
        }
    };
    /**
     * Same walk for the user name field, but the text comes from CustomDropEditText.getValue, the
     * counterpart of the setValue used in executeBindings; it is read before the null checks, so
     * it is fetched even when the change is then dropped.
     */
    private androidx.databinding.InverseBindingListener usernamevalueAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of VmLiveModelLoginModelUserName
            //         is VmLiveModelLoginModel.setUserName((java.lang.String) callbackArg_0)
            // localize variables for thread safety
            // Vm.liveModel.loginModel != null
            boolean VmLiveModelLoginModelJavaLangObjectNull = false;
            // Vm.liveModel != null
            boolean VmLiveModelJavaLangObjectNull = false;
            // Vm.liveModel
            com.zalmelix.module_app.viewModel.screen.ScreenSaverModel VmLiveModel = null;
            // Vm
            com.zalmelix.module_app.viewModel.screen.ScreenSaverViewModel Vm = mVm;
            // callbackArg_0
            java.lang.String callbackArg_0 = com.zalmelix.module_app.custom.CustomDropEditText.getValue(username);
            // Vm.liveModel.loginModel
            com.zalmelix.module_app.viewModel.login.LoginModel VmLiveModelLoginModel1 = null;
            // Vm != null
            boolean VmJavaLangObjectNull = false;



            // Vm.liveModel.loginModel.setUserName(((java.lang.String) callbackArg_0))
            // Vm != null
            VmJavaLangObjectNull = (Vm) != (null);
            if (VmJavaLangObjectNull) {






                // Vm.liveModel
                VmLiveModel = Vm.getLiveModel();

                // Vm.liveModel != null
                VmLiveModelJavaLangObjectNull = (VmLiveModel) != (null);
                if (VmLiveModelJavaLangObjectNull) {




                    // Vm.liveModel.loginModel
                    VmLiveModelLoginModel1 = VmLiveModel.getLoginModel();

                    // Vm.liveModel.loginModel != null
                    VmLiveModelLoginModelJavaLangObjectNull = (VmLiveModelLoginModel1) != (null);
                    if (VmLiveModelLoginModelJavaLangObjectNull) {




                        // If loginModel then reports the userName field, bit 0x8 triggers
                        // CustomDropEditText.setValue with the text just entered.
                        VmLiveModelLoginModel1.setUserName(((java.lang.String) callbackArg_0));
                    }
                }
            }
        }
    };
// dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Vm.liveModel.loginModel
        flag 1 (0x2L): Vm.liveModel
        flag 2 (0x4L): Vm
        flag 3 (0x8L): Vm.liveModel.loginModel.userName
        flag 4 (0x10L): Vm.liveModel.loginModel.dropItems
        flag 5 (0x20L): Vm.liveModel.loginModel.passWord
        flag 6 (0x40L): Vm.liveModel.loginModel.remember
        flag 7 (0x80L): null
    flag mapping end*/
    //end
}
