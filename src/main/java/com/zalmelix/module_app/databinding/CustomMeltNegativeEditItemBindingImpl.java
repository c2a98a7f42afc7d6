/*
 * Shows one NegativeMeltAliasModel in a row and writes the user's edits back to it.
 * executeBindings observes the current vm and pushes its selection, index, alias and both positive
 * temperatures into the views. Any change of the observed model, or a new vm, rebinds all five
 * views. Check box clicks come back through _internalCallbackOnClick and flip itemSelected, and
 * each EditText has a watcher whose InverseBindingListener copies its text into the matching
 * setter. The watchers and the click listener are attached only on a full pass.
 */
package com.zalmelix.module_app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalmelix.module_app.R;

/**
 * Binds a NegativeMeltAliasModel: the box selects the row, the alias and both temperatures are
 * two-way texts.
 */
public class CustomMeltNegativeEditItemBindingImpl extends CustomMeltNegativeEditItemBinding implements com.zalmelix.module_app.generated.callback.OnClickListener.Listener {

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
     * Mirrors vm.itemSelected; a click toggles that value in the model.
     */
    @NonNull
    private final android.widget.CheckBox mboundView1;
    /**
     * Shows vm.index as text.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * mboundView3 to mboundView5 are two-way fields for meltAlias, positiveTemp1 and
     * positiveTemp2, in that order.
     */
    @NonNull
    private final android.widget.EditText mboundView3;
    @NonNull
    private final android.widget.EditText mboundView4;
    @NonNull
    private final android.widget.EditText mboundView5;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    /**
     * mapBindings collects six views: the root, the check box, the index text and the three edit
     * fields.
     */
    public CustomMeltNegativeEditItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CustomMeltNegativeEditItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.CheckBox) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.EditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.EditText) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.EditText) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.zalmelix.module_app.generated.callback.OnClickListener(this, 1);
        // Runs after mCallback1 is built, so the first full pass attaches a non-null listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit, and only a pass with it set attaches the listener
                // and the watchers.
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
        // 300 is the vm id; other ids return false.
        if (300 == variableId) {
            setVm((com.zalmelix.module_app.viewModel.experiment.experimentAnalysis.NegativeMeltAliasModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.zalmelix.module_app.viewModel.experiment.experimentAnalysis.NegativeMeltAliasModel vm) {
        this.mVm = vm;
        synchronized(this) {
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
        // Snapshots and clears the flags under the lock, so bits set during the pass schedule
        // another one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalmelix.module_app.viewModel.experiment.experimentAnalysis.NegativeMeltAliasModel vm = mVm;

        // Any bit (0x1 model change, 0x2 new vm, 0x4 full pass) rewrites every view. With a null
        // vm the box is unchecked and the texts are null; an index of 3 shows as "3".
        if ((dirtyFlags & 0x7L) != 0) {
            // Moves the observer to the current vm; a null vm only removes the old one.
            updateRegistration(0, vm);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView1, vm != null && vm.getItemSelected());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vm != null ? java.lang.String.valueOf(vm.getIndex()) : null);
            com.zalmelix.module_app.custom.CustomItemsAdapter.setEditText(this.mboundView3, vm != null ? vm.getMeltAlias() : null);
            com.zalmelix.module_app.custom.CustomItemsAdapter.setEditText(this.mboundView4, vm != null ? vm.getPositiveTemp1() : null);
            com.zalmelix.module_app.custom.CustomItemsAdapter.setEditText(this.mboundView5, vm != null ? vm.getPositiveTemp2() : null);
        }
        // Limited to the full pass, so the listener and the watchers are attached once per
        // invalidation.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView4, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView4androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView5, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView5androidTextAttrChanged);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The vm is read at click time, so with a null vm the click does nothing.
        com.zalmelix.module_app.viewModel.experiment.experimentAnalysis.NegativeMeltAliasModel vm = mVm;
        switch(sourceId) {
            case 1: {
                // Flips the model's selection from its own stored value; once the model reports
                // the change, the next pass sets the check box from it.
                if (vm != null) { vm.setItemSelected(!vm.getItemSelected()); }
                break;
            }
        }
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mboundView3androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the current text as a String and stores it as the alias; edits made while no
            // vm is set are not stored.
            com.zalmelix.module_app.viewModel.experiment.experimentAnalysis.NegativeMeltAliasModel vm = mVm;
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView3);
            if (vm != null) { vm.setMeltAlias(callbackArg_0); }
        }
    };
    /**
     * Copies mboundView4's text into positiveTemp1. Instance field initializers run before the
     * constructor body, so all three listeners exist before the first pass attaches them.
     */
    private androidx.databinding.InverseBindingListener mboundView4androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            com.zalmelix.module_app.viewModel.experiment.experimentAnalysis.NegativeMeltAliasModel vm = mVm;
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView4);
            if (vm != null) { vm.setPositiveTemp1(callbackArg_0); }
        }
    };
    /**
     * Copies mboundView5's text into positiveTemp2.
     */
    private androidx.databinding.InverseBindingListener mboundView5androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            com.zalmelix.module_app.viewModel.experiment.experimentAnalysis.NegativeMeltAliasModel vm = mVm;
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView5);
            if (vm != null) { vm.setPositiveTemp2(callbackArg_0); }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
