/*
 * Keeps an analysis settings window in step with its AnalysisSettingModel in both directions.
 * setVm or invalidateAll sets dirty bits and requests a rebind. executeBindings then re-registers
 * the vm and its four page models as observed fields 0 to 4, pushes their state into the menu
 * radios, page containers, checkboxes and row lists, and runs the three included title bindings.
 * Clicks come back through nine numbered listeners into _internalCallbackOnClick, and the S-curve
 * checkbox writes back through an inverse listener. The model changes these cause arrive in
 * onFieldChange, which sets a bit that leads to the next pass; mDirtyFlags is shared by these
 * paths and only touched under the instance lock.
 */
package com.zalmelix.module_app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalmelix.module_app.R;

/**
 * Binds an AnalysisSettingModel: menu buttons (menuType 0 Ct, 1 standard curve, 2 melt, 3 SNP,
 * each shown by its show flag) and the page of the chosen menu. The rows of each page are built
 * from the page model's list (CustomItemsAdapter.setItems). vm and its page models are observed.
 * The Ct page also shows the step its data come from (usedStep, counted from 1).
 */
public class AnalysisSettingDialogBindingImpl extends AnalysisSettingDialogBinding implements com.zalmelix.module_app.generated.callback.OnClickListener.Listener {

    /**
     * Maps each container view slot to the included layout inflated inside it and the binding slot
     * that layout fills: the Ct title goes inside slot 5 into slot 19, melt inside 11 into 20, and
     * SNP inside 15 into 21.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views found only by id and never bound to data: btnConfirm lands in slot 22 and btnCancel in
     * slot 23 of the bindings array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(24);
        sIncludes.setIncludes(5,
            new String[] {"custom_ct_setting_title"},
            new int[] {19},
            new int[] {R.layout.custom_ct_setting_title});
        sIncludes.setIncludes(11,
            new String[] {"custom_melt_setting_title"},
            new int[] {20},
            new int[] {R.layout.custom_melt_setting_title});
        sIncludes.setIncludes(15,
            new String[] {"custom_snp_setting_title"},
            new int[] {21},
            new int[] {R.layout.custom_snp_setting_title});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btnConfirm, 22);
        sViewsWithIds.put(R.id.btnCancel, 23);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Ct menu radio: visible by showCtSetting, checked when menuType is 0, and its click sets
     * menuType 0. Radios 2, 3 and 4 do the same for menuType 1, 2 and 3.
     */
    @NonNull
    private final android.widget.RadioButton mboundView1;
    @NonNull
    private final android.widget.RadioButton mboundView2;
    @NonNull
    private final android.widget.RadioButton mboundView3;
    @NonNull
    private final android.widget.RadioButton mboundView4;
    /**
     * Ct page container. Pages 8, 11 and 15 follow the same visibility rule for menu types 1, 2
     * and 3.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    /**
     * S-curve fitting checkbox, the only two-way bound view: its checked state comes from the Ct
     * model, and user changes go back through mboundView6androidCheckedAttrChanged.
     */
    @NonNull
    private final android.widget.CheckBox mboundView6;
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    @NonNull
    private final android.widget.LinearLayout mboundView8;
    /**
     * Import checkbox of the standard curve page; it is checked from isUsedImportedSetting, but a
     * click calls clickImport instead of writing the value directly.
     */
    @NonNull
    private final android.widget.CheckBox mboundView9;
    /**
     * Shows the standard model's file name, or no text when that model is null.
     */
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.LinearLayout mboundView11;
    /**
     * Advanced fitting checkbox of the melt page; checked from useAdvancedFitting, and a click
     * calls clickFitting.
     */
    @NonNull
    private final android.widget.CheckBox mboundView12;
    /**
     * Melt page button whose click calls defaultSetting on the melt model.
     */
    @NonNull
    private final android.widget.Button mboundView13;
    @NonNull
    private final android.widget.LinearLayout mboundView14;
    @NonNull
    private final android.widget.LinearLayout mboundView15;
    /**
     * SNP data kind radios: 16 is checked for dataKind 1 and 17 for any other value, so dataKind 0
     * checks 17. Their clicks write 1 and 2.
     */
    @NonNull
    private final android.widget.RadioButton mboundView16;
    @NonNull
    private final android.widget.RadioButton mboundView17;
    @NonNull
    private final android.widget.LinearLayout mboundView18;
    /**
     * Used step label of the Ct page.
     */
    @NonNull
    private final android.widget.TextView mboundView24;
    /**
     * Included title bindings taken from slots 19, 20 and 21; they are invalidated, given the
     * lifecycle owner and executed together with this binding.
     */
    @Nullable
    private final com.zalmelix.module_app.databinding.CustomCtSettingTitleBinding mboundView51;
    @Nullable
    private final com.zalmelix.module_app.databinding.CustomMeltSettingTitleBinding mboundView111;
    @Nullable
    private final com.zalmelix.module_app.databinding.CustomSnpSettingTitleBinding mboundView151;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Each click listener is created with its own id from 1 to 9. A click hands that id to
     * _internalCallbackOnClick, which picks the model call.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;

    /**
     * Collects the 25 views of the inflated layout into a bindings array, resolving included
     * layouts and id-only views through the two static tables, and passes the array to the private
     * constructor.
     */
    public AnalysisSettingDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private AnalysisSettingDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares five observed local fields, one per model slot used in executeBindings. It then
        // passes the btnCancel view (slot 23) and the btnConfirm view (slot 22) to the base
        // constructor.
        super(bindingComponent, root, 5
            , (android.widget.Button) bindings[23]
            , (android.widget.Button) bindings[22]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RadioButton) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.RadioButton) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.RadioButton) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.RadioButton) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.CheckBox) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.CheckBox) bindings[9];
        this.mboundView9.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.CheckBox) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.Button) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.LinearLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.LinearLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.RadioButton) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.RadioButton) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.LinearLayout) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView24 = (android.widget.TextView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView51 = (com.zalmelix.module_app.databinding.CustomCtSettingTitleBinding) bindings[19];
        // Links the included binding to this one as its container.
        setContainedBinding(this.mboundView51);
        this.mboundView111 = (com.zalmelix.module_app.databinding.CustomMeltSettingTitleBinding) bindings[20];
        setContainedBinding(this.mboundView111);
        this.mboundView151 = (com.zalmelix.module_app.databinding.CustomSnpSettingTitleBinding) bindings[21];
        setContainedBinding(this.mboundView151);
        // Tags the root view with this binding, so a later bind on that view returns this
        // instance.
        setRootTag(root);
        // listeners
        mCallback1 = new com.zalmelix.module_app.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.zalmelix.module_app.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.zalmelix.module_app.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.zalmelix.module_app.generated.callback.OnClickListener(this, 4);
        mCallback5 = new com.zalmelix.module_app.generated.callback.OnClickListener(this, 5);
        mCallback6 = new com.zalmelix.module_app.generated.callback.OnClickListener(this, 6);
        mCallback7 = new com.zalmelix.module_app.generated.callback.OnClickListener(this, 7);
        mCallback8 = new com.zalmelix.module_app.generated.callback.OnClickListener(this, 8);
        mCallback9 = new com.zalmelix.module_app.generated.callback.OnClickListener(this, 9);
        // Starts with only the listener bit set. Because that bit is inside the data mask, the
        // first pass also binds every model value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags instead of OR-ing them. The listener bit falls inside the
                // 0x7f data mask, so the next pass redoes everything; the included bindings are
                // reset as well.
                mDirtyFlags = 0x40L;
        }
        mboundView51.invalidateAll();
        mboundView111.invalidateAll();
        mboundView151.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work exists if this binding has any dirty bit, or if any included title binding
        // has its own.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView51.hasPendingBindings()) {
            return true;
        }
        if (mboundView111.hasPendingBindings()) {
            return true;
        }
        if (mboundView151.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 300 is the variable id of vm. Any other id is left unset and reported with false.
        if (300 == variableId) {
            setVm((com.zalmelix.module_app.viewModel.experiment.experimentAnalysis.AnalysisSettingModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.zalmelix.module_app.viewModel.experiment.experimentAnalysis.AnalysisSettingModel vm) {
        this.mVm = vm;
        synchronized(this) {
            // Sets only bit 5, not bit 6, so listeners are not reattached, but the 0x7f mask still
            // recomputes every view from the new vm. notifyPropertyChanged tells observers of this
            // binding's vm property that it changed.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(300);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The three included bindings get the same owner as this binding.
        mboundView51.setLifecycleOwner(lifecycleOwner);
        mboundView111.setLifecycleOwner(lifecycleOwner);
        mboundView151.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any property change of an observed model rebinds the views that read it.
        switch (localFieldId) {
            // The local field id is the slot passed to updateRegistration in executeBindings: 0
            // vm, 1 Ct, 2 standard, 3 melt, 4 SNP. Each sets its own bit; for example, a melt
            // model change sets 0x8.
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            case 1 :
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            case 2 :
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            case 3 :
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            case 4 :
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
        }
        // Ids outside 0 to 4 are not handled, and no rebind follows.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock. Bits set while this pass runs therefore
        // cause another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalmelix.module_app.viewModel.experiment.experimentAnalysis.AnalysisSettingModel vm = mVm;
        com.zalmelix.module_app.window.analysis.CtAnalysisSettingModel ct = null;
        com.zalmelix.module_app.window.analysis.StandardSettingModel std = null;
        com.zalmelix.module_app.window.analysis.MeltSettingModel meltModel = null;
        com.zalmelix.module_app.window.analysis.SnpSettingModel snp = null;

        // Any of bits 0 to 6 recomputes every data view, not only those of the changed model. For
        // example, dirty 0x8 from a melt change still rebinds the Ct and SNP pages.
        if ((dirtyFlags & 0x7fL) != 0) {
            // Registering slots 0 to 4 points each slot at the current vm and page models. A null
            // value stops observing that slot, and a page model replaced on vm is observed from
            // this pass on.
            updateRegistration(0, vm);
            ct = vm != null ? vm.getCtAnalysisSettingModel() : null;
            updateRegistration(1, ct);
            std = vm != null ? vm.getStandardSettingModel() : null;
            updateRegistration(2, std);
            meltModel = vm != null ? vm.getMeltSettingModel() : null;
            updateRegistration(3, meltModel);
            snp = vm != null ? vm.getSnpSettingModel() : null;
            updateRegistration(4, snp);
            this.mboundView1.setVisibility((vm != null && vm.getShowCtSetting()) ? android.view.View.VISIBLE : android.view.View.GONE);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView1, vm != null && vm.getMenuType() == 0);
            this.mboundView2.setVisibility((vm != null && vm.getShowStdSetting()) ? android.view.View.VISIBLE : android.view.View.GONE);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView2, vm != null && vm.getMenuType() == 1);
            this.mboundView3.setVisibility((vm != null && vm.getShowMeltSetting()) ? android.view.View.VISIBLE : android.view.View.GONE);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView3, vm != null && vm.getMenuType() == 2);
            this.mboundView4.setVisibility((vm != null && vm.getShowSnpSetting()) ? android.view.View.VISIBLE : android.view.View.GONE);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView4, vm != null && vm.getMenuType() == 3);
            // A page shows only if vm and its model are non-null, its show flag is on and its menu
            // type is selected. With showCtSetting false and menuType 0, no page is visible.
            this.mboundView5.setVisibility((vm != null && ct != null && vm.getShowCtSetting() && vm.getMenuType() == 0) ? android.view.View.VISIBLE : android.view.View.GONE);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView6, ct != null && ct.getSCurveFittingEnabled());
            // usedStep is shown plus one, so usedStep 2 is formatted as step 3. With no Ct model,
            // the text is cleared.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView24, ct != null ? this.mboundView24.getResources().getString(R.string.Analysis_UsedStepFormat, ct.getUsedStep() + 1) : null);
            com.zalmelix.module_app.custom.CustomItemsAdapter.setItems(this.mboundView7, R.layout.custom_ct_setting_item, ct != null ? ct.getDetectorCtSettings() : null);
            this.mboundView8.setVisibility((vm != null && std != null && vm.getShowStdSetting() && vm.getMenuType() == 1) ? android.view.View.VISIBLE : android.view.View.GONE);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView9, std != null && std.getIsUsedImportedSetting());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, std != null ? std.getFileName() : null);
            this.mboundView11.setVisibility((vm != null && meltModel != null && vm.getShowMeltSetting() && vm.getMenuType() == 2) ? android.view.View.VISIBLE : android.view.View.GONE);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView12, meltModel != null && meltModel.getUseAdvancedFitting());
            com.zalmelix.module_app.custom.CustomItemsAdapter.setItems(this.mboundView14, R.layout.custom_melt_setting_item, meltModel != null ? meltModel.getSettingModels() : null);
            this.mboundView15.setVisibility((vm != null && snp != null && vm.getShowSnpSetting() && vm.getMenuType() == 3) ? android.view.View.VISIBLE : android.view.View.GONE);
            // Any dataKind other than 1 checks the second radio, including values the clicks never
            // write, since those only set 1 or 2.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView16, snp != null && snp.getDataKind() == 1);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView17, snp != null && snp.getDataKind() != 1);
            com.zalmelix.module_app.custom.CustomItemsAdapter.setItems(this.mboundView18, R.layout.custom_snp_setting_item, snp != null ? snp.getSettingModels() : null);
        }
        // Listeners are attached only on a full invalidate. The click handlers read mVm at click
        // time, so they need no rebinding when vm changes.
        if ((dirtyFlags & 0x40L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback2);
            this.mboundView3.setOnClickListener(mCallback3);
            this.mboundView4.setOnClickListener(mCallback4);
            // The checkbox gets no plain change listener, only the inverse listener that pushes
            // its checked state into the Ct model.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView6, (android.widget.CompoundButton.OnCheckedChangeListener)null, mboundView6androidCheckedAttrChanged);
            this.mboundView9.setOnClickListener(mCallback5);
            this.mboundView12.setOnClickListener(mCallback6);
            this.mboundView13.setOnClickListener(mCallback7);
            this.mboundView16.setOnClickListener(mCallback8);
            this.mboundView17.setOnClickListener(mCallback9);
        }
        // Runs any pending bindings of the included titles as part of this pass, after this
        // binding's own views.
        executeBindingsOn(mboundView51);
        executeBindingsOn(mboundView111);
        executeBindingsOn(mboundView151);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // vm is read at click time, so clicks before setVm or after setVm(null) do nothing.
        com.zalmelix.module_app.viewModel.experiment.experimentAnalysis.AnalysisSettingModel vm = mVm;
        switch(sourceId) {
            case 1: {
                if (vm != null) { vm.setMenuType(0); }
                break;
            }
            case 2: {
                if (vm != null) { vm.setMenuType(1); }
                break;
            }
            case 3: {
                if (vm != null) { vm.setMenuType(2); }
                break;
            }
            case 4: {
                if (vm != null) { vm.setMenuType(3); }
                break;
            }
            case 5: {
                // Passes the inverse of the current import flag, so a click while the imported
                // setting is in use calls clickImport(false).
                if (vm != null && vm.getStandardSettingModel() != null) { vm.getStandardSettingModel().clickImport(!vm.getStandardSettingModel().getIsUsedImportedSetting()); }
                break;
            }
            case 6: {
                if (vm != null && vm.getMeltSettingModel() != null) { vm.getMeltSettingModel().clickFitting(); }
                break;
            }
            case 7: {
                if (vm != null && vm.getMeltSettingModel() != null) { vm.getMeltSettingModel().defaultSetting(); }
                break;
            }
            case 8: {
                // The first SNP radio writes dataKind 1 and the second writes 2.
                if (vm != null && vm.getSnpSettingModel() != null) { vm.getSnpSettingModel().setDataKind(1); }
                break;
            }
            case 9: {
                if (vm != null && vm.getSnpSettingModel() != null) { vm.getSnpSettingModel().setDataKind(2); }
                break;
            }
        }
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mboundView6androidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            com.zalmelix.module_app.viewModel.experiment.experimentAnalysis.AnalysisSettingModel vm = mVm;
            boolean callbackArg_0 = mboundView6.isChecked();
            // Stores the box's new checked state in the Ct model. If vm or its Ct model is null,
            // the change is dropped.
            if (vm != null && vm.getCtAnalysisSettingModel() != null) { vm.getCtAnalysisSettingModel().setSCurveFittingEnabled(callbackArg_0); }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): vm != null ? vm.getCtAnalysisSettingModel() : null
        flag 2 (0x4L): vm != null ? vm.getStandardSettingModel() : null
        flag 3 (0x8L): vm != null ? vm.getMeltSettingModel() : null
        flag 4 (0x10L): vm != null ? vm.getSnpSettingModel() : null
        flag 5 (0x20L): vm
        flag 6 (0x40L): null
    flag mapping end*/
    //end
}
