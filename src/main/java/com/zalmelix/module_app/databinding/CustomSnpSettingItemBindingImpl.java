/*
 * Fills a settings row from a SnpDetectorAnalysisSettingModel: the text view shows getDisplayName,
 * the checkbox shows getIsKeepManualCalls, and checkbox clicks call clickKeep. Each change sets a
 * bit in mDirtyFlags under the object lock: 0x1 when the observed vm reports a change, 0x2 when
 * setVm replaces the vm, and 0x4 for a full rebind. executeBindings later takes and clears these
 * bits and applies them. On each pass it registers vm in observable slot 0, so the model's own
 * notifications schedule the next pass.
 */
package com.zalmelix.module_app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalmelix.module_app.R;

/**
 * Binds a SnpDetectorAnalysisSettingModel: its name and the keep-manual-calls box (clickKeep).
 */
public class CustomSnpSettingItemBindingImpl extends CustomSnpSettingItemBinding implements com.zalmelix.module_app.generated.callback.OnClickListener.Listener {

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
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.CheckBox mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public CustomSnpSettingItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the number of bound views, so bindings holds the root, the text view and the
        // checkbox at indexes 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CustomSnpSettingItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.CheckBox) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.zalmelix.module_app.generated.callback.OnClickListener(this, 1);
        // The callback is created first so that the first pass has a listener to attach.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, but 0x4 alone still passes the 0x7 mask, so no
                // update is skipped.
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
        // 300 is the id this layout uses for vm. Any other id returns false, which tells the
        // caller the variable does not belong here.
        if (300 == variableId) {
            setVm((com.zalmelix.module_app.window.analysis.SnpDetectorAnalysisSettingModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.zalmelix.module_app.window.analysis.SnpDetectorAnalysisSettingModel vm) {
        this.mVm = vm;
        synchronized(this) {
            // For example, after setVm alone the flags are 0x2. The name and box are rebound
            // because 0x2 & 0x7 is not 0, and the listener is left alone because 0x2 & 0x4 is 0.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(300);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any property change of an observed model rebinds the views that read it.
        switch (localFieldId) {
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
        synchronized(this) {
            // The flags are copied and zeroed under the lock, so a change made while the views
            // update sets fresh bits and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalmelix.module_app.window.analysis.SnpDetectorAnalysisSettingModel vm = mVm;

        if ((dirtyFlags & 0x7L) != 0) {
            // Re-registering moves observation to the current vm, so a replaced model stops
            // causing rebinds. A null vm removes the registration.
            updateRegistration(0, vm);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, vm != null ? vm.getDisplayName() : null);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView2, vm != null && vm.getIsKeepManualCalls());
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView2.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.zalmelix.module_app.window.analysis.SnpDetectorAnalysisSettingModel vm = mVm;
        switch(sourceId) {
            case 1: {
                // mVm is read when the click happens, so a later setVm works without reattaching
                // the listener, and a click with no vm is ignored.
                if (vm != null) { vm.clickKeep(); }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
