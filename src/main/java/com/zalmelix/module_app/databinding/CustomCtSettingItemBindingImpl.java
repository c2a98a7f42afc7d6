/*
 * Binds one row of Ct analysis settings to a DetectorCtAnalysisSettingModel in both directions. A
 * setVm call or a property change on the observed model sets a dirty bit and schedules a rebind.
 * executeBindings then copies the channel, dye and display names, the two automatic check states
 * and the three editable texts into the views. It enables each EditText only while its automatic
 * box is off. User edits flow back through three InverseBindingListener fields into the model
 * setters, and box clicks reach _internalCallbackOnClick, which forwards to clickAutoBaseLine or
 * clickThreshold; each of these paths reads mVm at event time and skips the model call while it is
 * null.
 */
package com.zalmelix.module_app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalmelix.module_app.R;

/**
 * Binds a DetectorCtAnalysisSettingModel: the baseline cycles and threshold are two-way texts,
 * enabled only when the matching automatic box is off; the boxes call clickAutoBaseLine /
 * clickThreshold.
 */
public class CustomCtSettingItemBindingImpl extends CustomCtSettingItemBinding implements com.zalmelix.module_app.generated.callback.OnClickListener.Listener {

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
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.CheckBox mboundView4;
    @NonNull
    private final android.widget.EditText mboundView5;
    @NonNull
    private final android.widget.EditText mboundView6;
    @NonNull
    private final android.widget.CheckBox mboundView7;
    @NonNull
    private final android.widget.EditText mboundView8;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public CustomCtSettingItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine tagged views, slots 0 to 8, are collected; the private constructor casts each slot
        // to the widget type the layout places there.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private CustomCtSettingItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, index 0, is the vm that executeBindings registers for observation.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.CheckBox) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.EditText) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.EditText) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.CheckBox) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.EditText) bindings[8];
        this.mboundView8.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.zalmelix.module_app.generated.callback.OnClickListener(this, 1);
        // mCallback1 carries id 1 and this listener carries id 2; these are the sourceId values
        // _internalCallbackOnClick switches on, so all click routing stays in one method.
        mCallback2 = new com.zalmelix.module_app.generated.callback.OnClickListener(this, 2);
        // Runs after the views and callbacks are assigned, because the pass it schedules attaches
        // mCallback1 and mCallback2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 stands for a full refresh. Besides redrawing every view, it is the only bit
                // that attaches the click listeners and text watchers, so these are set on a full
                // refresh and not on each model change.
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
        // 300 is the id this class also passes to notifyPropertyChanged for vm; any other id
        // leaves the binding unchanged and returns false.
        if (300 == variableId) {
            setVm((com.zalmelix.module_app.window.analysis.DetectorCtAnalysisSettingModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.zalmelix.module_app.window.analysis.DetectorCtAnalysisSettingModel vm) {
        this.mVm = vm;
        synchronized(this) {
            // 0x2 marks a new vm and falls inside the 0x7 mask, so the next pass rereads every
            // value and moves the observer registration to the new object.
            mDirtyFlags |= 0x2L;
        }
        // Listeners on this binding learn that vm changed; requestRebind then schedules
        // executeBindings instead of running it here.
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
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags under the lock means a change that arrives during this
            // pass sets a fresh bit and causes another pass instead of being lost.
            mDirtyFlags = 0;
        }
        // The field is read once, so every view in this pass is filled from the same model.
        com.zalmelix.module_app.window.analysis.DetectorCtAnalysisSettingModel vm = mVm;

        if ((dirtyFlags & 0x7L) != 0) {
            // Registers this binding as an observer of vm under local field 0 and drops the
            // registration on any earlier model; a null vm leaves nothing observed.
            updateRegistration(0, vm);
            // With vm null, all texts become null, both boxes are unchecked and all three
            // EditTexts are disabled.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, vm != null ? vm.getChannelName() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vm != null ? vm.getDyeName() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vm != null ? vm.getDisplayName() : null);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView4, vm != null && vm.isAutomaticBaseline());
            com.zalmelix.module_app.custom.CustomItemsAdapter.setEditText(this.mboundView5, vm != null ? vm.getBaselineStartText() : null);
            // Example: isAutomaticBaseline true disables both baseline EditTexts, mboundView5 and
            // mboundView6, while the threshold EditText follows only isAutomaticThreshold.
            this.mboundView5.setEnabled(vm != null && !vm.isAutomaticBaseline());
            com.zalmelix.module_app.custom.CustomItemsAdapter.setEditText(this.mboundView6, vm != null ? vm.getBaselineEndText() : null);
            this.mboundView6.setEnabled(vm != null && !vm.isAutomaticBaseline());
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView7, vm != null && vm.isAutomaticThreshold());
            com.zalmelix.module_app.custom.CustomItemsAdapter.setEditText(this.mboundView8, vm != null ? vm.getThresholdText() : null);
            this.mboundView8.setEnabled(vm != null && !vm.isAutomaticThreshold());
        }
        // Only a full refresh reaches this block, so the listeners are attached in the first pass
        // after construction and again after each invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView4.setOnClickListener(mCallback1);
            // The three null arguments leave the before, on and after hooks unused; the last, an
            // InverseBindingListener, is called on each text change and writes the text back to
            // vm.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView5, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView5androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView6, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView6androidTextAttrChanged);
            this.mboundView7.setOnClickListener(mCallback2);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView8, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView8androidTextAttrChanged);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // mVm is read when the click arrives, so a click after setVm(null) does nothing.
        com.zalmelix.module_app.window.analysis.DetectorCtAnalysisSettingModel vm = mVm;
        switch(sourceId) {
            case 1: {
                // Example: tapping the baseline box calls clickAutoBaseLine; if the model then
                // reports a property change, onFieldChange sets 0x1 and the next pass updates the
                // check state and the enabled state of both baseline EditTexts.
                if (vm != null) { vm.clickAutoBaseLine(); }
                break;
            }
            case 2: {
                if (vm != null) { vm.clickThreshold(); }
                break;
            }
        }
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mboundView5androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            com.zalmelix.module_app.window.analysis.DetectorCtAnalysisSettingModel vm = mVm;
            // Runs on each change to the baseline start EditText; getTextString turns the current
            // text into a String for setBaselineStartText.
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView5);
            if (vm != null) { vm.setBaselineStartText(callbackArg_0); }
        }
    };
    private androidx.databinding.InverseBindingListener mboundView6androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            com.zalmelix.module_app.window.analysis.DetectorCtAnalysisSettingModel vm = mVm;
            // The same write-back for the baseline end text, into setBaselineEndText.
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView6);
            if (vm != null) { vm.setBaselineEndText(callbackArg_0); }
        }
    };
    private androidx.databinding.InverseBindingListener mboundView8androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            com.zalmelix.module_app.window.analysis.DetectorCtAnalysisSettingModel vm = mVm;
            // The same for the threshold text, into setThresholdText; while vm is null, typed text
            // stays only in the view.
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView8);
            if (vm != null) { vm.setThresholdText(callbackArg_0); }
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
