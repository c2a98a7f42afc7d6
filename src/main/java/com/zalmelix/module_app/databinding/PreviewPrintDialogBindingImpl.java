/*
 * Turns a PreviewPrintViewModel into the visibility of buttons and headers, and sends the three
 * button clicks back to it. setVm stores the model and sets flag 0x1. executeBindings reads
 * printType and reportType once per pass and uses each to choose which of two views to show. The
 * constructor's invalidateAll sets flag 0x2, which attaches the listeners, and every pass also
 * runs the two included header bindings. _internalCallbackOnClick reads mVm at click time, so the
 * buttons act on whichever model is current.
 */
package com.zalmelix.module_app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalmelix.module_app.R;

/**
 * Binds the print preview dialog to a PreviewPrintViewModel. The print button shows for the
 * preview (print type 2) and calls vm.print; the export button shows for the USB export (print
 * type 1) and calls vm.loadPdf; the close button calls vm.close. Above the raw data grid the SNP
 * column titles show for SNP reports (report type 2), the common ones otherwise. The view model
 * is not observable, so everything is bound when vm is set.
 */
public class PreviewPrintDialogBindingImpl extends PreviewPrintDialogBinding implements com.zalmelix.module_app.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The column titles inside slots 4 and 5 go to slots 6 and 7; the id-only views follow.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(4,
            new String[] {"custom_table_report_header"},
            new int[] {6},
            new int[] { R.layout.custom_table_report_header});
        sIncludes.setIncludes(5,
            new String[] {"custom_table_report_snp_header"},
            new int[] {7},
            new int[] { R.layout.custom_table_report_snp_header});
        // lv, rawData and rawDataGrid are only looked up by id for the public fields; no value is
        // bound to them here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lv, 8);
        sViewsWithIds.put(R.id.rawData, 9);
        sViewsWithIds.put(R.id.rawDataGrid, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.Button mboundView1;
    @NonNull
    private final android.widget.Button mboundView2;
    @NonNull
    private final android.widget.Button mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    /**
     * Binding of the common column titles inside mboundView4; it is shown and hidden together with
     * that container.
     */
    @NonNull
    private final com.zalmelix.module_app.databinding.CustomTableReportHeaderBinding mboundView41;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final com.zalmelix.module_app.databinding.CustomTableReportSnpHeaderBinding mboundView51;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    /**
     * mapBindings fills the 11-slot array whose layout is described by sIncludes and
     * sViewsWithIds.
     */
    public PreviewPrintDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private PreviewPrintDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are no local fields, so nothing is observed. The view model is read only when a
        // pass runs.
        super(bindingComponent, root, 0
            , (com.zalmelix.module_app.custom.CustomReportPreviewGrid) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (com.zalmelix.module_app.custom.CustomReportGrid) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.Button) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.Button) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.Button) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView41 = (com.zalmelix.module_app.databinding.CustomTableReportHeaderBinding) bindings[6];
        setContainedBinding(this.mboundView41);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView51 = (com.zalmelix.module_app.databinding.CustomTableReportSnpHeaderBinding) bindings[7];
        setContainedBinding(this.mboundView51);
        setRootTag(root);
        // listeners
        mCallback1 = new com.zalmelix.module_app.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.zalmelix.module_app.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.zalmelix.module_app.generated.callback.OnClickListener(this, 3);
        // Replaces the all-ones initial flags with 0x2, so the first pass sets visibility and
        // attaches the three listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With only flag 1 set, both masks in executeBindings match: 0x3 for visibility
                // and 0x2 for listeners.
                mDirtyFlags = 0x2L;
        }
        // The header bindings keep their own flags, so they must be invalidated separately.
        mboundView41.invalidateAll();
        mboundView51.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView41.hasPendingBindings()) {
            return true;
        }
        if (mboundView51.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 300 maps to vm; other ids return false and change nothing.
        if (300 == variableId) {
            setVm((com.zalmelix.module_app.viewModel.experiment.report.PreviewPrintViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.zalmelix.module_app.viewModel.experiment.report.PreviewPrintViewModel Vm) {
        // Flag 0x1 refreshes visibility on the next pass but leaves the listeners in place, since
        // they read mVm when clicked.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(300);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView41.setLifecycleOwner(lifecycleOwner);
        mboundView51.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // No local field is ever registered, so no property change can set a flag.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock; bits set during the pass carry over
            // to the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalmelix.module_app.viewModel.experiment.report.PreviewPrintViewModel vm = mVm;
        // These zero defaults stand when vm is null. printType 0 is not 1, so mboundView1 shows
        // and mboundView2 hides. reportType 0 is not 2, so the common header shows and the SNP
        // header hides.
        int vmPrintType = 0;
        int vmReportType = 0;
        int vmPrintTypeInt1ViewGONEViewVISIBLE = 0;
        int vmPrintTypeInt1ViewVISIBLEViewGONE = 0;
        int vmReportTypeInt2ViewGONEViewVISIBLE = 0;
        int vmReportTypeInt2ViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x3L) != 0) {
                if (vm != null) {
                    // read vm.printType, vm.reportType
                    vmPrintType = vm.getPrintType();
                    vmReportType = vm.getReportType();
                }
                // Each type yields a pair of opposite visibilities, so exactly one view of each
                // pair shows. printType 1 gives mboundView1 GONE and mboundView2 VISIBLE; any
                // other value, 2 included, gives the reverse.
                vmPrintTypeInt1ViewGONEViewVISIBLE = vmPrintType == 1 ? View.GONE : View.VISIBLE;
                vmPrintTypeInt1ViewVISIBLEViewGONE = vmPrintType == 1 ? View.VISIBLE : View.GONE;
                // reportType 2 shows mboundView5, which holds the SNP titles, and hides
                // mboundView4; any other value does the opposite.
                vmReportTypeInt2ViewGONEViewVISIBLE = vmReportType == 2 ? View.GONE : View.VISIBLE;
                vmReportTypeInt2ViewVISIBLEViewGONE = vmReportType == 2 ? View.VISIBLE : View.GONE;
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView1.setVisibility(vmPrintTypeInt1ViewGONEViewVISIBLE);
            this.mboundView2.setVisibility(vmPrintTypeInt1ViewVISIBLEViewGONE);
            this.mboundView4.setVisibility(vmReportTypeInt2ViewGONEViewVISIBLE);
            this.mboundView5.setVisibility(vmReportTypeInt2ViewVISIBLEViewGONE);
        }
        // Listeners are set only under flag 0x2; a new vm needs no new listeners.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback2);
            this.mboundView3.setOnClickListener(mCallback3);
        }
        // The headers are executed on every pass, even when none of this binding's own flags was
        // set.
        executeBindingsOn(mboundView41);
        executeBindingsOn(mboundView51);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm
        com.zalmelix.module_app.viewModel.experiment.report.PreviewPrintViewModel vm = mVm;
        // A click with no vm does nothing.
        if (vm == null) {
            return;
        }
        // Source ids match the constructor's callbacks: 1 is on mboundView1, 2 on mboundView2 and
        // 3 on mboundView3.
        switch(sourceId) {
            case 1: {
                vm.print();
                break;
            }
            case 2: {
                vm.loadPdf();
                break;
            }
            case 3: {
                vm.close();
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
