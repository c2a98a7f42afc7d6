/*
 * Fills a print-preview page from a PrintReportModel and forwards lifecycle, invalidation and
 * pending-binding checks to the two included header bindings. setVm observes the model in slot 0,
 * and onChangeVm folds every listed property id into the single bit 0x1; invalidateAll marks 0x2.
 * executeBindings reads all getters together, derives four visibilities from the report type,
 * writes the page, and then runs the headers' own passes.
 */
package com.zalmelix.module_app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalmelix.module_app.R;

/**
 * Binds one print preview page to a PrintReportModel: hospital and report names, sample id and
 * name, then by report type either the result lines under the amplification (1) or melt (3)
 * column titles with the line chart, or the SNP project and genotype (2) with the scatter chart,
 * and last the report date, tester and checker. The charts' data is set by the adapter.
 */
public class CustomReportItemBindingImpl extends CustomReportItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The column titles inside slots 6 and 7 go to slots 17 and 18.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(6,
            new String[] {"custom_table_print_header"},
            new int[] {17},
            new int[] { R.layout.custom_table_print_header});
        sIncludes.setIncludes(7,
            new String[] {"custom_table_print_melt_header"},
            new int[] {18},
            new int[] { R.layout.custom_table_print_melt_header});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final android.widget.TextView mboundView15;
    @NonNull
    private final android.widget.TextView mboundView16;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    /**
     * Binding of the custom_table_print_header included in slot 6; its views are bound by its own
     * class.
     */
    @NonNull
    private final com.zalmelix.module_app.databinding.CustomTablePrintHeaderBinding mboundView61;
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    @NonNull
    private final com.zalmelix.module_app.databinding.CustomTablePrintMeltHeaderBinding mboundView71;
    @NonNull
    private final com.zalmelix.module_app.custom.CustomReportPrintGrid mboundView8;
    @NonNull
    private final android.widget.LinearLayout mboundView9;

    public CustomReportItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 slots: 0 to 16 hold the page's own views, the charts at 12 and 13 among them, and
        // mapBindings creates the included header bindings at 17 and 18 from the includes table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private CustomReportItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 observes the vm.
        super(bindingComponent, root, 1
            , (com.github.mikephil.charting.charts.LineChart) bindings[12]
            , (com.github.mikephil.charting.charts.ScatterChart) bindings[13]
            );
        // Clearing the tag after mapBindings has located the view leaves the tag free for other
        // use.
        this.lineChart.setTag(null);
        this.scatterChart.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView61 = (com.zalmelix.module_app.databinding.CustomTablePrintHeaderBinding) bindings[17];
        // Links the header to this binding, so a rebind it requests is carried out through this
        // binding's pass, where executeBindingsOn runs it.
        setContainedBinding(this.mboundView61);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView71 = (com.zalmelix.module_app.databinding.CustomTablePrintMeltHeaderBinding) bindings[18];
        setContainedBinding(this.mboundView71);
        this.mboundView8 = (com.zalmelix.module_app.custom.CustomReportPrintGrid) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // Runs after the field initializer for mDirtyFlags, so its 0x2 replaces the all-ones start
        // value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces pending bits with 0x2; the 0x3 mask treats it like a model change, so
                // the whole page is recomputed.
                mDirtyFlags = 0x2L;
        }
        // The headers are invalidated too, so a full refresh also rebinds their titles when
        // executeBindingsOn runs at the end of the pass.
        mboundView61.invalidateAll();
        mboundView71.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The page counts as pending while either header still has unbound work, even when its own
        // flags are clear.
        if (mboundView61.hasPendingBindings()) {
            return true;
        }
        if (mboundView71.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the vm id is accepted; false tells the caller the variable does not belong to this
        // layout.
        if (300 == variableId) {
            setVm((com.zalmelix.module_app.window.report.PrintReportModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.zalmelix.module_app.window.report.PrintReportModel Vm) {
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(300);
        // The writes wait for the scheduled pass, so several setter calls collapse into one.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The headers get the same owner, so they share this page's lifecycle.
        mboundView61.setLifecycleOwner(lifecycleOwner);
        mboundView71.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVm((com.zalmelix.module_app.window.report.PrintReportModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(com.zalmelix.module_app.window.report.PrintReportModel Vm, int fieldId) {
        // Whole-object change (0) or any bound property of the page: every view depends on the
        // vm alone, so all of them rebind.
        if (fieldId == 0 || fieldId == 118 || fieldId == 209 || fieldId == 224 || fieldId == 225
                || fieldId == 210 || fieldId == 189 || fieldId == 112 || fieldId == 208
                || fieldId == 278 || fieldId == 36) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // Any other property id is ignored and no rebind is requested.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Local copy so a concurrent setVm cannot change the model during the pass.
        com.zalmelix.module_app.window.report.PrintReportModel vm = mVm;
        java.lang.String vmHospitalName = null;
        java.lang.String vmReportName = null;
        java.lang.String vmSampleId = null;
        java.lang.String vmSampleName = null;
        java.lang.String vmProject = null;
        java.lang.String vmGenotype = null;
        java.lang.String vmReportDate = null;
        java.lang.String vmTester = null;
        java.lang.String vmChecker = null;
        java.util.List<com.zalmelix.module_app.viewModel.experiment.report.ReportPrintRowItem> vmModels = null;
        // Stays 0 when vm is null, which the checks below treat like any type other than 2 or 3:
        // line chart, slots 5 and 6 shown, slot 7, slot 9 and scatter chart hidden, all texts
        // null.
        int vmReportType = 0;
        int vmReportTypeInt2ViewGONEViewVISIBLE = 0;
        int vmReportTypeInt2ViewVISIBLEViewGONE = 0;
        int vmReportTypeInt3ViewGONEViewVISIBLE = 0;
        int vmReportTypeInt3ViewVISIBLEViewGONE = 0;

        // 0x3 covers the model bit and the full-rebind bit, with no finer split, so each pass
        // reads every getter.
        if ((dirtyFlags & 0x3L) != 0) {
                if (vm != null) {
                    vmHospitalName = vm.getHospitalName();
                    vmReportName = vm.getReportName();
                    vmSampleId = vm.getSampleId();
                    vmSampleName = vm.getSampleName();
                    vmProject = vm.getProject();
                    vmGenotype = vm.getGenotype();
                    vmReportDate = vm.getReportDate();
                    vmTester = vm.getTester();
                    vmChecker = vm.getChecker();
                    vmModels = vm.getModels();
                    vmReportType = vm.getReportType();
                }
                // SNP pages (2) show project, genotype and the scatter chart; the others show the
                // result lines and the line chart, under the melt titles for type 3.
                vmReportTypeInt2ViewGONEViewVISIBLE = vmReportType == 2 ? View.GONE : View.VISIBLE;
                vmReportTypeInt2ViewVISIBLEViewGONE = vmReportType == 2 ? View.VISIBLE : View.GONE;
                vmReportTypeInt3ViewGONEViewVISIBLE = vmReportType == 3 ? View.GONE : View.VISIBLE;
                vmReportTypeInt3ViewVISIBLEViewGONE = vmReportType == 3 ? View.VISIBLE : View.GONE;
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: for type 2 the line chart and slot 5 go GONE while slot 9 and the scatter
            // chart become VISIBLE; for type 3 slot 6 goes GONE and slot 7 with the melt header
            // becomes VISIBLE.
            this.lineChart.setVisibility(vmReportTypeInt2ViewGONEViewVISIBLE);
            // TextViewBindingAdapter.setText leaves a view alone when its text is unchanged, so
            // rewriting all nine texts on each pass costs little.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, vmHospitalName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vmReportName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vmSampleId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, vmSampleName);
            this.mboundView5.setVisibility(vmReportTypeInt2ViewGONEViewVISIBLE);
            this.mboundView6.setVisibility(vmReportTypeInt3ViewGONEViewVISIBLE);
            this.mboundView7.setVisibility(vmReportTypeInt3ViewVISIBLEViewGONE);
            // Passes the row list straight to the grid's static setter; the list is null when no
            // model is bound.
            com.zalmelix.module_app.custom.CustomReportPrintGrid.setCustomGridData(this.mboundView8, vmModels);
            this.mboundView9.setVisibility(vmReportTypeInt2ViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, vmProject);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, vmGenotype);
            this.scatterChart.setVisibility(vmReportTypeInt2ViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, vmReportDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView15, vmTester);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView16, vmChecker);
        }
        // The headers' own passes run here, after the page's writes, on every pass of this
        // binding.
        executeBindingsOn(mboundView61);
        executeBindingsOn(mboundView71);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
