/*
 * Keeps the curve display settings window in step with a CurveSettingViewModel. setVm or
 * invalidateAll sets a dirty bit and requests a rebind. executeBindings then observes vm.liveModel
 * as local field 0 and copies its threshold and raw-data flags into the two checkboxes. Five
 * numbered click listeners, attached on the first full pass, route clicks to
 * _internalCallbackOnClick, which calls the matching vm method. Changes to the live model come
 * back through onFieldChange and bring another pass.
 */
package com.zalmelix.module_app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalmelix.module_app.R;

/**
 * Binds a CurveSettingViewModel: the two boxes show vm.liveModel and call checkThreshold /
 * checkRawData; confirm, cancel and the close icon call vm.confirm(), cancel() and close().
 */
public class CurveSettingDialogBindingImpl extends CurveSettingDialogBinding implements com.zalmelix.module_app.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts. The two drop views are found by id only and placed in slots 6 and 7
        // of the eight-slot bindings array.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.plotDrop, 6);
        sViewsWithIds.put(R.id.intensityDrop, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Click ids: 1 is the close icon, 2 the threshold box, 3 the raw-data box, and 4 and 5 the two
     * buttons calling confirm and cancel.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.CheckBox mboundView2;
    @NonNull
    private final android.widget.CheckBox mboundView3;
    @NonNull
    private final android.widget.Button mboundView4;
    @NonNull
    private final android.widget.Button mboundView5;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;

    public CurveSettingDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private CurveSettingDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, the live model. Slot 7 goes to intensityDrop and slot 6 to
        // plotDrop, matching the base constructor's parameter order.
        super(bindingComponent, root, 1
            , (com.zalmelix.module_app.custom.CustomDrop) bindings[7]
            , (com.zalmelix.module_app.custom.CustomDrop) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.CheckBox) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.CheckBox) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.Button) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.Button) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.zalmelix.module_app.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.zalmelix.module_app.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.zalmelix.module_app.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.zalmelix.module_app.generated.callback.OnClickListener(this, 4);
        mCallback5 = new com.zalmelix.module_app.generated.callback.OnClickListener(this, 5);
        // The first pass attaches listeners. Since 0x4 lies in the 0x7 mask, it also binds the
        // checkbox states.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        if (300 == variableId) {
            setVm((com.zalmelix.module_app.viewModel.experiment.experimentAnalysis.CurveSettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.zalmelix.module_app.viewModel.experiment.experimentAnalysis.CurveSettingViewModel vm) {
        this.mVm = vm;
        synchronized(this) {
            // vm itself is not observed, only its live model. A live model swapped inside vm is
            // picked up only on a later pass, triggered by setVm or another bit.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(300);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any property change of an observed model rebinds the views that read it.
        switch (localFieldId) {
            // Only slot 0, the live model, is observed; any other id returns false and causes no
            // rebind.
            case 0 :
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
        // Flags are copied and cleared under the lock, so bits set during the pass trigger a new
        // one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalmelix.module_app.viewModel.experiment.experimentAnalysis.CurveSettingViewModel vm = mVm;
        com.zalmelix.module_app.viewModel.experiment.experimentAnalysis.CurveSettingModel vmLiveModel = null;

        if ((dirtyFlags & 0x7L) != 0) {
            vmLiveModel = vm != null ? vm.getLiveModel() : null;
            // Re-registers slot 0 on the current live model. A null vm or live model stops
            // observing and leaves both boxes unchecked.
            updateRegistration(0, vmLiveModel);
            // Bound one way only: a click toggles the box and calls the vm method, and any later
            // pass resets the box to the live model's value.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView2, vmLiveModel != null && vmLiveModel.isShowThreshold());
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView3, vmLiveModel != null && vmLiveModel.isShowRawData());
        }
        // Bit 0x4 is set only by invalidateAll, so setVm does not reattach listeners; clicks read
        // mVm at click time anyway.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback2);
            this.mboundView3.setOnClickListener(mCallback3);
            this.mboundView4.setOnClickListener(mCallback4);
            this.mboundView5.setOnClickListener(mCallback5);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // With no vm set, every click is ignored.
        com.zalmelix.module_app.viewModel.experiment.experimentAnalysis.CurveSettingViewModel vm = mVm;
        switch(sourceId) {
            case 1: {
                if (vm != null) { vm.close(); }
                break;
            }
            case 2: {
                if (vm != null) { vm.checkThreshold(); }
                break;
            }
            case 3: {
                if (vm != null) { vm.checkRawData(); }
                break;
            }
            case 4: {
                if (vm != null) { vm.confirm(); }
                break;
            }
            case 5: {
                if (vm != null) { vm.cancel(); }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm != null ? vm.getLiveModel() : null
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
