/*
 * Keeps six radio buttons in step with the checkedButtonId of an ExperimentViewModel's liveModel,
 * and reports clicks on them back to the vm. setVm and changes reported by liveModel set bits in
 * mDirtyFlags and request a rebind. executeBindings takes and clears the bits, reads
 * checkedButtonId and checks the button whose number equals it while unchecking the rest. Each
 * button's click wrapper carries that button's number into _internalCallbackOnClick, which passes
 * the clicked view and the number to vm.onCheckChanged. Listeners are attached only on a full
 * refresh, which the constructor starts through invalidateAll.
 */
package com.zalmelix.module_app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalmelix.module_app.R;

/**
 * Dirty bits are 0x1 for a whole-liveModel change, 0x2 for vm, 0x4 for checkedButtonId and 0x8 for
 * a full refresh that also attaches the click listeners.
 */
public class FragmentExperimentViewBindingImpl extends FragmentExperimentViewBinding implements com.zalmelix.module_app.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // The views at slots 7 and 8 become the RadioGroup and FrameLayout passed to the base
        // class, while slots 0..6 hold the bound root and the six buttons.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.nav_menu, 7);
        sViewsWithIds.put(R.id.business_experiment, 8);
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
    private final android.widget.RadioButton mboundView4;
    @NonNull
    private final android.widget.RadioButton mboundView5;
    @NonNull
    private final android.widget.RadioButton mboundView6;
    // listeners
    private final android.view.View.OnClickListener mCallback13;
    private final android.view.View.OnClickListener mCallback11;
    private final android.view.View.OnClickListener mCallback8;
    private final android.view.View.OnClickListener mCallback12;
    private final android.view.View.OnClickListener mCallback10;
    private final android.view.View.OnClickListener mCallback9;

    public FragmentExperimentViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // 9 is the slot count, so the indices 0..8 used here and in the casts below must stay
        // below it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentExperimentViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 1 tells the base class there is one observed local field, slot 0, which holds
        // liveModel.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.RadioGroup) bindings[7]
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
        this.mboundView5 = (android.widget.RadioButton) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.RadioButton) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // listeners
        mCallback13 = new com.zalmelix.module_app.generated.callback.OnClickListener(this, 6);
        // A field's number is not its source id: mCallback8 through mCallback13 are sources 1
        // through 6, the same as the numbers of mboundView1 through mboundView6.
        mCallback11 = new com.zalmelix.module_app.generated.callback.OnClickListener(this, 4);
        mCallback8 = new com.zalmelix.module_app.generated.callback.OnClickListener(this, 1);
        mCallback12 = new com.zalmelix.module_app.generated.callback.OnClickListener(this, 5);
        mCallback10 = new com.zalmelix.module_app.generated.callback.OnClickListener(this, 3);
        mCallback9 = new com.zalmelix.module_app.generated.callback.OnClickListener(this, 2);
        // Comes after every callback is assigned, because the 0x8 pass attaches them to the
        // buttons.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is inside the 0xf mask and is the only bit the listener block tests, so one
                // full refresh sets both the checked states and the listeners.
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
        // Only variable id 300 is accepted; any other id returns false, and a wrong type for 300
        // throws ClassCastException from the cast.
        if (300 == variableId) { // vm
            setVm((com.zalmelix.module_app.viewModel.experiment.ExperimentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.zalmelix.module_app.viewModel.experiment.ExperimentViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Any set bit in 0xf rewrites all six buttons, so a new vm refreshes them and moves
            // the observer registration.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(300);
        super.requestRebind();
    }
    /**
     * Id 0 means every property changed and sets 0x1, id 35 sets 0x4, and any other id returns
     * false so no rebind is requested.
     */
    private boolean onChangeVmLiveModel(com.zalmelix.module_app.viewModel.experiment.ExperimentModel VmLiveModel, int fieldId) {
        if (fieldId == 0) { // _all
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 35) { // checkedButtonId
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmLiveModel((com.zalmelix.module_app.viewModel.experiment.ExperimentModel) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int vmLiveModelCheckedButtonId = 0;
        com.zalmelix.module_app.viewModel.experiment.ExperimentViewModel vm = mVm;
        com.zalmelix.module_app.viewModel.experiment.ExperimentModel vmLiveModel = null;
        boolean vmLiveModelCheckedButtonIdInt1 = false;
        boolean vmLiveModelCheckedButtonIdInt2 = false;
        boolean vmLiveModelCheckedButtonIdInt3 = false;
        boolean vmLiveModelCheckedButtonIdInt4 = false;
        boolean vmLiveModelCheckedButtonIdInt5 = false;
        boolean vmLiveModelCheckedButtonIdInt6 = false;

        // 0xf covers all four bits, so any change rereads checkedButtonId and rewrites every
        // button's checked state.
        if ((dirtyFlags & 0xfL) != 0) {


            if (vm != null) {
                // read vm.liveModel
                vmLiveModel = vm.getLiveModel();
            }
            // Points observer slot 0 at the current liveModel, or unregisters it when null.
            updateRegistration(0, vmLiveModel);


            if (((dirtyFlags & 0xfL) != 0)) {
                if (vmLiveModel != null) {
                    // read vm.liveModel.checkedButtonId
                    vmLiveModelCheckedButtonId = vmLiveModel.getCheckedButtonId();
                }


                // read vm.liveModel.checkedButtonId == 1 .. 6
                vmLiveModelCheckedButtonIdInt1 = (vmLiveModelCheckedButtonId) == (1);
                vmLiveModelCheckedButtonIdInt2 = (vmLiveModelCheckedButtonId) == (2);
                vmLiveModelCheckedButtonIdInt3 = (vmLiveModelCheckedButtonId) == (3);
                vmLiveModelCheckedButtonIdInt4 = (vmLiveModelCheckedButtonId) == (4);
                vmLiveModelCheckedButtonIdInt5 = (vmLiveModelCheckedButtonId) == (5);
                vmLiveModelCheckedButtonIdInt6 = (vmLiveModelCheckedButtonId) == (6);
            }
        }
        if ((dirtyFlags & 0xfL) != 0) {

            // setChecked only calls through when the view's checked state differs from the
            // requested one.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView1, vmLiveModelCheckedButtonIdInt1);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView2, vmLiveModelCheckedButtonIdInt2);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView3, vmLiveModelCheckedButtonIdInt3);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView4, vmLiveModelCheckedButtonIdInt4);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView5, vmLiveModelCheckedButtonIdInt5);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView6, vmLiveModelCheckedButtonIdInt6);
        }
        // Only a full refresh attaches the listeners, so changes to checkedButtonId do not
        // reattach them.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView1.setOnClickListener(mCallback8);
            this.mboundView2.setOnClickListener(mCallback9);
            this.mboundView3.setOnClickListener(mCallback10);
            this.mboundView4.setOnClickListener(mCallback11);
            this.mboundView5.setOnClickListener(mCallback12);
            this.mboundView6.setOnClickListener(mCallback13);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm
        com.zalmelix.module_app.viewModel.experiment.ExperimentViewModel vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;



        // The source id is the button number and is passed on as the second argument; for example,
        // a tap on mboundView4 calls vm.onCheckChanged(view, 4). Nothing happens while vm is null.
        switch(sourceId) {
            case 1: {
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    // The radio group has already changed the visible selection by the time this
                    // runs; if the vm then updates checkedButtonId and reports it, bit 0x4 brings
                    // all six buttons back in line with the model.
                    vm.onCheckChanged(callbackArg_0, 1);
                }
                break;
            }
            case 6: {
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.onCheckChanged(callbackArg_0, 6);
                }
                break;
            }
            case 4: {
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.onCheckChanged(callbackArg_0, 4);
                }
                break;
            }
            case 2: {
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.onCheckChanged(callbackArg_0, 2);
                }
                break;
            }
            case 5: {
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.onCheckChanged(callbackArg_0, 5);
                }
                break;
            }
            case 3: {
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.onCheckChanged(callbackArg_0, 3);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
