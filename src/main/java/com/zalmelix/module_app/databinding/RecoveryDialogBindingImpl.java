/*
 * Shows three properties of the BackupModel held in vm.liveModel as check boxes, and sends clicks
 * on six views to the RecoveryViewModel. The binding observes liveModel in local slot 0.
 * onFieldChange turns each reported property into its own dirty bit, so a pass refreshes only the
 * box whose property changed. setVm and invalidateAll set wider bits that refresh all three boxes.
 * The listeners are attached only by the pass that the constructor's invalidateAll starts.
 */
package com.zalmelix.module_app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalmelix.module_app.R;
import com.zalmelix.module_app.generated.callback.OnClickListener;

/**
 * Binds the factory-reset window to a RecoveryViewModel. The three check boxes show and toggle
 * vm.liveModel.userDbChecked, machineSettingChecked and logChecked (clickCk 0, 1, 2). The close image
 * and the cancel button cancel.
 */
public class RecoveryDialogBindingImpl extends RecoveryDialogBinding implements OnClickListener.Listener {

    /**
     * There are no included layouts, so mapBindings needs only the id table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // These views have ids but no binding expressions.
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
    private final android.widget.CheckBox mboundView2;
    @NonNull
    private final android.widget.CheckBox mboundView3;
    @NonNull
    private final android.widget.CheckBox mboundView4;
    // Callbacks
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback5;
    private final android.view.View.OnClickListener mCallback6;
    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * mapBindings fills 9 slots: 0 to 6 hold the tagged views and buttons, and 7 and 8 the views
     * that only have ids.
     */
    public RecoveryDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private RecoveryDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field 0 is vm.liveModel.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[5]
            , (android.view.View) bindings[8]
            , (android.widget.RelativeLayout) bindings[7]
            );
        // The two buttons are tagged views as well, so their tags are cleared like the others.
        this.mCancelButton.setTag(null);
        this.mConfirmButton.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.CheckBox) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.CheckBox) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.CheckBox) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 3);
        mCallback4 = new OnClickListener(this, 4);
        mCallback5 = new OnClickListener(this, 5);
        mCallback6 = new OnClickListener(this, 6);
        // Replaces the -1 initial flags with 0x20, a bit that every mask in executeBindings
        // includes, so the first pass reads all values and attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There are no included bindings here, so only this binding's flags count.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (300 == variableId) { // vm
            setVm((com.zalmelix.module_app.viewModel.setting.backup.RecoveryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.zalmelix.module_app.viewModel.setting.backup.RecoveryViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x2 is part of 0x27, 0x2b and 0x33, so a new vm refreshes all three boxes.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(300);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, liveModel, is ever registered.
        if (localFieldId != 0) {
            return false;
        }
        long flag;
        // Field id 0 means the whole model changed. Its flag 0x1 is also part of all three masks.
        if (fieldId == 0) { // _all
            flag = 0x1L;
        }
        else if (fieldId == 292) { // userDbChecked
            flag = 0x4L;
        }
        else if (fieldId == 154) { // machineSettingChecked
            flag = 0x8L;
        }
        else if (fieldId == 148) { // logChecked
            flag = 0x10L;
        }
        else {
            // No view reads any other property of liveModel, so those changes need no pass.
            return false;
        }
        synchronized(this) {
                mDirtyFlags |= flag;
        }
        // Returning true tells the library that a rebind is needed.
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalmelix.module_app.viewModel.setting.backup.RecoveryViewModel vm = mVm;
        com.zalmelix.module_app.viewModel.setting.backup.BackupModel vmLiveModel = null;
        boolean vmLiveModelUserDbChecked = false;
        boolean vmLiveModelMachineSettingChecked = false;
        boolean vmLiveModelLogChecked = false;

        // 0x3f covers every flag, so any change reads liveModel again and registers it again.
        if ((dirtyFlags & 0x3fL) != 0) {
                if (vm != null) {
                    // read vm.liveModel
                    vmLiveModel = vm.getLiveModel();
                }
                // The registration follows the current liveModel, so a new vm or a swapped
                // liveModel moves the observer. A null liveModel leaves all three values false,
                // and the boxes end up unchecked.
                updateRegistration(0, vmLiveModel);
            if (vmLiveModel != null) {
                // Example: logChecked (field 148) sets 0x10. Masks 0x27 and 0x2b miss it and 0x33
                // matches it, so only that property is read here and only mboundView4 is updated
                // below.
                if ((dirtyFlags & 0x27L) != 0) {
                    vmLiveModelUserDbChecked = vmLiveModel.getUserDbChecked();
                }
                if ((dirtyFlags & 0x2bL) != 0) {
                    vmLiveModelMachineSettingChecked = vmLiveModel.getMachineSettingChecked();
                }
                if ((dirtyFlags & 0x33L) != 0) {
                    vmLiveModelLogChecked = vmLiveModel.getLogChecked();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x20L) != 0) {
            // Sources 1 to 6 go to the close image, the three boxes, the confirm button and the
            // cancel button, in that order.
            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback2);
            this.mboundView3.setOnClickListener(mCallback3);
            this.mboundView4.setOnClickListener(mCallback4);
            this.mConfirmButton.setOnClickListener(mCallback5);
            this.mCancelButton.setOnClickListener(mCallback6);
        }
        // Reading and applying use the same masks, so a box is only touched when its value was
        // just read.
        if ((dirtyFlags & 0x27L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView2, vmLiveModelUserDbChecked);
        }
        if ((dirtyFlags & 0x2bL) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView3, vmLiveModelMachineSettingChecked);
        }
        if ((dirtyFlags & 0x33L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView4, vmLiveModelLogChecked);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // mVm is read once, so the null check and the call use the same model.
        com.zalmelix.module_app.viewModel.setting.backup.RecoveryViewModel vm = mVm;
        if (vm == null) {
            return;
        }
        switch(sourceId) {
            case 1: {
                // Both the close image here and mCancelButton in case 6 end in vm.cancel.
                vm.cancel();
                break;
            }
            case 2: {
                // vm is told only which box was clicked; the boxes are redrawn once liveModel
                // reports the changed property.
                vm.clickCk(0);
                break;
            }
            case 3: {
                vm.clickCk(1);
                break;
            }
            case 4: {
                vm.clickCk(2);
                break;
            }
            case 5: {
                vm.confirm();
                break;
            }
            case 6: {
                vm.cancel();
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): vm.liveModel
        flag 1 (0x2L): vm
        flag 2 (0x4L): vm.liveModel.userDbChecked
        flag 3 (0x8L): vm.liveModel.machineSettingChecked
        flag 4 (0x10L): vm.liveModel.logChecked
        flag 5 (0x20L): null
    flag mapping end*/
}
