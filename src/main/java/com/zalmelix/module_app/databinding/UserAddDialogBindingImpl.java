/*
 * Connects the add-user window to a UserAddViewModel by observing not the view model itself but
 * the UserAddModel returned by vm.getLiveModel(). Each executeBindings pass with any dirty bit
 * reads liveModel again and registers it as local field 0, so onFieldChange sees its property
 * changes and turns them into bits of mDirtyFlags. The matching getters then fill the three text
 * fields and the four check boxes. Text edits go back through inverse listeners into liveModel's
 * setters, and seven click callbacks route to vm.cancel, vm.clickPermission or vm.confirm.
 * Listeners and watchers are installed once, on the full-rebind pass the constructor schedules.
 */
package com.zalmelix.module_app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalmelix.module_app.R;
import com.zalmelix.module_app.generated.callback.OnClickListener;

/**
 * Binds the add-user window to a UserAddViewModel. The user name, password and confirm password
 * fields are two-way bound to vm.liveModel; the four check boxes show and toggle the permission bits
 * (Experiment, DataExport, Log, System). The close image and the cancel button cancel.
 */
public class UserAddDialogBindingImpl extends UserAddDialogBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // These views have ids but no binding expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        // These two ids take slots 11 and 12, after the buttons at 9 and 10, and the constructor
        // passes them to the base class as title and spline.
        sViewsWithIds.put(R.id.title, 11);
        sViewsWithIds.put(R.id.spline, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * mboundView1 is the close image (callback 1), and 2 to 4 are the user name, password and
     * confirm fields. mboundView5 to 8 are the check boxes for bits 0x02, 0x04, 0x08 and 0x10.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.EditText mboundView2;
    @NonNull
    private final android.widget.EditText mboundView3;
    @NonNull
    private final android.widget.EditText mboundView4;
    @NonNull
    private final android.widget.CheckBox mboundView5;
    @NonNull
    private final android.widget.CheckBox mboundView6;
    @NonNull
    private final android.widget.CheckBox mboundView7;
    @NonNull
    private final android.widget.CheckBox mboundView8;
    /**
     * Each inverse listener reads the field's text and writes it into the current liveModel, which
     * it fetches anew on every change and so follows a replaced model. With no vm or no liveModel
     * the edit is dropped.
     */
    private final androidx.databinding.InverseBindingListener mboundView2androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.liveModel.userName
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView2);
            com.zalmelix.module_app.viewModel.setting.user.UserAddViewModel vm = mVm;
            if (vm != null) {
                com.zalmelix.module_app.viewModel.setting.user.UserAddModel vmLiveModel = vm.getLiveModel();
                if (vmLiveModel != null) {
                    vmLiveModel.setUserName(callbackArg_0);
                }
            }
        }
    };
    private final androidx.databinding.InverseBindingListener mboundView3androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.liveModel.passWord
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView3);
            com.zalmelix.module_app.viewModel.setting.user.UserAddViewModel vm = mVm;
            if (vm != null) {
                com.zalmelix.module_app.viewModel.setting.user.UserAddModel vmLiveModel = vm.getLiveModel();
                if (vmLiveModel != null) {
                    vmLiveModel.setPassWord(callbackArg_0);
                }
            }
        }
    };
    private final androidx.databinding.InverseBindingListener mboundView4androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.liveModel.confirmPwd
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView4);
            com.zalmelix.module_app.viewModel.setting.user.UserAddViewModel vm = mVm;
            if (vm != null) {
                com.zalmelix.module_app.viewModel.setting.user.UserAddModel vmLiveModel = vm.getLiveModel();
                if (vmLiveModel != null) {
                    vmLiveModel.setConfirmPwd(callbackArg_0);
                }
            }
        }
    };
    // Callbacks
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Source ids 1 to 7, fixed in the constructor, select the branch taken in
     * _internalCallbackOnClick.
     */
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback5;
    private final android.view.View.OnClickListener mCallback6;
    private final android.view.View.OnClickListener mCallback7;
    // dirty flag
    private long mDirtyFlags = -1L;

    public UserAddDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 13 slots: root 0, bound views 1 to 8, confirm 9, cancel 10, title 11,
        // spline 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private UserAddDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field 0 is vm.liveModel.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[9]
            , (android.view.View) bindings[12]
            , (android.widget.RelativeLayout) bindings[11]
            );
        // Both buttons carry click bindings, so their mapping tags are cleared like those of the
        // other bound views.
        this.mCancelButton.setTag(null);
        this.mConfirmButton.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.EditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.EditText) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.CheckBox) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.CheckBox) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.CheckBox) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.CheckBox) bindings[8];
        this.mboundView8.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 3);
        mCallback4 = new OnClickListener(this, 4);
        mCallback5 = new OnClickListener(this, 5);
        mCallback6 = new OnClickListener(this, 6);
        mCallback7 = new OnClickListener(this, 7);
        // Schedules the first pass with only 0x40, the full-rebind bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment rather than an OR, because every mask includes 0x40 and
                // this value alone forces all reads.
                mDirtyFlags = 0x40L;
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
        // Any id other than vm's returns false, marking the variable as not part of this layout.
        if (300 == variableId) { // vm
            setVm((com.zalmelix.module_app.viewModel.setting.user.UserAddViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.zalmelix.module_app.viewModel.setting.user.UserAddViewModel Vm) {
        // The view model is not registered as an observable; only its liveModel is, in
        // executeBindings. Setting a new vm marks 0x2, which every mask includes, so the next pass
        // rereads liveModel and all of its values.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(300);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the registered liveModel, reports changes.
        if (localFieldId != 0) {
            return false;
        }
        long flag;
        if (fieldId == 0) { // _all
            // Id 0 means the whole liveModel changed and sets 0x1, which every value mask
            // contains. By contrast, a permission change (180) sets 0x20, and since only mask 0x63
            // tests that bit, just the four check boxes are rewritten.
            flag = 0x1L;
        }
        else if (fieldId == 293) { // userName
            flag = 0x4L;
        }
        else if (fieldId == 175) { // passWord
            flag = 0x8L;
        }
        else if (fieldId == 45) { // confirmPwd
            flag = 0x10L;
        }
        else if (fieldId == 180) { // permission
            flag = 0x20L;
        }
        else {
            // Unlisted ids return false, so no rebind follows.
            return false;
        }
        synchronized(this) {
                mDirtyFlags |= flag;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Bits set while this pass runs remain for the next one.
            mDirtyFlags = 0;
        }
        com.zalmelix.module_app.viewModel.setting.user.UserAddViewModel vm = mVm;
        com.zalmelix.module_app.viewModel.setting.user.UserAddModel vmLiveModel = null;
        java.lang.String vmLiveModelUserName = null;
        java.lang.String vmLiveModelPassWord = null;
        java.lang.String vmLiveModelConfirmPwd = null;
        int vmLiveModelPermission = 0;

        // 0x7f covers every bit, so any pending change rereads liveModel.
        if ((dirtyFlags & 0x7fL) != 0) {
                if (vm != null) {
                    // read vm.liveModel
                    vmLiveModel = vm.getLiveModel();
                }
                // This runs even when vm or liveModel is null. Registering null drops the observer
                // on the old liveModel, and a new liveModel replaces it, so change reports come
                // from the liveModel currently shown.
                updateRegistration(0, vmLiveModel);
            if (vmLiveModel != null) {
                // Each mask is full rebind 0x40 | vm 0x2 | liveModel 0x1 | the property's own bit;
                // 0x47 adds 0x4 for userName.
                if ((dirtyFlags & 0x47L) != 0) {
                    vmLiveModelUserName = vmLiveModel.getUserName();
                }
                if ((dirtyFlags & 0x4bL) != 0) {
                    vmLiveModelPassWord = vmLiveModel.getPassWord();
                }
                if ((dirtyFlags & 0x53L) != 0) {
                    vmLiveModelConfirmPwd = vmLiveModel.getConfirmPwd();
                }
                if ((dirtyFlags & 0x63L) != 0) {
                    vmLiveModelPermission = vmLiveModel.getPermission();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x40L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView5.setOnClickListener(mCallback2);
            this.mboundView6.setOnClickListener(mCallback3);
            this.mboundView7.setOnClickListener(mCallback4);
            this.mboundView8.setOnClickListener(mCallback5);
            this.mConfirmButton.setOnClickListener(mCallback6);
            this.mCancelButton.setOnClickListener(mCallback7);
            // The watchers go in before the setText calls below, so on the first pass any text
            // those calls change is passed back to the liveModel setter with the value just read
            // from it.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView4, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView4androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x47L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vmLiveModelUserName);
        }
        if ((dirtyFlags & 0x4bL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vmLiveModelPassWord);
        }
        if ((dirtyFlags & 0x53L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, vmLiveModelConfirmPwd);
        }
        if ((dirtyFlags & 0x63L) != 0) {
            // Each box shows one permission bit. For permission 0x0A (0x02 | 0x08), boxes 5 and 7
            // are checked and 6 and 8 are not. With no liveModel the value stays 0 and all four
            // boxes are cleared.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView5, (vmLiveModelPermission & 0x02) != 0);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView6, (vmLiveModelPermission & 0x04) != 0);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView7, (vmLiveModelPermission & 0x08) != 0);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView8, (vmLiveModelPermission & 0x10) != 0);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.zalmelix.module_app.viewModel.setting.user.UserAddViewModel vm = mVm;
        // Clicks that arrive before a model is set do nothing.
        if (vm == null) {
            return;
        }
        switch(sourceId) {
            case 1: {
                vm.cancel();
                break;
            }
            case 2: {
                // The box passes its bit to the view model. Its checked state is rewritten from
                // permission only when liveModel reports field 180 or a whole-model change.
                vm.clickPermission(0x02);
                break;
            }
            case 3: {
                vm.clickPermission(0x04);
                break;
            }
            case 4: {
                vm.clickPermission(0x08);
                break;
            }
            case 5: {
                vm.clickPermission(0x10);
                break;
            }
            case 6: {
                vm.confirm();
                break;
            }
            case 7: {
                // The cancel button and the close image (source 1) both end in vm.cancel.
                vm.cancel();
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): vm.liveModel
        flag 1 (0x2L): vm
        flag 2 (0x4L): vm.liveModel.userName
        flag 3 (0x8L): vm.liveModel.passWord
        flag 4 (0x10L): vm.liveModel.confirmPwd
        flag 5 (0x20L): vm.liveModel.permission
        flag 6 (0x40L): null
    flag mapping end*/
}
