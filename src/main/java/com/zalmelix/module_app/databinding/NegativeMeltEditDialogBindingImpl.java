/*
 * Connects a NegativeMeltEditModel to the dialog. setVm and model property changes raise dirty
 * bits, and executeBindings later copies the two temperatures into EditTexts, rebuilds the alias
 * rows in mboundView4 and runs the included title binding. Text typed into either EditText goes
 * back into the model through the two InverseBindingListeners, which the text watchers call. Work
 * is deferred, because setVm, onFieldChange and invalidateAll only mark bits and request a rebind.
 * mDirtyFlags is read and reset under a lock, so a change made during a pass is kept for the next
 * one.
 */
package com.zalmelix.module_app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalmelix.module_app.R;

/**
 * Binds a NegativeMeltEditModel: both quality temperatures are two-way texts, and one
 * custom_melt_negative_edit_item row is built per alias.
 */
public class NegativeMeltEditDialogBindingImpl extends NegativeMeltEditDialogBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        // Slot 3 holds the include of custom_melt_negative_edit_title, and that binding is stored
        // in slot 5. The size of 10 covers slots 0 through 9.
        sIncludes.setIncludes(3,
            new String[] {"custom_melt_negative_edit_title"},
            new int[] {5},
            new int[] {R.layout.custom_melt_negative_edit_title});
        // The buttons are found by id and get slots 6 to 9: btnAdd 6, btnDelete 7, btnConfirm 8
        // and btnCancel 9.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btnAdd, 6);
        sViewsWithIds.put(R.id.btnDelete, 7);
        sViewsWithIds.put(R.id.btnConfirm, 8);
        sViewsWithIds.put(R.id.btnCancel, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.EditText mboundView1;
    @NonNull
    private final android.widget.EditText mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @Nullable
    private final com.zalmelix.module_app.databinding.CustomMeltNegativeEditTitleBinding mboundView31;

    public NegativeMeltEditDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private NegativeMeltEditDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 is the single observed object, vm. Slots are passed in the
        // base constructor's order, so add is 6, cancel 9, confirm 8 and delete 7, matching
        // sViewsWithIds.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView31 = (com.zalmelix.module_app.databinding.CustomMeltNegativeEditTitleBinding) bindings[5];
        // Registers the included title as a child binding, so the lifecycle owner and rebinds
        // reach it.
        setContainedBinding(this.mboundView31);
        setRootTag(root);
        // Runs after the field initializers, so the all-ones start value of mDirtyFlags is
        // replaced by 0x4 before any pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR. 0x4 alone is enough because both blocks in
                // executeBindings test it, so one pass refreshes the texts and rows and reinstalls
                // both text watchers.
                mDirtyFlags = 0x4L;
        }
        mboundView31.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The included title counts too, so this returns true even when only the title has work
        // waiting.
        if (mboundView31.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 300 is routed to setVm. Any other id leaves vm untouched and returns false.
        if (300 == variableId) {
            setVm((com.zalmelix.module_app.viewModel.experiment.experimentAnalysis.NegativeMeltEditModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.zalmelix.module_app.viewModel.experiment.experimentAnalysis.NegativeMeltEditModel vm) {
        // The new model is not observed yet. updateRegistration in the next executeBindings moves
        // observation to it and drops the old one.
        this.mVm = vm;
        synchronized(this) {
            // 0x2 triggers the value block but not the watcher block, so replacing the model keeps
            // the existing watchers. Those watchers read mVm when they fire, so they write into
            // the new model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(300);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner to the included title as well, so its observers follow the same
        // lifecycle.
        mboundView31.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any property change of an observed model rebinds the views that read it.
        switch (localFieldId) {
            case 0 :
                synchronized(this) {
                        // fieldId is not checked, so any property of vm, even one no view reads,
                        // runs the whole value block again, including the row rebuild.
                        mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot and clears it under the lock, so bits that another thread sets during
        // the pass survive for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalmelix.module_app.viewModel.experiment.experimentAnalysis.NegativeMeltEditModel vm = mVm;

        // Mask 0x7 covers all three bits. When vm is null, both EditTexts and the row list receive
        // null.
        if ((dirtyFlags & 0x7L) != 0) {
            // Observes the current vm as local field 0, so its property changes arrive in
            // onFieldChange with id 0. A null vm ends the observation.
            updateRegistration(0, vm);
            com.zalmelix.module_app.custom.CustomItemsAdapter.setEditText(this.mboundView1, vm != null ? vm.getQualityTemp1() : null);
            com.zalmelix.module_app.custom.CustomItemsAdapter.setEditText(this.mboundView2, vm != null ? vm.getQualityTemp2() : null);
            com.zalmelix.module_app.custom.CustomItemsAdapter.setItems(this.mboundView4, R.layout.custom_melt_negative_edit_item, vm != null ? vm.getMeltAliasModelList() : null);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The three plain text callbacks are null. Only the InverseBindingListener runs on a
            // text change, and it pushes the text into vm.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
        }
        // The included title is bound after this binding's own views, in the same pass.
        executeBindingsOn(mboundView31);
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mboundView1androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            com.zalmelix.module_app.viewModel.experiment.experimentAnalysis.NegativeMeltEditModel vm = mVm;
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);
            // The text is passed on as a String. With no vm set, typing changes only the view.
            if (vm != null) { vm.setQualityTemp1(callbackArg_0); }
        }
    };
    private androidx.databinding.InverseBindingListener mboundView2androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            com.zalmelix.module_app.viewModel.experiment.experimentAnalysis.NegativeMeltEditModel vm = mVm;
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView2);
            // Same as above for the second temperature, writing through setQualityTemp2.
            if (vm != null) { vm.setQualityTemp2(callbackArg_0); }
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
