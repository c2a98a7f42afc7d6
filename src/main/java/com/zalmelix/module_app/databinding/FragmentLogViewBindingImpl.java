/*
 * Binds the log screen layout to a LogViewModel: two radio buttons choose between an alarm-log
 * container and a user-log container, and each container holds an included header layout. Setting
 * the vm, or a property change on its liveModel, sets bits in mDirtyFlags and asks for a rebind.
 * executeBindings later snapshots and clears those bits, reads liveModel.userSetType, and pushes
 * checked states and visibilities to the views. Radio button clicks come back through
 * _internalCallbackOnClick and reach the vm. The click listeners are attached only on a pass that
 * follows invalidateAll, which the constructor calls.
 */
package com.zalmelix.module_app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalmelix.module_app.R;
import com.zalmelix.module_app.generated.callback.OnClickListener;

public class FragmentLogViewBindingImpl extends FragmentLogViewBinding implements com.zalmelix.module_app.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are nine binding slots in all. The header layouts included inside the containers
        // at slots 3 and 4 get their bindings in slots 5 and 6.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(3, 
            new String[] {"custom_table_log_alarm_header"},
            new int[] {5},
            new int[] {com.zalmelix.module_app.R.layout.custom_table_log_alarm_header});
        sIncludes.setIncludes(4, 
            new String[] {"custom_table_log_user_header"},
            new int[] {6},
            new int[] {com.zalmelix.module_app.R.layout.custom_table_log_user_header});
        // These views carry ids but no bound expressions. The two grids land in slots 7 and 8 and
        // are handed to the superclass constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.alarmLv, 7);
        sViewsWithIds.put(R.id.userLv, 8);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.RadioButton mboundView1;
    @NonNull
    private final android.widget.RadioButton mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final com.zalmelix.module_app.databinding.CustomTableLogAlarmHeaderBinding mboundView31;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final com.zalmelix.module_app.databinding.CustomTableLogUserHeaderBinding mboundView41;
    // listeners
    private final View.OnClickListener mCallback234;
    /**
     * mCallback234 reports source id 1 and mCallback235 reports source id 2. Both are built once
     * in the constructor and are attached to the two radio buttons on passes flagged with 0x8.
     */
    private final View.OnClickListener mCallback235;

    public FragmentLogViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a nine-slot array using the view tags and the two
        // lookup tables above. The private constructor then casts each slot to its expected type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentLogViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields. Only slot 0 is used, for vm.liveModel,
        // through updateRegistration in executeBindings.
        super(bindingComponent, root, 1
            , (com.zalmelix.module_app.custom.CustomLogAlarmGrid) bindings[7]
            , (com.zalmelix.module_app.custom.CustomLogAlarmGrid) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to locate this view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RadioButton) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.RadioButton) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView31 = (com.zalmelix.module_app.databinding.CustomTableLogAlarmHeaderBinding) bindings[5];
        // Ties the included header's binding to this one. invalidateAll, hasPendingBindings,
        // setLifecycleOwner and executeBindings all forward to it as well.
        setContainedBinding(this.mboundView31);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView41 = (com.zalmelix.module_app.databinding.CustomTableLogUserHeaderBinding) bindings[6];
        setContainedBinding(this.mboundView41);
        setRootTag(root);
        // listeners
        mCallback234 = new OnClickListener(this, 1);
        mCallback235 = new OnClickListener(this, 2);
        // Replaces the all-ones starting value of mDirtyFlags with 0x8 and schedules the first
        // pass, which is the pass that attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit. It lies inside the 0xf mask, so the next pass
                // rereads userSetType and updates every view. No other bit reattaches the click
                // listeners.
                mDirtyFlags = 0x8L;
        }
        // The included headers keep their own flags, so each one is invalidated separately.
        mboundView31.invalidateAll();
        mboundView41.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one that executeBindings has not yet
            // consumed. Only after that are the included headers asked.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView31.hasPendingBindings()) {
            return true;
        }
        if (mboundView41.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 300 is handled. Any other id changes nothing and returns false. A
        // non-LogViewModel passed with id 300 fails the cast with ClassCastException.
        boolean variableSet = true;
        // 300: vm
        if (300 == variableId) {
            setVm((com.zalmelix.module_app.viewModel.setting.log.LogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.zalmelix.module_app.viewModel.setting.log.LogViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x2 marks the vm itself as changed. The views are updated in the next
            // executeBindings pass, not here.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(300);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is also passed to both included bindings, so they observe with the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView31.setLifecycleOwner(lifecycleOwner);
        mboundView41.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field, and it is registered in executeBindings for
        // vm.liveModel. Every other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVmLiveModel((com.zalmelix.module_app.viewModel.setting.log.LogModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmLiveModel(com.zalmelix.module_app.viewModel.setting.log.LogModel VmLiveModel, int fieldId) {
        // 0: whole object, 294: userSetType
        if (fieldId == 0) {
            // A whole-object change sets 0x1 and a userSetType change sets 0x4. Both lie inside
            // the 0xf mask, so either one reruns the full read-and-update block. Other property
            // ids return false and set nothing.
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 294) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock. A change that arrives during this
            // pass therefore sets fresh bits for the next pass instead of being wiped afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when vm or its liveModel is null. userSetType stays 0, which checks
        // mboundView1 and shows mboundView3.
        int vmLiveModelUserSetType = 0;
        boolean vmLiveModelUserSetTypeAlarm = false;
        boolean vmLiveModelUserSetTypeUser = false;
        com.zalmelix.module_app.viewModel.setting.log.LogModel vmLiveModel = null;
        com.zalmelix.module_app.viewModel.setting.log.LogViewModel vm = mVm;
        int vmLiveModelUserSetTypeUserViewVISIBLEViewGONE = 0;
        int vmLiveModelUserSetTypeAlarmViewVISIBLEViewGONE = 0;
        boolean vmLiveModelUserSetTypeUserInt1 = false;

        if ((dirtyFlags & 0xfL) != 0) {



                if (vm != null) {
                    // read vm.liveModel
                    vmLiveModel = vm.getLiveModel();
                }
                // Registers the current liveModel, or null, in observed slot 0 in place of any
                // earlier one. Its later property changes then reach onFieldChange with
                // localFieldId 0.
                updateRegistration(0, vmLiveModel);


                if (vmLiveModel != null) {
                    // read vm.liveModel.userSetType
                    vmLiveModelUserSetType = vmLiveModel.getUserSetType();
                }


                // read vm.liveModel.userSetType == 0
                vmLiveModelUserSetTypeUserInt1 = (vmLiveModelUserSetType) == (0);
                // read vm.liveModel.userSetType != 0
                vmLiveModelUserSetTypeUser = (vmLiveModelUserSetType) != (0);
                // read vm.liveModel.userSetType == 1 ? View.VISIBLE : View.GONE
                vmLiveModelUserSetTypeUserViewVISIBLEViewGONE = (((vmLiveModelUserSetType) == (1)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read vm.liveModel.userSetType == 1
                vmLiveModelUserSetTypeAlarm = (vmLiveModelUserSetType) == (1);
            if((dirtyFlags & 0xfL) != 0) {
                if(vmLiveModelUserSetTypeAlarm) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0xfL) != 0) {
                if(vmLiveModelUserSetTypeUserInt1) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // read vm.liveModel.userSetType == 0 ? View.VISIBLE : View.GONE
                vmLiveModelUserSetTypeAlarmViewVISIBLEViewGONE = ((vmLiveModelUserSetTypeUserInt1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        if ((dirtyFlags & 0xfL) != 0) {

            // Worked example: userSetType 0 checks mboundView1, shows mboundView3 and hides
            // mboundView4. userSetType 1 checks mboundView2, hides mboundView3 and shows
            // mboundView4. Any other value, such as 2, checks mboundView2 and hides both
            // containers.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView1, vmLiveModelUserSetTypeUserInt1);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView2, vmLiveModelUserSetTypeUser);
            this.mboundView3.setVisibility(vmLiveModelUserSetTypeAlarmViewVISIBLEViewGONE);
            this.mboundView4.setVisibility(vmLiveModelUserSetTypeUserViewVISIBLEViewGONE);
        }
        // This block runs only after invalidateAll, so a change to the vm or the model never
        // reattaches the listeners.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView1.setOnClickListener(mCallback234);
            this.mboundView2.setOnClickListener(mCallback235);
        }
        // The included headers run their own pending bindings within this same pass.
        executeBindingsOn(mboundView31);
        executeBindingsOn(mboundView41);
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source id 1 comes from mboundView1 and id 2 from mboundView2, matching the ids given to
        // the listeners in the constructor. A click that arrives while no vm is set is dropped.
        if (sourceId == 1) {
        // localize variables for thread safety
        // vm
        com.zalmelix.module_app.viewModel.setting.log.LogViewModel vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;



        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {



            vm.clickLogAlarm();
        }
        }
        else if (sourceId == 2) {
            // localize variables for thread safety
            // vm
            com.zalmelix.module_app.viewModel.setting.log.LogViewModel vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {



                vm.clickLogUser();
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
