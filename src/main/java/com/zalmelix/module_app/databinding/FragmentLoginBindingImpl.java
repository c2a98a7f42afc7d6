/*
 * Binds the login layout to a LoginViewModel in both directions. A change to the vm, or to
 * liveModel's dropItems, userName, passWord or remember, sets its own bit in mDirtyFlags.
 * executeBindings then uses per-property masks to reread only the affected values and push them
 * into the username drop field, the password field and the remember checkbox. In the other
 * direction, edits to those three views run inverse listeners that write the new value back into
 * vm.liveModel. Clicks, drop-item choices and the password icon arrive through numbered callbacks
 * that forward to the vm, and every listener is installed on the pass after invalidateAll, which
 * the constructor calls.
 */
package com.zalmelix.module_app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalmelix.module_app.R;
import com.zalmelix.module_app.custom.CustomEditText;
import com.zalmelix.module_app.generated.callback.OnClickListener;
import com.zalmelix.module_app.generated.callback.OnIconClickListener;
import com.zalmelix.module_app.generated.callback.OnItemSelect;
import com.zalmelix.module_app.viewModel.DropItem;

public class FragmentLoginBindingImpl extends FragmentLoginBinding implements com.zalmelix.module_app.generated.callback.OnClickListener.Listener, com.zalmelix.module_app.generated.callback.OnItemSelect.Listener, com.zalmelix.module_app.generated.callback.OnIconClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts. The five id-only views fill slots 6 to 10 of the
        // eleven-slot array.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.header, 6);
        sViewsWithIds.put(R.id.fm_userName, 7);
        sViewsWithIds.put(R.id.fm_password, 8);
        sViewsWithIds.put(R.id.fm_remember, 9);
        sViewsWithIds.put(R.id.fm_login, 10);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Tagged image whose clicks go to mCallback14, source id 1, which ends in vm.shutdown().
     */
    @NonNull
    private final android.widget.ImageView mboundView1;
    // listeners
    private final View.OnClickListener mCallback17;
    private final DropItem.OnItemSelect mCallback15;
    private final CustomEditText.OnIconClickListener mCallback16;
    /**
     * Source ids are 1 for the image click, 2 for a drop-item choice on username, 3 for the
     * password icon and 4 for the login button. The _internalCallback methods branch on these ids.
     */
    private final View.OnClickListener mCallback14;

    public FragmentLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills eleven slots: 0 to 5 are the tagged views, and 6 to 10 are the id-only
        // views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observed local field, and slot 0 holds vm.liveModel.
        super(bindingComponent, root, 1
            , (android.widget.CheckBox) bindings[4]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.Button) bindings[5]
            , (com.zalmelix.module_app.custom.CustomEditText) bindings[3]
            , (com.zalmelix.module_app.custom.CustomDropEditText) bindings[2]
            );
        // Clears the tags that mapBindings used to find these bound views.
        this.ckRemember.setTag(null);
        this.login.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.password.setTag(null);
        this.username.setTag(null);
        setRootTag(root);
        // listeners
        mCallback17 = new OnClickListener(this, 4);
        mCallback15 = new OnItemSelect(this, 2);
        mCallback16 = new OnIconClickListener(this, 3);
        mCallback14 = new OnClickListener(this, 1);
        // Swaps the all-ones starting flags for 0x40 and schedules the first pass, which installs
        // every listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is part of all four property masks (0x47, 0x4b, 0x53, 0x63). A full refresh
                // therefore rereads every property and also reinstalls the listeners.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There are no included bindings, so pending work means only a non-zero flag word.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 300 is handled. Other ids change nothing and return false, and a value
        // of the wrong type with id 300 throws ClassCastException.
        boolean variableSet = true;
        // 300: vm
        if (300 == variableId) {
            setVm((com.zalmelix.module_app.viewModel.login.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.zalmelix.module_app.viewModel.login.LoginViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x2 is in every property mask, so a new vm makes the next pass reread all four
            // liveModel properties. The listeners are not reinstalled by this bit.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(300);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0, registered in executeBindings for vm.liveModel, is the only observed field.
        switch (localFieldId) {
            case 0 :
                return onChangeVmLiveModel((com.zalmelix.module_app.viewModel.login.LoginModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmLiveModel(com.zalmelix.module_app.viewModel.login.LoginModel VmLiveModel, int fieldId) {
        // whole object
        if (fieldId == 0) {
            // executeBindings reads these bits as follows: 0x1 whole model, 0x4 dropItems, 0x8
            // userName, 0x10 passWord, 0x20 remember. Unknown property ids return false and set
            // nothing.
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // dropItems
        else if (fieldId == 86) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // userName
        else if (fieldId == 293) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // passWord
        else if (fieldId == 175) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // remember
        else if (fieldId == 206) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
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
            // The flags are copied and cleared under the lock, so a change arriving mid-pass sets
            // new bits for the next pass rather than being lost.
            mDirtyFlags = 0;
        }
        // These defaults apply when vm or liveModel is null. Null strings, a null list and an
        // unchecked remember are what get pushed to the views in that case.
        java.lang.String vmLiveModelUserName = null;
        java.lang.String vmLiveModelPassWord = null;
        java.util.List<com.zalmelix.module_app.viewModel.DropItem> vmLiveModelDropItems = null;
        boolean vmLiveModelIsRemember = false;
        com.zalmelix.module_app.viewModel.login.LoginModel vmLiveModel = null;
        com.zalmelix.module_app.viewModel.login.LoginViewModel vm = mVm;

        if ((dirtyFlags & 0x7fL) != 0) {

                    if (vm != null) {
                        // read vm.liveModel
                        vmLiveModel = vm.getLiveModel();
                    }
                    // Puts the current liveModel, or null, into observed slot 0 in place of the
                    // previous one, so its property changes reach onFieldChange.
                    updateRegistration(0, vmLiveModel);


                    // Each mask is 0x40|0x2|0x1 plus one property bit, so a single property change
                    // rereads only that property. Example: a userName change sets 0x8; 0x4b & 0x8
                    // is non-zero, while 0x47, 0x53 and 0x63 each give 0 with 0x8. As a result
                    // only the username value is refreshed.
                    if ((dirtyFlags & 0x47L) != 0) {
                        if (vmLiveModel != null) {
                            // read vm.liveModel.dropItems
                            vmLiveModelDropItems = vmLiveModel.getDropItems();
                        }
                    }
                    if ((dirtyFlags & 0x53L) != 0) {

                            if (vmLiveModel != null) {
                                // read vm.liveModel.passWord
                                vmLiveModelPassWord = vmLiveModel.getPassWord();
                            }
                    }
                    if ((dirtyFlags & 0x63L) != 0) {

                            if (vmLiveModel != null) {
                                // read vm.liveModel.remember
                                vmLiveModelIsRemember = vmLiveModel.isRemember();
                            }
                    }
                    if ((dirtyFlags & 0x4bL) != 0) {

                            if (vmLiveModel != null) {
                                // read vm.liveModel.userName
                                vmLiveModelUserName = vmLiveModel.getUserName();
                            }
                    }
        }
        if ((dirtyFlags & 0x63L) != 0) {

            // The checkbox follows liveModel.isRemember() whenever remember, the model, the vm or
            // a full refresh is flagged.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.ckRemember, vmLiveModelIsRemember);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // Runs once per full refresh. Checked changes, password text changes and username
            // value changes each reach the inverse listener fields below, which write back into
            // vm.liveModel.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.ckRemember, null, ckRememberandroidCheckedAttrChanged);
            this.login.setOnClickListener(mCallback17);
            this.mboundView1.setOnClickListener(mCallback14);
            this.password.setOnIconClickListener(mCallback16);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.password, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordandroidTextAttrChanged);
            this.username.setDropItemSelect(mCallback15);
            com.zalmelix.module_app.custom.CustomDropEditText.setTextWatcher(this.username, null, null, null, usernamevalueAttrChanged);
        }
        if ((dirtyFlags & 0x53L) != 0) {

            // The password field receives liveModel.passWord through CustomEditText.setValue.
            // passwordandroidTextAttrChanged carries edits the other way.
            com.zalmelix.module_app.custom.CustomEditText.setValue(this.password, vmLiveModelPassWord);
        }
        if ((dirtyFlags & 0x47L) != 0) {

            com.zalmelix.module_app.custom.CustomDropEditText.setDropItems(this.username, vmLiveModelDropItems);
        }
        if ((dirtyFlags & 0x4bL) != 0) {

            com.zalmelix.module_app.custom.CustomDropEditText.setValue(this.username, vmLiveModelUserName);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Two click sources share this method: 1 from the image calls vm.shutdown(), and 4 from
        // the login button calls vm.login(). Other ids do nothing, and a click is dropped when no
        // vm is set.
        if (sourceId == 1) {
        // localize variables for thread safety
        // vm
        com.zalmelix.module_app.viewModel.login.LoginViewModel vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;



        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {



            vm.shutdown();
        }
        }
        else if (sourceId == 4) {
            // localize variables for thread safety
            // vm
            com.zalmelix.module_app.viewModel.login.LoginViewModel vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {



                vm.login();
            }
        }
    }
    /**
     * Only one drop-select callback exists (source 2), so sourceId is not checked. The chosen
     * DropItem goes straight to vm.dropItemSelect.
     */
    @Override
    public final void _internalCallbackOnSelectItem(int sourceId , com.zalmelix.module_app.viewModel.DropItem callbackArg_0) {
        // localize variables for thread safety
        // vm
        com.zalmelix.module_app.viewModel.login.LoginViewModel vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;



        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {



            vm.dropItemSelect(callbackArg_0);
        }
    }
    /**
     * Only the password icon callback (source 3) arrives here. The view and int arguments are
     * ignored, and the vm is asked to clear the password.
     */
    @Override
    public final void _internalCallbackOnIconClickListener(int sourceId , com.zalmelix.module_app.custom.CustomEditText callbackArg_0, int callbackArg_1) {
        // localize variables for thread safety
        // vm
        com.zalmelix.module_app.viewModel.login.LoginViewModel vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;



        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {



            vm.clearPwd();
        }
    }
    /**
     * Inverse binding for the checkbox: isChecked() is written to liveModel.setRemember. If that
     * setter fires the remember property change, bit 0x20 is set and the next pass pushes the
     * value back to the checkbox. With no vm or model, the checked state stays only in the view.
     */
    private androidx.databinding.InverseBindingListener ckRememberandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.liveModel.remember
            boolean vmLiveModelRemember = ckRemember.isChecked();
            // vm.liveModel
            com.zalmelix.module_app.viewModel.login.LoginModel vmLiveModel = null;
            // vm
            com.zalmelix.module_app.viewModel.login.LoginViewModel vm = mVm;
            // vm.liveModel != null
            boolean vmLiveModelJavaLangObjectNull = false;
            // vm != null
            boolean vmJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmLiveModel = vm.getLiveModel();

                vmLiveModelJavaLangObjectNull = (vmLiveModel) != (null);
                if (vmLiveModelJavaLangObjectNull) {




                    vmLiveModel.setRemember(vmLiveModelRemember);
                }
            }
        }
    };
    /**
     * Inverse binding for the password field: the current text, as a String, goes to
     * liveModel.setPassWord. When vm or liveModel is null the text is not stored anywhere.
     */
    private androidx.databinding.InverseBindingListener passwordandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.liveModel.passWord
            java.lang.String passwordandroidTextGetValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(password);
            // vm.liveModel
            com.zalmelix.module_app.viewModel.login.LoginModel vmLiveModel = null;
            // vm
            com.zalmelix.module_app.viewModel.login.LoginViewModel vm = mVm;
            // vm.liveModel != null
            boolean vmLiveModelJavaLangObjectNull = false;
            // vm != null
            boolean vmJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmLiveModel = vm.getLiveModel();

                vmLiveModelJavaLangObjectNull = (vmLiveModel) != (null);
                if (vmLiveModelJavaLangObjectNull) {




                    vmLiveModel.setPassWord(passwordandroidTextGetValue);
                }
            }
        }
    };
    /**
     * Inverse binding for the username field: CustomDropEditText.getValue supplies the current
     * value, which goes to liveModel.setUserName under the same two null checks.
     */
    private androidx.databinding.InverseBindingListener usernamevalueAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.liveModel.userName
            java.lang.String usernamevalueGetValue = com.zalmelix.module_app.custom.CustomDropEditText.getValue(username);
            // vm.liveModel
            com.zalmelix.module_app.viewModel.login.LoginModel vmLiveModel = null;
            // vm
            com.zalmelix.module_app.viewModel.login.LoginViewModel vm = mVm;
            // vm.liveModel != null
            boolean vmLiveModelJavaLangObjectNull = false;
            // vm != null
            boolean vmJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmLiveModel = vm.getLiveModel();

                vmLiveModelJavaLangObjectNull = (vmLiveModel) != (null);
                if (vmLiveModelJavaLangObjectNull) {




                    vmLiveModel.setUserName(usernamevalueGetValue);
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
