/*
 * Connects the user edit dialog layout to a UserEditViewModel. It pushes the live model's old, new
 * and confirm password strings into three EditText views, and inverse listeners write typed text
 * back into the model. setVm, invalidateAll and onChangeVmLiveModel record each change as a bit in
 * mDirtyFlags. executeBindings later reads and clears those bits to decide which views to refresh.
 * Clicks on the image view, confirm button and cancel button reach _internalCallbackOnClick with
 * source ids 1, 2 and 3, which call the view model's cancel or confirm. Listeners and text
 * watchers are attached only on a full rebind, so the constructor ends by calling invalidateAll.
 */
package com.zalmelix.module_app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalmelix.module_app.R;
import com.zalmelix.module_app.generated.callback.OnClickListener;

public class UserEditDialogBindingImpl extends UserEditDialogBinding implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views that have ids but no binding expressions get fixed slots 7 and 8 in the bindings
        // array, after the bound views in slots 0 to 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 7);
        sViewsWithIds.put(R.id.spline, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.EditText mboundView2;
    @NonNull
    private final android.widget.EditText mboundView3;
    @NonNull
    private final android.widget.EditText mboundView4;
    @Nullable
    private final androidx.databinding.InverseBindingListener mboundView2androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.liveModel.oldPwd
            //         is vm.liveModel.setOldPwd((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView2);
            // localize variables for thread safety
            // vm
            com.zalmelix.module_app.viewModel.setting.user.UserEditViewModel vm = mVm;
            // vm.liveModel
            com.zalmelix.module_app.viewModel.setting.user.UserEditModel vmLiveModel = null;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.liveModel != null
            boolean vmLiveModelJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmLiveModel = vm.getLiveModel();

                vmLiveModelJavaLangObjectNull = (vmLiveModel) != (null);
                if (vmLiveModelJavaLangObjectNull) {




                    vmLiveModel.setOldPwd(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    @Nullable
    private final androidx.databinding.InverseBindingListener mboundView3androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.liveModel.newPwd
            //         is vm.liveModel.setNewPwd((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView3);
            // localize variables for thread safety
            // vm
            com.zalmelix.module_app.viewModel.setting.user.UserEditViewModel vm = mVm;
            // vm.liveModel
            com.zalmelix.module_app.viewModel.setting.user.UserEditModel vmLiveModel = null;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.liveModel != null
            boolean vmLiveModelJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmLiveModel = vm.getLiveModel();

                vmLiveModelJavaLangObjectNull = (vmLiveModel) != (null);
                if (vmLiveModelJavaLangObjectNull) {




                    vmLiveModel.setNewPwd(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    @Nullable
    private final androidx.databinding.InverseBindingListener mboundView4androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.liveModel.confirmPwd
            //         is vm.liveModel.setConfirmPwd((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView4);
            // localize variables for thread safety
            // vm
            com.zalmelix.module_app.viewModel.setting.user.UserEditViewModel vm = mVm;
            // vm.liveModel
            com.zalmelix.module_app.viewModel.setting.user.UserEditModel vmLiveModel = null;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.liveModel != null
            boolean vmLiveModelJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmLiveModel = vm.getLiveModel();

                vmLiveModelJavaLangObjectNull = (vmLiveModel) != (null);
                if (vmLiveModelJavaLangObjectNull) {




                    vmLiveModel.setConfirmPwd(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // Final OnClickListeners
    private final android.view.View.OnClickListener mCallback287;
    /**
     * Each of these listeners carries the source id given in the constructor: mCallback285 has 1,
     * mCallback286 has 2 and mCallback287 has 3. _internalCallbackOnClick switches on that id.
     */
    private final android.view.View.OnClickListener mCallback285;
    private final android.view.View.OnClickListener mCallback286;
    // dirty flag
    private  long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated view tree and fills a 9-slot array, using the layout's tags
     * and the sViewsWithIds table, which the private constructor then unpacks.
     */
    public UserEditDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    /**
     * Hands four views to the superclass and keeps the rest in private fields; the 1 passed to
     * super is the count of observed local fields, matching the single id 0 used by
     * updateRegistration.
     */
    private UserEditDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[5]
            , (android.view.View) bindings[8]
            , (android.widget.RelativeLayout) bindings[7]
            );
        // Clearing each tag removes the marker used to locate the view during mapping, which
        // leaves setTag free for other code.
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
        // Attaches this binding to the root view so the binding can later be found from that view.
        setRootTag(root);
        // listeners
        mCallback287 = new OnClickListener(this, 3);
        mCallback285 = new OnClickListener(this, 1);
        mCallback286 = new OnClickListener(this, 2);
        // Must come after the listeners are created: it sets the full-rebind bit and schedules the
        // first executeBindings, which attaches those listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs because 0x20 is inside every mask executeBindings tests
                // (0x3f, 0x27, 0x2b, 0x33), so any older bits add nothing. It also replaces the
                // initial -1 that mDirtyFlags starts with.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit set by setVm, invalidateAll or onChangeVmLiveModel is still waiting
        // for executeBindings.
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
        // Only the vm variable id (300, the same id setVm announces) is accepted; any other id
        // returns false and leaves the binding unchanged.
        if (300 == variableId) {
            setVm((com.zalmelix.module_app.viewModel.setting.user.UserEditViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.zalmelix.module_app.viewModel.setting.user.UserEditViewModel Vm) {
        // The field is assigned before bit 0x2 is set so the scheduled rebind reads the new model;
        // 0x2 is in all three text masks, so every field is refreshed from the new liveModel.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // vm
        notifyPropertyChanged(300);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field id 0 is the slot updateRegistration uses for vm.liveModel; returning true
        // tells the base class that a rebind is needed, and false means the change is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeVmLiveModel((com.zalmelix.module_app.viewModel.setting.user.UserEditModel) object, fieldId);
        }
        return false;
    }
    /**
     * Turns a property id from the live model into a dirty bit: 0 (whole object) gives 0x1, and
     * the oldPwd, newPwd and confirmPwd ids give 0x4, 0x8 and 0x10. Any other id returns false, so
     * no rebind is requested.
     */
    private boolean onChangeVmLiveModel(com.zalmelix.module_app.viewModel.setting.user.UserEditModel VmLiveModel, int fieldId) {
        // whole object
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // oldPwd
        else if (fieldId == 172) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // newPwd
        else if (fieldId == 171) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // confirmPwd
        else if (fieldId == 45) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bits in mDirtyFlags: 0x1 liveModel replaced, 0x2 vm set, 0x4 oldPwd, 0x8 newPwd, 0x10
     * confirmPwd, 0x20 full rebind. Each view update is guarded by the bits that can affect it.
     * Example: a newPwd change sets only 0x8, which matches 0x2b (0x20|0x8|0x2|0x1) but not 0x27
     * or 0x33, so only mboundView3 gets new text.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a copy and clears the flags under the lock, so a change that arrives during
        // binding sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // vm
        com.zalmelix.module_app.viewModel.setting.user.UserEditViewModel vm = mVm;
        // vm.liveModel.newPwd
        java.lang.String vmLiveModelNewPwd = null;
        // vm.liveModel.confirmPwd
        java.lang.String vmLiveModelConfirmPwd = null;
        // vm.liveModel.oldPwd
        java.lang.String vmLiveModelOldPwd = null;
        // vm.liveModel
        com.zalmelix.module_app.viewModel.setting.user.UserEditModel vmLiveModel = null;

        // 0x3f covers every bit, so liveModel is read again whenever anything is dirty; with a
        // null vm it stays null and all three strings stay null.
        if ((dirtyFlags & 0x3fL) != 0) {



                if (vm != null) {
                    // read vm.liveModel
                    vmLiveModel = vm.getLiveModel();
                }
            // Moves the observer for local id 0 onto the current liveModel, or just removes it
            // when the model is null, so changes on a replaced model no longer arrive.
            updateRegistration(0, vmLiveModel);


            if (((dirtyFlags & 0x2bL) != 0) && (vmLiveModel != null)) {
                    // read vm.liveModel.newPwd
                    vmLiveModelNewPwd = vmLiveModel.getNewPwd();
            }
            if (((dirtyFlags & 0x33L) != 0) && (vmLiveModel != null)) {
                    // read vm.liveModel.confirmPwd
                    vmLiveModelConfirmPwd = vmLiveModel.getConfirmPwd();
            }
            if (((dirtyFlags & 0x27L) != 0) && (vmLiveModel != null)) {
                    // read vm.liveModel.oldPwd
                    vmLiveModelOldPwd = vmLiveModel.getOldPwd();
            }
        }
        // Runs only on a full rebind because the listener and watcher objects never change after
        // construction; the watchers forward each text change to the matching inverse listener.
        if ((dirtyFlags & 0x20L) != 0) {

            this.mCancelButton.setOnClickListener(mCallback287);
            this.mConfirmButton.setOnClickListener(mCallback286);
            this.mboundView1.setOnClickListener(mCallback285);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView4, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView4androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x27L) != 0) {

            // The text adapter skips the update when the field already shows the same text, so a
            // value that a watcher just wrote back does not reset the cursor or loop.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vmLiveModelOldPwd);
        }
        if ((dirtyFlags & 0x2bL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vmLiveModelNewPwd);
        }
        if ((dirtyFlags & 0x33L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, vmLiveModelConfirmPwd);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // vm
        com.zalmelix.module_app.viewModel.setting.user.UserEditViewModel vm = mVm;



        // vm is checked in each case, so a click before setVm does nothing; an id other than 1, 2
        // or 3 falls through with no action.
        switch(sourceId) {
            case 1: {
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {



                    vm.cancel();
                }
                break;
            }
            case 2: {
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {



                    vm.confirm();
                }
                break;
            }
            case 3: {
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {



                    vm.cancel();
                }
                break;
            }
        }
        return;
    }

}
