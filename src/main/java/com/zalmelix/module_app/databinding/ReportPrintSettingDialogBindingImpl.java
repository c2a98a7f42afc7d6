/*
 * Keeps the report settings dialog and its ReportPrintSettingModel in step in both directions.
 * Model changes reach onFieldChange, which sets one bit of mDirtyFlags per property.
 * executeBindings then calls only the flagged getters and writes the results into four text fields
 * and two radio buttons. Text edits flow back through the four inverse listeners, and radio clicks
 * come back through _internalCallbackOnClick, each calling a model setter. The text watchers and
 * click listeners are attached in a full pass, which invalidateAll requests at the end of the
 * constructor.
 */
package com.zalmelix.module_app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalmelix.module_app.R;

/**
 * Binds the report header settings dialog to a ReportPrintSettingModel: hospital name, report
 * (kit) name, tester and checker are two-way bound to the model; the two radio buttons show and
 * set the curve discrimination ("style" draws dashed lines, anything else colours). The buttons
 * carry no expressions; they are fields for the window.
 */
public class ReportPrintSettingDialogBindingImpl extends ReportPrintSettingDialogBinding implements com.zalmelix.module_app.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The four buttons have ids but no expressions and land in binding slots 7 to 10; slots 0
        // to 6 hold the root and the six bound views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btnCancel, 7);
        sViewsWithIds.put(R.id.btnClear, 8);
        sViewsWithIds.put(R.id.btnSave, 9);
        sViewsWithIds.put(R.id.btnSaveDefault, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.EditText mboundView1;
    @NonNull
    private final android.widget.EditText mboundView2;
    @NonNull
    private final android.widget.EditText mboundView3;
    @NonNull
    private final android.widget.EditText mboundView4;
    @NonNull
    private final android.widget.RadioButton mboundView5;
    @NonNull
    private final android.widget.RadioButton mboundView6;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mboundView1androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs on each edit of the hospital name field and copies its text into the model; while
        // no model is set, the edit stays only in the view.
        @Override
        public void onChange() {
            // Inverse of vm.hospitalName
            //         is vm.setHospitalName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);
            // localize variables for thread safety
            // vm
            com.zalmelix.module_app.viewModel.experiment.report.ReportPrintSettingModel vm = mVm;
            if ((vm) != (null)) {
                vm.setHospitalName(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * The report name, tester and checker listeners follow the same pattern, each with its own
     * field and setter.
     */
    private androidx.databinding.InverseBindingListener mboundView2androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.reportName
            //         is vm.setReportName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView2);
            // localize variables for thread safety
            // vm
            com.zalmelix.module_app.viewModel.experiment.report.ReportPrintSettingModel vm = mVm;
            if ((vm) != (null)) {
                vm.setReportName(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    private androidx.databinding.InverseBindingListener mboundView3androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.tester
            //         is vm.setTester((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView3);
            // localize variables for thread safety
            // vm
            com.zalmelix.module_app.viewModel.experiment.report.ReportPrintSettingModel vm = mVm;
            if ((vm) != (null)) {
                vm.setTester(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    private androidx.databinding.InverseBindingListener mboundView4androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.checker
            //         is vm.setChecker((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView4);
            // localize variables for thread safety
            // vm
            com.zalmelix.module_app.viewModel.experiment.report.ReportPrintSettingModel vm = mVm;
            if ((vm) != (null)) {
                vm.setChecker(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    public ReportPrintSettingDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills an 11-slot array by slot number; the private
        // constructor casts those slots into the button and view fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ReportPrintSettingDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 observes the vm.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.EditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.EditText) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.RadioButton) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.RadioButton) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.zalmelix.module_app.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.zalmelix.module_app.generated.callback.OnClickListener(this, 2);
        // Replaces the all-ones initial value of mDirtyFlags with 0x20, so the first pass
        // refreshes every view and attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 is part of every mask that executeBindings tests, so this single bit
                // refreshes all views and re-attaches the watchers; it also overwrites any other
                // pending bits.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any pending bit counts, even a lone property bit such as 0x10 for checker.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 300 is the same id that setVm announces through notifyPropertyChanged; any other id
        // is rejected and reported with false.
        if (300 == variableId) {
            setVm((com.zalmelix.module_app.viewModel.experiment.report.ReportPrintSettingModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.zalmelix.module_app.viewModel.experiment.report.ReportPrintSettingModel Vm) {
        // Moves observation in slot 0 to Vm, so later property changes of Vm arrive in
        // onFieldChange with localFieldId 0.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x1 on its own still refreshes every view, because each mask in executeBindings
            // includes it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(300);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only slot 0 is registered, so any other localFieldId is ignored.
                return onChangeVm((com.zalmelix.module_app.viewModel.experiment.report.ReportPrintSettingModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(com.zalmelix.module_app.viewModel.experiment.report.ReportPrintSettingModel Vm, int fieldId) {
        // fieldId 0 means the whole model changed and is treated like a new model; 118, 209, 278
        // and 36 set the hospitalName, reportName, tester and checker bits. No id here sets a bit
        // for pcrCurveDiscrimination, so the radio buttons only follow it when the whole model
        // changes, a new model is set, or invalidateAll runs.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 118) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 209) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 278) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 36) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are taken and cleared under the lock, so bits set by a change during this pass
        // are kept for the next pass rather than lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads mVm once, so this whole pass uses one model even if setVm runs meanwhile.
        com.zalmelix.module_app.viewModel.experiment.report.ReportPrintSettingModel vm = mVm;
        java.lang.String vmHospitalName = null;
        java.lang.String vmReportName = null;
        java.lang.String vmTester = null;
        java.lang.String vmChecker = null;
        boolean vmPcrCurveDiscriminationStyle = false;

        // Each mask is the property's bit plus 0x1 (new model) and 0x20 (full pass). Example: a
        // checker change sets only 0x10. Then 0x10 & 0x31 is nonzero, while the 0x23, 0x25, 0x29
        // and 0x21 masks give zero. So only getChecker is called, and only the checker field is
        // rewritten.
        if ((dirtyFlags & 0x3fL) != 0) {
            // With no model the strings stay null, and that null is still passed to the fields
            // below.
            if (((dirtyFlags & 0x23L) != 0) && (vm != null)) {
                    // read vm.hospitalName
                    vmHospitalName = vm.getHospitalName();
            }
            if (((dirtyFlags & 0x25L) != 0) && (vm != null)) {
                    // read vm.reportName
                    vmReportName = vm.getReportName();
            }
            if (((dirtyFlags & 0x29L) != 0) && (vm != null)) {
                    // read vm.tester
                    vmTester = vm.getTester();
            }
            if (((dirtyFlags & 0x31L) != 0) && (vm != null)) {
                    // read vm.checker
                    vmChecker = vm.getChecker();
            }
            // Turns the stored string into a boolean: exactly "style" gives true, while null,
            // "color", any other value or a null model give false.
            if ((dirtyFlags & 0x21L) != 0) {
                    // read `style`.equals(vm.pcrCurveDiscrimination)
                    vmPcrCurveDiscriminationStyle = vm != null && "style".equals(vm.getPcrCurveDiscrimination());
            }
        }
        // batch finished
        if ((dirtyFlags & 0x23L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, vmHospitalName);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vmReportName);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vmTester);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, vmChecker);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            // The two buttons always get opposite states: the first is checked when the value is
            // not "style", the second when it is.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView5, !vmPcrCurveDiscriminationStyle);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView6, vmPcrCurveDiscriminationStyle);
        }
        // Runs only on a full pass, such as the first one after construction; the watchers send
        // edits back through the inverse listeners, and the click listeners lead to
        // _internalCallbackOnClick.
        if ((dirtyFlags & 0x20L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView4, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView4androidTextAttrChanged);
            this.mboundView5.setOnClickListener(mCallback1);
            this.mboundView6.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm
        com.zalmelix.module_app.viewModel.experiment.report.ReportPrintSettingModel vm = mVm;
        // Without a model the click is ignored here and nothing is stored.
        if (vm == null) {
            return;
        }
        switch(sourceId) {
            // Source 1 is the first radio button, checked for every value but "style", so it
            // writes "color"; source 2 is the second button and writes "style".
            case 1: {
                // vm.setPcrCurveDiscrimination(`color`)
                vm.setPcrCurveDiscrimination("color");
                break;
            }
            case 2: {
                // vm.setPcrCurveDiscrimination(`style`)
                vm.setPcrCurveDiscrimination("style");
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): vm.hospitalName
        flag 2 (0x4L): vm.reportName
        flag 3 (0x8L): vm.tester
        flag 4 (0x10L): vm.checker
        flag 5 (0x20L): null
    flag mapping end*/
}
