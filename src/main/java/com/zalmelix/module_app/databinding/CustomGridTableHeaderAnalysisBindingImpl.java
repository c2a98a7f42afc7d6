/*
 * Keeps the header's two title groups in step with the analysis page by watching the view model's
 * liveModel. setVm and the observer callbacks only set bits in mDirtyFlags and schedule a rebind.
 * executeBindings later takes those bits, re-reads vm.liveModel, moves the observer to it and
 * recomputes one flag from curveType and snpVisible. Because every bit lies in the 0x1f mask, any
 * change runs that whole recompute and shows exactly one of the two groups.
 */
package com.zalmelix.module_app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Column titles of the analysis well table. On the SNP page (SNP visible for the experiment and
 * curve type 3) the allele titles show, on the others the Ct and quantity titles.
 */
public class CustomGridTableHeaderAnalysisBindingImpl extends CustomGridTableHeaderAnalysisBinding  {

    /**
     * The layout has no includes and no extra views kept by id, so both tables handed to
     * mapBindings are null.
     */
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
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    /**
     * Title group shown on every page except the SNP one.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Title group shown only when the SNP flag is true.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView2;

    /**
     * mapBindings gathers the three tagged views into an array indexed by their tag number.
     */
    public CustomGridTableHeaderAnalysisBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The root and the two title groups are binding slots; the titles are plain text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    /**
     * Each mapped view is cast to its layout type; a layout whose view types differ fails here
     * with ClassCastException.
     */
    private CustomGridTableHeaderAnalysisBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed slot, slot 0, holds vm.liveModel.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // Clears the tag that mapBindings read.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        // Links the root view back to this binding so DataBindingUtil.getBinding can find it.
        setRootTag(root);
        // Queues the first pass; until it runs, both groups keep the visibility set in the layout
        // XML.
        invalidateAll();
    }

    /**
     * Replaces any pending bits with 0x10; that bit is inside 0x1f, so the next pass re-reads vm
     * and reapplies both visibilities.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * Reads the bits under the same lock the writers use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Id 300 is the vm property id and is routed to setVm; any other id returns false, and a value
     * of the wrong type for 300 fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (300 == variableId) { // vm
            setVm((com.zalmelix.module_app.viewModel.experiment.experimentAnalysis.ExperimentAnalysisViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.zalmelix.module_app.viewModel.experiment.experimentAnalysis.ExperimentAnalysisViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners on this binding that property 300 changed.
        notifyPropertyChanged(300);
        super.requestRebind();
    }

    /**
     * Only slot 0, the liveModel, is ever registered; the returned value tells the library whether
     * to schedule a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmLiveModel((com.zalmelix.module_app.viewModel.experiment.experimentAnalysis.ExperimentAnalysisModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps the model's property ids to bits: id 0 (any property) to 0x1, 260 to 0x4 and 60 to 0x8.
     * Other ids return false and schedule nothing.
     */
    private boolean onChangeVmLiveModel(com.zalmelix.module_app.viewModel.experiment.experimentAnalysis.ExperimentAnalysisModel VmLiveModel, int fieldId) {
        if (fieldId == 0) { // _all
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 260) { // snpVisible
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 60) { // curveType
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * The bits are copied and zeroed under the lock, so a change arriving mid-pass sets fresh bits
     * and queues another pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // vm is read once so the whole pass uses one object.
        com.zalmelix.module_app.viewModel.experiment.experimentAnalysis.ExperimentAnalysisViewModel vm = mVm;
        com.zalmelix.module_app.viewModel.experiment.experimentAnalysis.ExperimentAnalysisModel vmLiveModel = null;
        boolean vmLiveModelSnp = false;

        // Every bit that can be set lies in 0x1f, so any pending change takes this branch.
        if ((dirtyFlags & 0x1fL) != 0) {
                if (vm != null) {
                    // read vm.liveModel
                    vmLiveModel = vm.getLiveModel();
                }
                // Moves the slot 0 observer to the current liveModel; a null vm or null liveModel
                // drops the observation.
                updateRegistration(0, vmLiveModel);
                // read vm.liveModel.curveType == 3 && vm.liveModel.snpVisible
                vmLiveModelSnp = vmLiveModel != null && vmLiveModel.getCurveType() == 3 && vmLiveModel.isSnpVisible();
        }
        // batch finished
        if ((dirtyFlags & 0x1fL) != 0) {
            // Example: curveType 3 with snpVisible true gives GONE here and VISIBLE below;
            // curveType 2, or a null model, gives the reverse.
            this.mboundView1.setVisibility(vmLiveModelSnp ? android.view.View.GONE : android.view.View.VISIBLE);
            this.mboundView2.setVisibility(vmLiveModelSnp ? android.view.View.VISIBLE : android.view.View.GONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.liveModel
        flag 1 (0x2L): vm
        flag 2 (0x4L): vm.liveModel.snpVisible
        flag 3 (0x8L): vm.liveModel.curveType
        flag 4 (0x10L): null
    flag mapping end*/
}
