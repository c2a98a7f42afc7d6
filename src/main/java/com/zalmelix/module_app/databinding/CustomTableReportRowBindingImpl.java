/*
 * Shows one report row from a ReportRowItem and routes clicks back to it. setVm registers the item
 * in observer slot 0 and sets bit 0x1. Item changes enter onChangeVm, where field id 0 sets 0x1,
 * 38 sets 0x2 and 139 sets 0x4. executeBindings snapshots and clears the flags, then rebinds each
 * view group whose mask overlaps them: 0xb the background, 0xd the checkbox state, 0x9 click
 * handling, visibility and texts, and 0x8 the checkbox listener. Clicks from the row (source 1)
 * and the checkbox (source 2) both go through _internalCallbackOnClick.
 */
package com.zalmelix.module_app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds one absolute, relative or melt report row to a ReportRowItem: background colour, a
 * selection checkbox (or the row number when the row is printed), well, sample id and name,
 * project, target, Ct, concentration and conclusion. Row and checkbox clicks both end in
 * vm.onItemSelected. Only color and itemSelected are notified by the item, so only they own a
 * bit of their own; the texts follow the vm.
 */
public class CustomTableReportRowBindingImpl extends CustomTableReportRowBinding implements com.zalmelix.module_app.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With no includes and no id map, mapBindings collects only the eleven numbered views.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    /**
     * Selection box, shown only while vm.isPrint() is false.
     */
    @NonNull
    private final android.widget.CheckBox mboundView1;
    /**
     * Conclusion cell, the last slot, bindings[10].
     */
    @NonNull
    private final android.widget.TextView mboundView10;
    /**
     * Row number cell, shown only while vm.isPrint() is true; it takes the checkbox's place.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    // click listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * mCallback1 goes on the row root and mCallback2 on the checkbox; each carries this binding
     * and its source id, 1 or 2.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public CustomTableReportRowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: bindings[0] is the root, [1] the checkbox, and [2] to [10] the nine text
        // cells.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private CustomTableReportRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 observes the vm.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.CheckBox) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.zalmelix.module_app.generated.callback.OnClickListener(this, 1);
        // Both callbacks exist before invalidateAll, so the first bind installs non-null
        // listeners.
        mCallback2 = new com.zalmelix.module_app.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the bit owned by invalidateAll and lies inside all four masks (0xb, 0xd,
                // 0x9, 0x8). The first pass therefore sets the background, texts, visibility,
                // checked state and checkbox listener.
                mDirtyFlags = 0x8L;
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
        // 300 is the only id handled here; other ids return false and leave the binding untouched.
        if (300 == variableId) {
            setVm((com.zalmelix.module_app.viewModel.experiment.report.ReportRowItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.zalmelix.module_app.viewModel.experiment.report.ReportRowItem Vm) {
        // Moves the slot-0 observer from the old item to Vm, or removes it for null, so Vm's
        // notifications reach onFieldChange.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x1 is in masks 0xb, 0xd and 0x9 but not 0x8, so a new vm refreshes everything
            // except the checkbox listener, which never changes.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(300);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVm((com.zalmelix.module_app.viewModel.experiment.report.ReportRowItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(com.zalmelix.module_app.viewModel.experiment.report.ReportRowItem Vm, int fieldId) {
        // Field id 0 means the whole item changed, so it sets the same bit as a new vm.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 38) {
            // This id sets 0x2, listed as vm.color; only mask 0xb contains it, so just the
            // background is redone.
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 139) {
            synchronized(this) {
                    // This id sets 0x4, listed as vm.itemSelected; only mask 0xd contains it, so
                    // just the checked state is redone.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // Other field ids are ignored: texts and print mode refresh only on a new vm, field id 0
        // or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under one lock, so a change during the pass sets a new bit and
            // schedules another rebind.
            mDirtyFlags = 0;
        }
        com.zalmelix.module_app.viewModel.experiment.report.ReportRowItem vm = mVm;
        int vmColor = 0;
        // With vm null the defaults apply: color 0 becomes a fully transparent ColorDrawable, the
        // box is unchecked, texts are null and isPrint counts as false.
        android.graphics.drawable.ColorDrawable vmColorDrawable = null;
        boolean vmIsItemSelected = false;
        boolean vmPrintBoolean = false;
        int vmPrintInt = 0;
        int vmPrintInt2 = 0;
        java.lang.String vmIndex = null;
        java.lang.String vmWell = null;
        java.lang.String vmSampleId = null;
        java.lang.String vmSampleName = null;
        java.lang.String vmProject = null;
        java.lang.String vmTarget = null;
        java.lang.String vmCt = null;
        java.lang.String vmConcentration = null;
        java.lang.String vmConclusion = null;

        // 0xf is the union of all four bits; when none is set, no getter is read.
        if ((dirtyFlags & 0xfL) != 0) {
            // 0xb is vm, color and the invalidateAll bit. The drawable is built even when vm is
            // null.
            if ((dirtyFlags & 0xbL) != 0) {
                    if (vm != null) {
                        // read vm.getColor()
                        vmColor = vm.getColor();
                    }
                    vmColorDrawable = androidx.databinding.adapters.Converters.convertColorToDrawable(vmColor);
            }
            // 0xd is vm, itemSelected and the invalidateAll bit.
            if ((dirtyFlags & 0xdL) != 0) {
                    if (vm != null) {
                        // read vm.isItemSelected
                        vmIsItemSelected = vm.isItemSelected();
                    }
            }
            // 0x9 is vm plus the invalidateAll bit; isPrint and the nine texts are read together.
            if ((dirtyFlags & 0x9L) != 0) {
                    if (vm != null) {
                        vmPrintBoolean = vm.isPrint();
                        vmIndex = vm.getIndex();
                        vmWell = vm.getWell();
                        vmSampleId = vm.getSampleId();
                        vmSampleName = vm.getSampleName();
                        vmProject = vm.getProject();
                        vmTarget = vm.getTarget();
                        vmCt = vm.getCt();
                        vmConcentration = vm.getConcentration();
                        vmConclusion = vm.getConclusion();
                    }
                    // read vm.isPrint() ? View.GONE : View.VISIBLE
                    vmPrintInt = vmPrintBoolean ? View.GONE : View.VISIBLE;
                    // read vm.isPrint() ? View.VISIBLE : View.GONE
                    vmPrintInt2 = vmPrintBoolean ? View.VISIBLE : View.GONE;
            }
        }
        // batch finished
        if ((dirtyFlags & 0xbL) != 0) {
            // Example: a color notification alone gives dirtyFlags 0x2, which matches only 0xb, so
            // this is the single write in that pass.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, vmColorDrawable);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // A printed row shows its number instead of the checkbox and takes no clicks.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.mboundView0, this.mCallback1, !vmPrintBoolean);
            // Example: isPrint true makes the checkbox GONE and the number VISIBLE; false reverses
            // them.
            this.mboundView1.setVisibility(vmPrintInt);
            this.mboundView2.setVisibility(vmPrintInt2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vmIndex);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vmWell);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, vmSampleId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, vmSampleName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, vmProject);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, vmTarget);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, vmCt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, vmConcentration);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, vmConclusion);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // The checked state is only pushed from vm to the view; nothing here reads the box
            // back into the item.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView1, vmIsItemSelected);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Installed only on passes with bit 0x8, since mCallback2 never changes.
            this.mboundView1.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm
        com.zalmelix.module_app.viewModel.experiment.report.ReportRowItem vm = mVm;
        // Both sources (1 the row, 2 the checkbox) call vm.onItemSelected(view).
        if (vm != null) {
            // A click while vm is null does nothing; the view passed on is the one clicked, either
            // the row root or the checkbox.
            vm.onItemSelected(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): vm.color
        flag 2 (0x4L): vm.itemSelected
        flag 3 (0x8L): null
    flag mapping end*/
}
