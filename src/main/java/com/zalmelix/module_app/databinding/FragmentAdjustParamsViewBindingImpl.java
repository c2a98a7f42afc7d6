/*
 * Shows the model's importPath in a text view and routes three button clicks to the view model's
 * select, importFile and exportFile. setVm and onChangeVmLiveModel set bits in mDirtyFlags and
 * request a rebind. executeBindings takes and clears them, reloads and re-registers liveModel and
 * rewrites the text, attaching the click listeners only on a full rebind. The two drop-downs and
 * the list are located by id alone and receive no bound values here.
 */
package com.zalmelix.module_app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zalmelix.module_app.BR;
import com.zalmelix.module_app.R;
import com.zalmelix.module_app.viewModel.setting.adjustParams.AdjustParamsModel;
import com.zalmelix.module_app.viewModel.setting.adjustParams.AdjustParamsViewModel;

/**
 * Binds the calibration parameter screen to an AdjustParamsViewModel: the chosen import file name
 * and the select, import and export buttons. The drop-downs and the list are handed to the view
 * model by AdjustParamsView. mDirtyFlags bits: 0x1 liveModel replaced, 0x2 vm set, 0x4
 * importPath, 0x8 full rebind.
 */
public class FragmentAdjustParamsViewBindingImpl extends FragmentAdjustParamsViewBinding implements com.zalmelix.module_app.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The three views that have ids but no expressions are mapped by id into slots 5 to 7, which
     * the constructor passes up to the base class.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.caliParamsDrop, 5);
        sViewsWithIds.put(R.id.caliParamsLv, 6);
        sViewsWithIds.put(R.id.exportParamsDrop, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.Button mboundView2;
    @NonNull
    private final android.widget.Button mboundView3;
    @NonNull
    private final android.widget.Button mboundView4;
    // listeners
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Source ids 1, 2 and 3 lead to select, importFile and exportFile in _internalCallbackOnClick.
     */
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback3;

    /**
     * 8 slots: the root (0), the path text (1), three buttons (2 to 4) and the id-mapped views (5
     * to 7).
     */
    public FragmentAdjustParamsViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentAdjustParamsViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field: vm.liveModel, local field 0.
        super(bindingComponent, root, 1
            , (com.zalmelix.module_app.custom.CustomDrop) bindings[5]
            , (android.widget.ListView) bindings[6]
            , (com.zalmelix.module_app.custom.CustomDrop) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.Button) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.Button) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.Button) bindings[4];
        this.mboundView4.setTag(null);
        // Storing the binding on the root lets bind and DataBindingUtil.getBinding find this
        // instance from the view.
        setRootTag(root);
        // listeners
        mCallback1 = new com.zalmelix.module_app.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.zalmelix.module_app.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.zalmelix.module_app.generated.callback.OnClickListener(this, 3);
        // Replaces the all-ones starting value of mDirtyFlags with the full-rebind bit and
        // schedules the first bind, which attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * True while any recorded change has not yet been applied by executeBindings.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than vm is ignored and reported with false.
        if (BR.vm == variableId) {
            setVm((AdjustParamsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable AdjustParamsViewModel Vm) {
        // The vm bit 0x2 lies inside the 0xf mask, so the new view model's importPath is read and
        // shown on the next pass.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmLiveModel((AdjustParamsModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-model change and importPath are handled; other property ids return false and
     * request no rebind.
     */
    private boolean onChangeVmLiveModel(AdjustParamsModel VmLiveModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.importPath) {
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
        // Copying and clearing under the lock keeps changes made during the pass for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AdjustParamsViewModel vm = mVm;
        AdjustParamsModel vmLiveModel = null;
        java.lang.String vmLiveModelImportPath = null;

        // Any bit, even 0x8 alone, reloads liveModel and the path; with a null vm or liveModel the
        // text is set to null.
        if ((dirtyFlags & 0xfL) != 0) {
            if (vm != null) {
                // read vm.liveModel
                vmLiveModel = vm.getLiveModel();
            }
            updateRegistration(0, vmLiveModel);

            // The observer is registered before this null check, so a model that is replaced or
            // cleared stops driving this binding.
            if (vmLiveModel != null) {
                // read vm.liveModel.importPath
                vmLiveModelImportPath = vmLiveModel.getImportPath();
            }
        }
        // Uses the same 0xf mask as the read above, so the text view is rewritten on every pass
        // that has any bit set.
        if ((dirtyFlags & 0xfL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, vmLiveModelImportPath);
        }
        // Click listeners are fixed, so they are set only on a full rebind.
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView2.setOnClickListener(mCallback1);
            this.mboundView3.setOnClickListener(mCallback2);
            this.mboundView4.setOnClickListener(mCallback3);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // mVm is read once; with no vm set, the click does nothing.
        AdjustParamsViewModel vm = mVm;
        if (vm == null) {
            return;
        }
        // Source ids follow the listeners: 1 on the button in slot 2, 2 on slot 3, 3 on slot 4;
        // any other id does nothing.
        switch(sourceId) {
            case 1:
                vm.select();
                break;
            case 2:
                vm.importFile();
                break;
            case 3:
                vm.exportFile();
                break;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.liveModel
        flag 1 (0x2L): vm
        flag 2 (0x4L): vm.liveModel.importPath
        flag 3 (0x8L): null
    flag mapping end*/
}
