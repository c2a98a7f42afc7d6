/*
 * Keeps one melt judgement row in step with its NegativeMeltAssayModel. setVm, onFieldChange and
 * invalidateAll each set a bit in mDirtyFlags and request a rebind. executeBindings then clears
 * the flags and copies the model's selection, target, dye, alias and two temperature strings into
 * the check box and five text views. The model is registered as observable slot 0, so its property
 * changes return through onFieldChange. A click on the box comes back through
 * _internalCallbackOnClick, which flips the model's selection instead of reading the view.
 */
package com.zalmelix.module_app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalmelix.module_app.R;

/**
 * Binds a NegativeMeltAssayModel: target, dye, alias and temperatures; the box selects the row for
 * editing.
 */
public class CustomMeltNegativeSettingItemBindingImpl extends CustomMeltNegativeSettingItemBinding implements com.zalmelix.module_app.generated.callback.OnClickListener.Listener {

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
    private final android.widget.CheckBox mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public CustomMeltNegativeSettingItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the seven tagged views into an array: the root LinearLayout at index 0, the
        // check box at 1 and the text views at 2 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CustomMeltNegativeSettingItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used by updateRegistration(0, vm) for the model.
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
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.zalmelix.module_app.generated.callback.OnClickListener(this, 1);
        // Forces a first full pass, which is the only way the click listener gets attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns the flags rather than ORing them. 0x4 alone is enough because
                // executeBindings tests 0x7 for the views and 0x4 for the listener.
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
        // 300 is the same id setVm passes to notifyPropertyChanged; every other id is refused and
        // reported as false.
        if (300 == variableId) {
            setVm((com.zalmelix.module_app.viewModel.experiment.experimentAnalysis.NegativeMeltAssayModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.zalmelix.module_app.viewModel.experiment.experimentAnalysis.NegativeMeltAssayModel vm) {
        this.mVm = vm;
        synchronized(this) {
            // Bit 0x2 marks a replaced model. mVm is assigned before this so that the rebind reads
            // the new one.
            mDirtyFlags |= 0x2L;
        }
        // Tells observers of this binding that vm changed; the views follow on the rebind
        // requested next.
        notifyPropertyChanged(300);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any property change of an observed model rebinds the views that read it.
        switch (localFieldId) {
            case 0 :
                synchronized(this) {
                        // Bit 0x1 marks a property change inside the current model. Returning true
                        // lets the base class schedule the rebind.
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
            // Taking and zeroing the flags under the lock means a change that arrives during this
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalmelix.module_app.viewModel.experiment.experimentAnalysis.NegativeMeltAssayModel vm = mVm;

        if ((dirtyFlags & 0x7L) != 0) {
            // Registering on every pass moves the observation to the current model and drops the
            // previous one; with vm null, slot 0 is left empty.
            updateRegistration(0, vm);
            // With no model, the box is unchecked and each text is set to null, which shows
            // nothing.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView1, vm != null && vm.getItemSelected());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vm != null ? vm.getTargetName() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vm != null ? vm.getDyeName() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, vm != null ? vm.getMeltAlias() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, vm != null ? vm.getQualityTemp() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, vm != null ? vm.getPositiveTemp() : null);
        }
        // Only invalidateAll sets 0x4, so the listener is attached on the first pass and not again
        // on each model change.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.zalmelix.module_app.viewModel.experiment.experimentAnalysis.NegativeMeltAssayModel vm = mVm;
        switch(sourceId) {
            case 1: {
                // Toggles the model's flag rather than copying the box state. A click on a row
                // with no model changes nothing, and the box takes the model's value on the next
                // rebind.
                if (vm != null) { vm.setItemSelected(!vm.getItemSelected()); }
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
