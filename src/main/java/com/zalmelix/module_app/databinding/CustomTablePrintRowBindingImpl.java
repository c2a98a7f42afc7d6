/*
 * Fills the five text cells of a print line from one ReportPrintRowItem and hides the reference
 * and unit cells for report type 3. setVm, or setVariable with id 300, stores the item, registers
 * it in observer slot 0 and sets bit 0x1. An item change for one of the listed field ids reaches
 * onChangeVm through onFieldChange and sets the same bit. executeBindings snapshots and clears the
 * flags; if bit 0x1 or 0x2 is set, it reads every getter once and writes all the cells.
 */
package com.zalmelix.module_app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds one result line of a printed page to a ReportPrintRowItem: detected item, result,
 * reference value, unit and conclusion. Melt lines (report type 3) have no reference value or
 * unit, so those two cells are GONE and the line matches the melt header.
 */
public class CustomTablePrintRowBindingImpl extends CustomTablePrintRowBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With no includes and no id map, mapBindings gathers only the numbered views.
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
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;

    public CustomTablePrintRowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: bindings[0] is the root LinearLayout, and bindings[1] to [5] are the detect,
        // result, reference value, unit and conclusion TextViews, matching the cells written in
        // executeBindings.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CustomTablePrintRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 observes the vm.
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
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // Called last, after every view field is set, because the rebind it requests writes to
        // those views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the bit owned by invalidateAll; it lies in the 0x3 mask, so the next pass
                // reads every getter even if vm never changed.
                mDirtyFlags = 0x2L;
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
        // 300 is the one id this binding accepts; any other id returns false, so the caller can
        // tell it was not handled.
        if (300 == variableId) {
            setVm((com.zalmelix.module_app.viewModel.experiment.report.ReportPrintRowItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.zalmelix.module_app.viewModel.experiment.report.ReportPrintRowItem Vm) {
        // updateRegistration moves the slot-0 observer from the previous item to Vm, or drops it
        // for null, so later property changes of Vm reach onFieldChange.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // OR keeps any bit already pending, such as 0x2 from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        // Reports the new vm under id 300 to callbacks added on this binding.
        notifyPropertyChanged(300);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVm((com.zalmelix.module_app.viewModel.experiment.report.ReportPrintRowItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(com.zalmelix.module_app.viewModel.experiment.report.ReportPrintRowItem Vm, int fieldId) {
        // Whole-object change (0) or any of the line's properties: every cell depends on the vm
        // alone, so all of them rebind.
        if (fieldId == 0 || fieldId == 68 || fieldId == 69 || fieldId == 204 || fieldId == 289
                || fieldId == 44 || fieldId == 210) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // True tells the library a rebind is due; any other field id returns false and leaves
            // the cells as they are.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under one lock: a change that lands during the bind sets a fresh
            // bit and schedules another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalmelix.module_app.viewModel.experiment.report.ReportPrintRowItem vm = mVm;
        java.lang.String vmDetect = null;
        java.lang.String vmDetectResult = null;
        java.lang.String vmReferenceValue = null;
        java.lang.String vmUnit = null;
        java.lang.String vmConclusion = null;
        // Defaults hold when vm is null: all texts become null and visibility stays 0, which
        // equals View.VISIBLE, so both optional cells show.
        int vmReportTypeInt3ViewGONEViewVISIBLE = 0;

        // 0x3 is the vm bit plus the invalidateAll bit, the two bits this class sets.
        if ((dirtyFlags & 0x3L) != 0) {
                if (vm != null) {
                    // read vm.detect, vm.detectResult, vm.referenceValue, vm.unit, vm.conclusion
                    vmDetect = vm.getDetect();
                    vmDetectResult = vm.getDetectResult();
                    vmReferenceValue = vm.getReferenceValue();
                    vmUnit = vm.getUnit();
                    vmConclusion = vm.getConclusion();
                    // read vm.reportType == 3 ? View.GONE : View.VISIBLE
                    vmReportTypeInt3ViewGONEViewVISIBLE = vm.getReportType() == 3 ? View.GONE : View.VISIBLE;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, vmDetect);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vmDetectResult);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vmReferenceValue);
            // Example: getReportType() 3 gives View.GONE for both the reference and unit cells,
            // while 1 gives View.VISIBLE. Texts are still written to the hidden cells.
            this.mboundView3.setVisibility(vmReportTypeInt3ViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, vmUnit);
            this.mboundView4.setVisibility(vmReportTypeInt3ViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, vmConclusion);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
