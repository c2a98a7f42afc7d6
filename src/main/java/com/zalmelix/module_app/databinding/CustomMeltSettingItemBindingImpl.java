/*
 * Keeps a melt peak setting row and its MeltAssayAnalysisSettingModel in two-way step.
 * executeBindings writes getDisplayName into a TextView and seven text values, from getMinTmText
 * through getPeakCloseFactorText, into EditTexts. One text watcher per EditText sends each edit
 * back through the matching setter. setVm, model property changes arriving through onFieldChange,
 * and invalidateAll each set a bit in mDirtyFlags and request a rebind. The watchers are attached
 * on passes that follow invalidateAll and read mVm when they fire, so they write to whichever
 * model is current.
 */
package com.zalmelix.module_app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalmelix.module_app.R;

/**
 * Binds a MeltAssayAnalysisSettingModel: each limit is a two-way text.
 */
public class CustomMeltSettingItemBindingImpl extends CustomMeltSettingItemBinding {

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
    private final android.widget.EditText mboundView2;
    @NonNull
    private final android.widget.EditText mboundView3;
    @NonNull
    private final android.widget.EditText mboundView4;
    @NonNull
    private final android.widget.EditText mboundView5;
    @NonNull
    private final android.widget.EditText mboundView6;
    @NonNull
    private final android.widget.EditText mboundView7;
    @NonNull
    private final android.widget.EditText mboundView8;

    public CustomMeltSettingItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine tagged views: the root at index 0, the name TextView at 1 and the EditTexts at 2 to
        // 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private CustomMeltSettingItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, holding the model.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.EditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.EditText) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.EditText) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.EditText) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.EditText) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.EditText) bindings[8];
        this.mboundView8.setTag(null);
        setRootTag(root);
        // This runs after the field initializers, so the seven inverse listeners already exist
        // when the first pass attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone makes the next pass both refill the texts (mask 0x7) and attach the
                // watchers.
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
        // 300 matches the id setVm notifies; other ids are ignored and return false.
        if (300 == variableId) {
            setVm((com.zalmelix.module_app.window.analysis.MeltAssayAnalysisSettingModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.zalmelix.module_app.window.analysis.MeltAssayAnalysisSettingModel vm) {
        this.mVm = vm;
        synchronized(this) {
            // Bit 0x2 means the model object itself was replaced.
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners on this binding of the new vm; the views follow on the rebind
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
                        // Bit 0x1 means a property of the current model changed; returning true
                        // tells the base class to schedule a rebind.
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
            // Snapshot and reset under the lock; edits or model changes during this pass set fresh
            // bits rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalmelix.module_app.window.analysis.MeltAssayAnalysisSettingModel vm = mVm;

        if ((dirtyFlags & 0x7L) != 0) {
            // Moves the observation to the current model; a null vm leaves slot 0 empty.
            updateRegistration(0, vm);
            // With no model, every view gets null text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, vm != null ? vm.getDisplayName() : null);
            // EditTexts are filled through CustomItemsAdapter.setEditText. Each index pairs one
            // getter here with one setter in the listeners below: 2 MinTm, 3 MaxWidth, 4 MinWidth,
            // 5 MinTem, 6 MaxTem, 7 PeakSpace, 8 PeakCloseFactor.
            com.zalmelix.module_app.custom.CustomItemsAdapter.setEditText(this.mboundView2, vm != null ? vm.getMinTmText() : null);
            com.zalmelix.module_app.custom.CustomItemsAdapter.setEditText(this.mboundView3, vm != null ? vm.getMaxWidthText() : null);
            com.zalmelix.module_app.custom.CustomItemsAdapter.setEditText(this.mboundView4, vm != null ? vm.getMinWidthText() : null);
            com.zalmelix.module_app.custom.CustomItemsAdapter.setEditText(this.mboundView5, vm != null ? vm.getMinTemText() : null);
            com.zalmelix.module_app.custom.CustomItemsAdapter.setEditText(this.mboundView6, vm != null ? vm.getMaxTemText() : null);
            com.zalmelix.module_app.custom.CustomItemsAdapter.setEditText(this.mboundView7, vm != null ? vm.getPeakSpaceText() : null);
            com.zalmelix.module_app.custom.CustomItemsAdapter.setEditText(this.mboundView8, vm != null ? vm.getPeakCloseFactorText() : null);
        }
        // Only passes carrying 0x4 attach watchers; setVm and property changes keep the ones
        // already in place.
        if ((dirtyFlags & 0x4L) != 0) {
            // The watcher calls the last argument whenever the text changes. The three named
            // callback slots are null because only the inverse listener is wanted.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView4, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView4androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView5, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView5androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView6, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView6androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView7, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView7androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView8, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView8androidTextAttrChanged);
        }
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mboundView2androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // mVm is read at the moment of the edit, so after setVm the watcher writes to the new
            // model.
            com.zalmelix.module_app.window.analysis.MeltAssayAnalysisSettingModel vm = mVm;
            // The current text as a String, handed to the model without parsing.
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView2);
            // Edits typed while no model is bound are dropped.
            if (vm != null) { vm.setMinTmText(callbackArg_0); }
        }
    };
    private androidx.databinding.InverseBindingListener mboundView3androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            com.zalmelix.module_app.window.analysis.MeltAssayAnalysisSettingModel vm = mVm;
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView3);
            // View 3 writes back the width value that getMaxWidthText filled in.
            if (vm != null) { vm.setMaxWidthText(callbackArg_0); }
        }
    };
    private androidx.databinding.InverseBindingListener mboundView4androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            com.zalmelix.module_app.window.analysis.MeltAssayAnalysisSettingModel vm = mVm;
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView4);
            // View 4 pairs with getMinWidthText.
            if (vm != null) { vm.setMinWidthText(callbackArg_0); }
        }
    };
    private androidx.databinding.InverseBindingListener mboundView5androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            com.zalmelix.module_app.window.analysis.MeltAssayAnalysisSettingModel vm = mVm;
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView5);
            // View 5 pairs with getMinTemText.
            if (vm != null) { vm.setMinTemText(callbackArg_0); }
        }
    };
    private androidx.databinding.InverseBindingListener mboundView6androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            com.zalmelix.module_app.window.analysis.MeltAssayAnalysisSettingModel vm = mVm;
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView6);
            // View 6 pairs with getMaxTemText.
            if (vm != null) { vm.setMaxTemText(callbackArg_0); }
        }
    };
    private androidx.databinding.InverseBindingListener mboundView7androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            com.zalmelix.module_app.window.analysis.MeltAssayAnalysisSettingModel vm = mVm;
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView7);
            // View 7 pairs with getPeakSpaceText.
            if (vm != null) { vm.setPeakSpaceText(callbackArg_0); }
        }
    };
    private androidx.databinding.InverseBindingListener mboundView8androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            com.zalmelix.module_app.window.analysis.MeltAssayAnalysisSettingModel vm = mVm;
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView8);
            // View 8 pairs with getPeakCloseFactorText.
            if (vm != null) { vm.setPeakCloseFactorText(callbackArg_0); }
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
