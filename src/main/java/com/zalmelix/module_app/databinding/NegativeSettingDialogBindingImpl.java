/*
 * Keeps the negative-judgement settings dialog and one NegativeCtSettingModel in step in both
 * directions. setVm, or a property change reported by the model, sets bits in mDirtyFlags. The
 * data binding library then runs executeBindings, which copies the judgement choice into the radio
 * buttons, the three reference texts into the edit texts and the setting list into the item
 * container. Clicks on the radio buttons reach _internalCallbackOnClick, and edits in the text
 * fields reach the three inverse listeners; both write into whichever vm is current at that
 * moment. The two included title bindings are invalidated, checked, executed and given the
 * lifecycle owner together with this one.
 */
package com.zalmelix.module_app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalmelix.module_app.R;

/**
 * Binds a NegativeCtSettingModel: the default judgement (0 none, 1 concentration, 2 Ct), the
 * reference texts, and one custom_ct_negative_setting_item row per vm.settingModels entry.
 */
public class NegativeSettingDialogBindingImpl extends NegativeSettingDialogBinding implements com.zalmelix.module_app.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The array has 16 slots: 0 to 9 are the tagged views of this layout, 10 and 11 the
        // included title bindings, and 12 to 15 the views that only carry ids. The count must
        // match the 16 passed to mapBindings in the public constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(7,
            new String[] {"custom_ct_negative_setting_title"},
            new int[] {10},
            new int[] {R.layout.custom_ct_negative_setting_title});
        // Like the Ct title above, the melt title layout is included in the container in slot 9,
        // and its binding lands in slot 11.
        sIncludes.setIncludes(9,
            new String[] {"custom_melt_negative_setting_title"},
            new int[] {11},
            new int[] {R.layout.custom_melt_negative_setting_title});
        // Nothing in executeBindings touches meltList, btnMeltEdit, btnConfirm or btnCancel; they
        // are only looked up by id and passed to the superclass constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.meltList, 12);
        sViewsWithIds.put(R.id.btnMeltEdit, 13);
        sViewsWithIds.put(R.id.btnConfirm, 14);
        sViewsWithIds.put(R.id.btnCancel, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.RadioButton mboundView1;
    @NonNull
    private final android.widget.RadioButton mboundView2;
    @NonNull
    private final android.widget.RadioButton mboundView3;
    @NonNull
    private final android.widget.EditText mboundView4;
    @NonNull
    private final android.widget.EditText mboundView5;
    @NonNull
    private final android.widget.EditText mboundView6;
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    @NonNull
    private final android.widget.LinearLayout mboundView8;
    @NonNull
    private final android.widget.LinearLayout mboundView9;
    /**
     * Binding of the included Ct title; invalidation, pending checks, the lifecycle owner and each
     * execute pass are all forwarded to it and to mboundView91.
     */
    @Nullable
    private final com.zalmelix.module_app.databinding.CustomCtNegativeSettingTitleBinding mboundView71;
    @Nullable
    private final com.zalmelix.module_app.databinding.CustomMeltNegativeSettingTitleBinding mboundView91;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    /**
     * mapBindings walks the inflated root and fills the 16-slot array described by sIncludes and
     * sViewsWithIds, which the private constructor then unpacks.
     */
    public NegativeSettingDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private NegativeSettingDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is reserved: slot 0, which executeBindings uses to observe vm. The
        // id-only views go to the superclass in slot order 15, 14, 13, 12.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[15]
            , (android.widget.Button) bindings[14]
            , (android.widget.Button) bindings[13]
            , (android.widget.LinearLayout) bindings[12]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RadioButton) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.RadioButton) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.RadioButton) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.EditText) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.EditText) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.EditText) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.mboundView71 = (com.zalmelix.module_app.databinding.CustomCtNegativeSettingTitleBinding) bindings[10];
        setContainedBinding(this.mboundView71);
        this.mboundView91 = (com.zalmelix.module_app.databinding.CustomMeltNegativeSettingTitleBinding) bindings[11];
        setContainedBinding(this.mboundView91);
        setRootTag(root);
        // listeners
        mCallback1 = new com.zalmelix.module_app.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.zalmelix.module_app.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.zalmelix.module_app.generated.callback.OnClickListener(this, 3);
        // At this point mDirtyFlags still holds its all-ones initial value; invalidateAll replaces
        // it with 0x4 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so only flag 2 stays set. Because the 0x7 mask
                // also covers it, the first pass refreshes every value and attaches every
                // listener.
                mDirtyFlags = 0x4L;
        }
        mboundView71.invalidateAll();
        mboundView91.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView71.hasPendingBindings()) {
            return true;
        }
        if (mboundView91.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 300 is the id this class maps to vm; any other id changes nothing and returns false.
        if (300 == variableId) {
            setVm((com.zalmelix.module_app.viewModel.experiment.experimentAnalysis.NegativeCtSettingModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.zalmelix.module_app.viewModel.experiment.experimentAnalysis.NegativeCtSettingModel vm) {
        // The field is written before the flag is set, so the pass that follows reads the new
        // model. Flag 0x2 means vm itself was replaced.
        this.mVm = vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(300);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView71.setLifecycleOwner(lifecycleOwner);
        mboundView91.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any property change of an observed model rebinds the views that read it.
        switch (localFieldId) {
            // Local field 0 is the vm registered in executeBindings. Any of its field ids maps to
            // flag 0x1, which falls under the 0x7 mask.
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
            // The flags are copied and cleared under the lock, so bits set while this pass runs
            // are kept for the next pass and not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalmelix.module_app.viewModel.experiment.experimentAnalysis.NegativeCtSettingModel vm = mVm;

        // Any of the three flags re-applies every vm value at once: setVm gives 0x2, a vm property
        // change 0x1, and invalidateAll 0x4.
        if ((dirtyFlags & 0x7L) != 0) {
            // Registering again on each pass moves the slot-0 observer to the current vm. With a
            // null vm all three radio buttons end up unchecked, and null is passed for the texts
            // and the items.
            updateRegistration(0, vm);
            // Exactly one button is checked when the judgement is 0, 1 or 2. For example,
            // judgement 1 checks only mboundView2, and any other value leaves all three unchecked.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView1, vm != null && vm.getDefaultJudgement() == 0);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView2, vm != null && vm.getDefaultJudgement() == 1);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView3, vm != null && vm.getDefaultJudgement() == 2);
            com.zalmelix.module_app.custom.CustomItemsAdapter.setEditText(this.mboundView4, vm != null ? vm.getDefaultReferenceCtTxt() : null);
            com.zalmelix.module_app.custom.CustomItemsAdapter.setEditText(this.mboundView5, vm != null ? vm.getDefaultReferenceConcentrationTxt() : null);
            com.zalmelix.module_app.custom.CustomItemsAdapter.setEditText(this.mboundView6, vm != null ? vm.getDefaultPrintReferenceValueTxt() : null);
            // Only the container in slot 8 receives values here; the containers in slots 7 and 9
            // are bound only through their included titles.
            com.zalmelix.module_app.custom.CustomItemsAdapter.setItems(this.mboundView8, R.layout.custom_ct_negative_setting_item, vm != null ? vm.getSettingModels() : null);
        }
        // Listeners and watchers are attached only under flag 0x4, so setVm and property changes
        // never attach them again. They read mVm when they fire, so they stay valid when vm is
        // swapped.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback2);
            this.mboundView3.setOnClickListener(mCallback3);
            // Only the after-text-changed hook is used. Each edit fires the matching inverse
            // listener, which copies the field's text into vm.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView4, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView4androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView5, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView5androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView6, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView6androidTextAttrChanged);
        }
        executeBindingsOn(mboundView71);
        executeBindingsOn(mboundView91);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // mVm is read once into a local, so the null check and the setter call use the same model
        // even if setVm runs meanwhile.
        com.zalmelix.module_app.viewModel.experiment.experimentAnalysis.NegativeCtSettingModel vm = mVm;
        switch(sourceId) {
            case 1: {
                // Only vm is written here. The buttons are checked again on the next pass, which
                // runs when vm reports a change on slot 0, or after setVm or invalidateAll.
                if (vm != null) { vm.setDefaultJudgement(0); }
                break;
            }
            case 2: {
                if (vm != null) { vm.setDefaultJudgement(1); }
                break;
            }
            case 3: {
                if (vm != null) { vm.setDefaultJudgement(2); }
                break;
            }
        }
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mboundView4androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            com.zalmelix.module_app.viewModel.experiment.experimentAnalysis.NegativeCtSettingModel vm = mVm;
            // The field's current text is read as a String; with no vm the edit goes nowhere.
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView4);
            if (vm != null) { vm.setDefaultReferenceCtTxt(callbackArg_0); }
        }
    };
    private androidx.databinding.InverseBindingListener mboundView5androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            com.zalmelix.module_app.viewModel.experiment.experimentAnalysis.NegativeCtSettingModel vm = mVm;
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView5);
            if (vm != null) { vm.setDefaultReferenceConcentrationTxt(callbackArg_0); }
        }
    };
    private androidx.databinding.InverseBindingListener mboundView6androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            com.zalmelix.module_app.viewModel.experiment.experimentAnalysis.NegativeCtSettingModel vm = mVm;
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView6);
            if (vm != null) { vm.setDefaultPrintReferenceValueTxt(callbackArg_0); }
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
