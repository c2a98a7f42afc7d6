/*
 * Binds one report table row, a root layout with a checkbox and six text views, to a ReportRowItem
 * and keeps the views in step with it. A dirty-flag bitmask links the parts. setVm and the
 * property-change callbacks set bits, and executeBindings takes and clears the mask under a lock.
 * It then reads only the row properties whose bits are set and updates only the matching views.
 * Clicks on the root and on the checkbox come back through _internalCallbackOnClick, which
 * forwards both to the row item. The constructor ends with invalidateAll, so the first pass binds
 * every view.
 */
package com.zalmelix.module_app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implements the click-listener callback interface so the two listener objects built in the
 * constructor can route clicks back into this binding by source id.
 */
public class CustomTableReportSnpRowBindingImpl extends CustomTableReportSnpRowBinding implements com.zalmelix.module_app.generated.callback.OnClickListener.Listener {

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
    @NonNull
    private final android.widget.CheckBox mboundView1;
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
    // click listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback160;
    /**
     * Source id 1 goes on the root layout, which is clickable only while the row is not in print
     * mode. Source id 2 goes on the checkbox, and only on a full rebind.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback161;

    /**
     * mapBindings walks the inflated root and fills an array of eight views, indexed 0 to 7. The
     * private constructor then casts them into the fields above.
     */
    public CustomTableReportSnpRowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private CustomTableReportSnpRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots; setVm uses slot 0 for the row item.
        super(bindingComponent, root, 1
            );
        // Each view's tag is cleared once it is taken from the array, and setRootTag then marks
        // the root as belonging to this binding.
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.CheckBox) bindings[1];
        this.mboundView1.setTag(null);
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
        setRootTag(root);
        // listeners
        mCallback160 = new com.zalmelix.module_app.generated.callback.OnClickListener(this, 1);
        // Listener ids 1 and 2 are the sourceId values switched on in _internalCallbackOnClick.
        mCallback161 = new com.zalmelix.module_app.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Bit 0x400 alone forces a full rebind, because every mask tested in executeBindings
        // includes it. So all properties are read, all views are set and the checkbox listener is
        // attached. Assigning instead of OR-ing replaces the all-ones value the mask starts with.
        synchronized(this) {
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means a rebind is still owed.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 300 is accepted, for the row item. Any other id leaves state untouched
        // and returns false, so the caller can tell the variable was not applied. A value that is
        // not a ReportRowItem makes the cast throw.
        boolean variableSet = true;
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
        // Registering in slot 0 moves the property-change observation to the new item, so its
        // later changes arrive in onFieldChange with localFieldId 0. Bit 0x1 is part of every read
        // mask, so a new item refreshes every view except the checkbox listener.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(300);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Only slot 0 is in use; a change from any other slot returns false and asks for no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVm((com.zalmelix.module_app.viewModel.experiment.report.ReportRowItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(com.zalmelix.module_app.viewModel.experiment.report.ReportRowItem Vm, int fieldId) {
        // Maps the changed property id to one dirty bit and returns true so a rebind is scheduled;
        // unlisted ids return false. Field id 0 stands for all properties and sets 0x1, which
        // refreshes every view. For example, field id 38 sets 0x2, and 0x403 is the only mask
        // containing 0x2, so the next pass reads only getColor and resets only the background.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 38) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 186) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 139) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 126) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 301) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 224) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 225) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 189) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 112) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and reset inside the lock. A change that arrives while views are
        // being set therefore marks new bits for the next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmIndex = null;
        java.lang.String vmSampleId = null;
        java.lang.String vmSampleName = null;
        boolean vmIsItemSelected = false;
        android.graphics.drawable.ColorDrawable vmColorDrawable = null;
        // When no item is bound, every local keeps its default. The text views get null, the
        // checkbox is unchecked, print mode is off and color 0 becomes a transparent background.
        com.zalmelix.module_app.viewModel.experiment.report.ReportRowItem vm = mVm;
        java.lang.String vmProject = null;
        java.lang.String vmGenotype = null;
        boolean vmPrintBoolean = false;
        java.lang.String vmWell = null;
        int vmPrintInt2 = 0;
        int vmPrintInt = 0;
        int vmColor = 0;
        boolean vmPrintInvInt6 = false;

        // 0x7ff covers bits 0 through 10; with none of them set, no property is read.
        if ((dirtyFlags & 0x7ffL) != 0) {


            if ((dirtyFlags & 0x409L) != 0) {
                    if (vm != null) {
                        // read vm.isItemSelected
                        vmIsItemSelected = vm.isItemSelected();
                    }
            }
            // The color is converted to a ColorDrawable even when vm is null, so the background is
            // always replaced, by a transparent one if no item is bound.
            if ((dirtyFlags & 0x403L) != 0) {
                    if (vm != null) {
                        // read vm.getColor()
                        vmColor = vm.getColor();
                    }


                    // read Converters.convertColorToDrawable(vm.getColor())
                    vmColorDrawable = androidx.databinding.adapters.Converters.convertColorToDrawable(vmColor);
            }
            if ((dirtyFlags & 0x411L) != 0) {
                    if (vm != null) {
                        // read vm.getIndex()
                        vmIndex = vm.getIndex();
                    }
            }
            if ((dirtyFlags & 0x441L) != 0) {
                    if (vm != null) {
                        // read vm.getSampleId()
                        vmSampleId = vm.getSampleId();
                    }
            }
            if ((dirtyFlags & 0x481L) != 0) {
                    if (vm != null) {
                        // read vm.getSampleName()
                        vmSampleName = vm.getSampleName();
                    }
            }
            if ((dirtyFlags & 0x501L) != 0) {
                    if (vm != null) {
                        // read vm.getProject()
                        vmProject = vm.getProject();
                    }
            }
            if ((dirtyFlags & 0x601L) != 0) {
                    if (vm != null) {
                        // read vm.getGenotype()
                        vmGenotype = vm.getGenotype();
                    }
            }
            if ((dirtyFlags & 0x421L) != 0) {
                    if (vm != null) {
                        // read vm.getWell()
                        vmWell = vm.getWell();
                    }
            }
            // One isPrint read drives three outputs. With isPrint true, the checkbox gets 8
            // (View.GONE), the index text gets 0 (View.VISIBLE) and the root's clickable flag
            // becomes false; with false, each is reversed.
            if ((dirtyFlags & 0x405L) != 0) {
                    if (vm != null) {
                        // read vm.isPrint()
                        vmPrintBoolean = vm.isPrint();
                    }
                if((dirtyFlags & 0x405L) != 0) {
                    if(vmPrintBoolean) {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                    }
                }


                    // read vm.isPrint() ? View.GONE : View.VISIBLE
                    vmPrintInt = ((vmPrintBoolean) ? (8) : (0));
                    // read vm.isPrint() ? View.VISIBLE : View.GONE
                    vmPrintInt2 = ((vmPrintBoolean) ? (0) : (8));
                    // read !vm.isPrint()
                    vmPrintInvInt6 = !vmPrintBoolean;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x403L) != 0) {

            // Each view update below tests the same mask as the read that filled its value, so a
            // view is touched only when that value was refreshed in this pass.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, vmColorDrawable);
        }
        if ((dirtyFlags & 0x405L) != 0) {

            // The listener is set on the root in both modes and clickable is applied afterwards.
            // In print mode, taps on the row therefore do not reach onItemSelected.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.mboundView0, this.mCallback160, vmPrintInvInt6);
            // In print mode the checkbox is removed from the layout and the index text shows in
            // its place; outside print mode it is the other way round.
            this.mboundView1.setVisibility(vmPrintInt);
            this.mboundView2.setVisibility(vmPrintInt2);
        }
        if ((dirtyFlags & 0x409L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView1, vmIsItemSelected);
        }
        // The checkbox listener depends on no property, so it is attached only on a full rebind,
        // normally once after construction.
        if ((dirtyFlags & 0x400L) != 0) {

            this.mboundView1.setOnClickListener(mCallback161);
        }
        if ((dirtyFlags & 0x411L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vmIndex);
        }
        if ((dirtyFlags & 0x421L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vmWell);
        }
        if ((dirtyFlags & 0x441L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, vmSampleId);
        }
        if ((dirtyFlags & 0x481L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, vmSampleName);
        }
        if ((dirtyFlags & 0x501L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, vmProject);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, vmGenotype);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // vm
        com.zalmelix.module_app.viewModel.experiment.report.ReportRowItem vm = mVm;



        // Id 1 is the root layout and id 2 the checkbox, as wired in the constructor. Both call
        // onItemSelected with the clicked view, and a click while no item is bound does nothing.
        switch(sourceId) {
            case 2: {
                // vm.onItemSelected(view)
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.onItemSelected(callbackArg_0);
                }
                break;
            }
            case 1: {
                // vm.onItemSelected(view)
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.onItemSelected(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): vm.color
        flag 2 (0x4L): vm.print
        flag 3 (0x8L): vm.itemSelected
        flag 4 (0x10L): vm.index
        flag 5 (0x20L): vm.well
        flag 6 (0x40L): vm.sampleId
        flag 7 (0x80L): vm.sampleName
        flag 8 (0x100L): vm.project
        flag 9 (0x200L): vm.genotype
        flag 10 (0x400L): null
        flag 11 (0x800L): !vm.print
        flag 12 (0x1000L): vm.print
        flag 13 (0x2000L): !vm.print
        flag 14 (0x4000L): vm.print
    flag mapping end*/
}
