/*
 * Keeps eleven views of a user row in step with one observable UserRowItem. setVm registers the
 * item in observable slot 0 and sets dirty bit 0x1. Each later property change arrives through
 * onFieldChange, where onChangeVm turns the field id into one dirty bit. executeBindings takes and
 * clears those bits under the lock, reads only the properties whose mask matches and writes only
 * the matching views. Clicks on the index box and the four permission boxes return through
 * _internalCallbackOnClick with source ids 1 to 5 and go to the item's onItemSelected or
 * clickPermission.
 */
package com.zalmelix.module_app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds one user row: a check box with the index that selects the row, name, type, an
 * enabled/disabled drop-down, one check box per permission, and create and login time. The
 * drop-down and permission boxes are editable only when canDisable is set and the user is not the
 * administrator, who always holds every permission.
 */
public class CustomTableUserRowBindingImpl extends CustomTableUserRowBinding implements com.zalmelix.module_app.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * This is the index box. executeBindings gives it the index as text and itemSelected as its
     * checked state, and its click selects the row.
     */
    @NonNull
    private final android.widget.CheckBox mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * This is the enabled/disabled drop-down. Its adapter, listener and selected key come from the
     * item itself, not from observed fields.
     */
    @NonNull
    private final com.zalmelix.module_app.custom.CustomDrop mboundView4;
    /**
     * Boxes 5 to 8 show the Experiment, DataExport, Log and System permission flags in that order,
     * and each one sends its own flag when clicked.
     */
    @NonNull
    private final android.widget.CheckBox mboundView5;
    @NonNull
    private final android.widget.CheckBox mboundView6;
    @NonNull
    private final android.widget.CheckBox mboundView7;
    @NonNull
    private final android.widget.CheckBox mboundView8;
    /**
     * mboundView9 and mboundView10 show createTime and loginTime.
     */
    @NonNull
    private final android.widget.TextView mboundView9;
    @NonNull
    private final android.widget.TextView mboundView10;
    // click listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback301;
    /**
     * mCallback301 to mCallback305 are created once in the constructor and never replaced, which
     * is why executeBindings attaches them only under the full-rebind bit.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback302;
    @NonNull
    private final android.view.View.OnClickListener mCallback303;
    @NonNull
    private final android.view.View.OnClickListener mCallback304;
    @NonNull
    private final android.view.View.OnClickListener mCallback305;

    public CustomTableUserRowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the bound view count, so bindings holds indexes 0 to 10, one for each mboundView
        // field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private CustomTableUserRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed slot, slot 0, holds vm.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.CheckBox) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.zalmelix.module_app.custom.CustomDrop) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.CheckBox) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.CheckBox) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.CheckBox) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.CheckBox) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        // Lets this binding be found again from root, for example by DataBindingUtil.getBinding.
        setRootTag(root);
        // listeners
        mCallback301 = new com.zalmelix.module_app.generated.callback.OnClickListener(this, 1);
        // The second argument is the sourceId handed back to _internalCallbackOnClick, so ids 2 to
        // 5 match the Experiment, DataExport, Log and System cases there. Changing an id here
        // needs the same change in that switch.
        mCallback302 = new com.zalmelix.module_app.generated.callback.OnClickListener(this, 2);
        mCallback303 = new com.zalmelix.module_app.generated.callback.OnClickListener(this, 3);
        mCallback304 = new com.zalmelix.module_app.generated.callback.OnClickListener(this, 4);
        mCallback305 = new com.zalmelix.module_app.generated.callback.OnClickListener(this, 5);
        // This is needed so that the first pass runs with 0x800, which attaches the listeners.
        // setVm alone never sets that bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x800L is the full-rebind bit; it is part of every mask in executeBindings.
                mDirtyFlags = 0x800L;
        }
        // Schedules executeBindings instead of running it now. executePendingBindings forces it at
        // once.
        requestRebind();
    }

    /**
     * Returns true while any bit is set, including right after setVm. Only executeBindings clears
     * the bits.
     */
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
     * Id 300 stands for vm. Any other id returns false and changes nothing, and a value that is
     * not a UserRowItem makes the cast throw ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (300 == variableId) { // vm
            setVm((com.zalmelix.module_app.viewModel.setting.user.UserRowItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.zalmelix.module_app.viewModel.setting.user.UserRowItem Vm) {
        // Observes the new item in slot 0; null drops the old observer.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x1 is in every mask, so a new item refreshes every view.
            mDirtyFlags |= 0x1L;
        }
        // Tells callbacks registered on this binding that property 300, vm, changed.
        notifyPropertyChanged(300);
        super.requestRebind();
    }

    /**
     * Slot 0 is the only observed slot. Returning true tells ViewDataBinding that a rebind is
     * needed, and false means the change is ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVm((com.zalmelix.module_app.viewModel.setting.user.UserRowItem) object, fieldId);
        }
        return false;
    }
    /**
     * Each known field id sets one bit, so a change redraws only the views that use it. For
     * example, id 38 (color) sets 0x2, and only the background mask 0x803 includes that bit. An id
     * that is not listed returns false and causes no rebind.
     */
    private boolean onChangeVm(com.zalmelix.module_app.viewModel.setting.user.UserRowItem Vm, int fieldId) {
        if (fieldId == 0) { // _all
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 38) { // color
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 139) { // itemSelected
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 126) { // index
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 293) { // userName
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 296) { // userTypeName
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 30) { // canDisable
            // canDisable and userType, bits 0x40 and 0x80, are both in mask 0x8c1, so a change to
            // either rereads both and reapplies the enabled state.
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 295) { // userType
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 180) { // permission
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 54) { // createTime
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 150) { // loginTime
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * The bits are copied and cleared under the lock, so a bit set by another thread during the
     * pass stays for the next pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so the whole pass uses one item.
        com.zalmelix.module_app.viewModel.setting.user.UserRowItem vm = mVm;
        // A null vm yields these defaults: null texts, color 0, unchecked boxes, permission 0, and
        // canDisable false, which disables every editable control.
        int vmColor = 0;
        boolean vmItemSelected = false;
        java.lang.String vmIndex = null;
        java.lang.String vmUserName = null;
        java.lang.String vmUserTypeName = null;
        boolean vmCanDisable = false;
        int vmUserType = 0;
        int vmPermission = 0;
        java.lang.String vmCreateTime = null;
        java.lang.String vmLoginTime = null;

        // 0xfff covers bits 0 to 11, so any pending bit enters the read phase. Each inner mask is
        // the property's own bit plus 0x1 (new item) and 0x800 (full rebind). For example, a
        // change to itemSelected alone sets 0x4, which only mask 0x805 contains, so just the index
        // box's checked state is rewritten.
        if ((dirtyFlags & 0xfffL) != 0) {
            if ((dirtyFlags & 0x803L) != 0) {
                    if (vm != null) {
                        // read vm.color
                        vmColor = vm.getColor();
                    }
            }
            if ((dirtyFlags & 0x805L) != 0) {
                    if (vm != null) {
                        // read vm.itemSelected
                        vmItemSelected = vm.isItemSelected();
                    }
            }
            if ((dirtyFlags & 0x809L) != 0) {
                    if (vm != null) {
                        // read vm.index
                        vmIndex = vm.getIndex();
                    }
            }
            if ((dirtyFlags & 0x811L) != 0) {
                    if (vm != null) {
                        // read vm.userName
                        vmUserName = vm.getUserName();
                    }
            }
            if ((dirtyFlags & 0x821L) != 0) {
                    if (vm != null) {
                        // read vm.userTypeName
                        vmUserTypeName = vm.getUserTypeName();
                    }
            }
            if ((dirtyFlags & 0x8c1L) != 0) {
                    if (vm != null) {
                        // read vm.canDisable
                        vmCanDisable = vm.isCanDisable();
                    }
            }
            if ((dirtyFlags & 0x8c1L) != 0) {
                    if (vm != null) {
                        // read vm.userType
                        vmUserType = vm.getUserType();
                    }
            }
            if ((dirtyFlags & 0x901L) != 0) {
                    if (vm != null) {
                        // read vm.permission
                        vmPermission = vm.getPermission();
                    }
            }
            if ((dirtyFlags & 0xa01L) != 0) {
                    if (vm != null) {
                        // read vm.createTime
                        vmCreateTime = vm.getCreateTime();
                    }
            }
            if ((dirtyFlags & 0xc01L) != 0) {
                    if (vm != null) {
                        // read vm.loginTime
                        vmLoginTime = vm.getLoginTime();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x803L) != 0) {
            // Converters.convertColorToDrawable wraps the int in a ColorDrawable, so a null item's
            // color of 0 gives a fully transparent background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(vmColor));
        }
        if ((dirtyFlags & 0x805L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView1, vmItemSelected);
        }
        if ((dirtyFlags & 0x809L) != 0) {
            // A CheckBox is a TextView, so the index is drawn as the box's own label.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, vmIndex);
        }
        if ((dirtyFlags & 0x811L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vmUserName);
        }
        if ((dirtyFlags & 0x821L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vmUserTypeName);
        }
        if ((dirtyFlags & 0x801L) != 0) {
            // The drop-down, its selection and its listener are not observable; they follow the
            // item itself.
            if (vm != null) {
                this.mboundView4.setmCustomDropsAdapter(vm.getCustomListAdapter());
                this.mboundView4.setmOnItemSelect(vm.getOnDropSelect());
                // When getDropItem() returns null, no key is set in this pass.
                if (vm.getDropItem() != null) {
                    this.mboundView4.setSelectItemKey(vm.getDropItem().getKey());
                }
            }
        }
        if ((dirtyFlags & 0x8c1L) != 0) {
            // For example, canDisable true with userType Admin gives false, so the administrator's
            // row stays read-only. canDisable false disables the row for any user type.
            boolean editable = vmCanDisable && vmUserType != com.zalmelix.module_app.enums.UserTypeInDef.Admin;
            this.mboundView4.setEnabled(editable);
            this.mboundView5.setEnabled(editable);
            this.mboundView6.setEnabled(editable);
            this.mboundView7.setEnabled(editable);
            this.mboundView8.setEnabled(editable);
        }
        // A box is checked only when every bit of its flag is set in permission. With permission
        // 0, all four boxes are unchecked.
        if ((dirtyFlags & 0x901L) != 0) {
            // One box per permission bit.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView5, (vmPermission & com.zalmelix.module_app.enums.PermissionInDef.Experiment) == com.zalmelix.module_app.enums.PermissionInDef.Experiment);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView6, (vmPermission & com.zalmelix.module_app.enums.PermissionInDef.DataExport) == com.zalmelix.module_app.enums.PermissionInDef.DataExport);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView7, (vmPermission & com.zalmelix.module_app.enums.PermissionInDef.Log) == com.zalmelix.module_app.enums.PermissionInDef.Log);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView8, (vmPermission & com.zalmelix.module_app.enums.PermissionInDef.System) == com.zalmelix.module_app.enums.PermissionInDef.System);
        }
        if ((dirtyFlags & 0xa01L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, vmCreateTime);
        }
        if ((dirtyFlags & 0xc01L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, vmLoginTime);
        }
        if ((dirtyFlags & 0x800L) != 0) {
            // The listeners read the item when they fire, so they are set only on a full rebind.
            this.mboundView1.setOnClickListener(mCallback301);
            this.mboundView5.setOnClickListener(mCallback302);
            this.mboundView6.setOnClickListener(mCallback303);
            this.mboundView7.setOnClickListener(mCallback304);
            this.mboundView8.setOnClickListener(mCallback305);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // A click while no item is set does nothing.
        com.zalmelix.module_app.viewModel.setting.user.UserRowItem vm = mVm;
        if (vm == null) {
            return;
        }
        // sourceId is the id given to the OnClickListener in the constructor. An id outside 1 to 5
        // matches no case and does nothing.
        switch (sourceId) {
            case 1 : // index box: select the row
                // The clicked view is passed along unchanged.
                vm.onItemSelected(callbackArg_0);
                break;
            case 2 : // Experiment
                // Only the flag is sent. If the item then notifies field 180, mask 0x901 redraws
                // all four permission boxes.
                vm.clickPermission(com.zalmelix.module_app.enums.PermissionInDef.Experiment);
                break;
            case 3 : // DataExport
                vm.clickPermission(com.zalmelix.module_app.enums.PermissionInDef.DataExport);
                break;
            case 4 : // Log
                vm.clickPermission(com.zalmelix.module_app.enums.PermissionInDef.Log);
                break;
            case 5 : // System
                vm.clickPermission(com.zalmelix.module_app.enums.PermissionInDef.System);
                break;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): vm.color
        flag 2 (0x4L): vm.itemSelected
        flag 3 (0x8L): vm.index
        flag 4 (0x10L): vm.userName
        flag 5 (0x20L): vm.userTypeName
        flag 6 (0x40L): vm.canDisable
        flag 7 (0x80L): vm.userType
        flag 8 (0x100L): vm.permission
        flag 9 (0x200L): vm.createTime
        flag 10 (0x400L): vm.loginTime
        flag 11 (0x800L): null
    flag mapping end*/
}
