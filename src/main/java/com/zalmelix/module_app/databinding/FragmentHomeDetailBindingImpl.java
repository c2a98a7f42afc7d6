/*
 * Keeps the home detail layout in step with a HomeDetailViewModel by hiding mboundView1 when
 * vm.liveModel.isRoot is true and by passing the view model on to the included header binding,
 * tbHeader. Dirty bits in mDirtyFlags, set under the object lock by setVm, invalidateAll and
 * onFieldChange, decide what executeBindings recomputes. The liveModel is watched in observation
 * slot 0 and the header in slot 1. The header is a child binding: invalidation, pending checks and
 * lifecycle owner are forwarded to it, and every pass ends by running its own pending bindings
 * after this one's.
 */
package com.zalmelix.module_app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.zalmelix.module_app.R;
import com.zalmelix.module_app.custom.CustomBreadTable;
import com.zalmelix.module_app.custom.CustomFileTable;
import com.zalmelix.module_app.viewModel.home.HomeDetailViewModel;
import com.zalmelix.module_app.viewModel.home.HomeTemplateModel;

public class FragmentHomeDetailBindingImpl extends FragmentHomeDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five binding slots in all. The include sits inside the view in slot 0, and its header
        // binding lands in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"custom_table_home_header"},
            new int[] {2},
            new int[] {R.layout.custom_table_home_header});
        sViewsWithIds = new SparseIntArray();
        // bread_lv and file_lv are found by id and take slots 3 and 4, which the constructor
        // passes to the superclass.
        sViewsWithIds.put(R.id.bread_lv, 3);
        sViewsWithIds.put(R.id.file_lv, 4);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;

    public FragmentHomeDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot layout: 0 root LinearLayout, 1 mboundView1, 2 tbHeader, 3 bread_lv, 4 file_lv.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentHomeDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields can be observed: slot 0 for the liveModel and slot 1 for tbHeader,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (CustomBreadTable) bindings[3]
            , (CustomFileTable) bindings[4]
            , (CustomTableHomeHeaderBinding) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Makes tbHeader a child of this binding, so its rebinding is driven from here and not on
        // its own schedule.
        setContainedBinding(this.tbHeader);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 4 is the full-rebind bit. 0x10 falls inside both the 0x1d and 0x14 masks,
                // so visibility and the header's vm are both reapplied.
                mDirtyFlags = 0x10L;
        }
        tbHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A header with work left also counts as pending, even when this binding's own flags are
        // clear.
        if (tbHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (300 == variableId) {
            setVm((HomeDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setVm(@Nullable HomeDetailViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Flag 2 makes the next pass reread the liveModel and, through the 0x14 mask, hand the
            // new vm to tbHeader.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(300);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header gets the same owner so that any LiveData it observes follows the same
        // lifecycle.
        tbHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmLiveModel((HomeTemplateModel) object, fieldId);
            case 1 :
                return onChangeTbHeader((CustomTableHomeHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmLiveModel(HomeTemplateModel VmLiveModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 212) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTbHeader(CustomTableHomeHeaderBinding TbHeader, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // A header change sets flag 1, which is outside both masks (0x2 & 0x1d and 0x2
                    // & 0x14 are 0), so such a pass only reaches executeBindingsOn(tbHeader).
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock lets changes made during this pass schedule a
            // later one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int vmLiveModelIsRootViewGONEViewVISIBLE = 0;
        HomeDetailViewModel vm = mVm;
        HomeTemplateModel vmLiveModel = null;
        boolean vmLiveModelIsRoot = false;

        // 0x1d covers flags 0, 2, 3 and 4: a liveModel change, a new vm, an isRoot change, or a
        // full invalidation.
        if ((dirtyFlags & 0x1dL) != 0) {



                if (vm != null) {
                    // read vm.liveModel
                    vmLiveModel = vm.getLiveModel();
                }
                // Moves observation slot 0 to the current liveModel. A null vm leaves it null, and
                // isRoot then stays false.
                updateRegistration(0, vmLiveModel);


                if (vmLiveModel != null) {
                    // read vm.liveModel.isRoot
                    vmLiveModelIsRoot = vmLiveModel.isRoot();
                }
            // Bits 6 or 5 are set only in the local copy and record which branch of the isRoot
            // test was taken.
            if((dirtyFlags & 0x1dL) != 0) {
                if(vmLiveModelIsRoot) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
                // read vm.liveModel.isRoot ? View.GONE : View.VISIBLE
                vmLiveModelIsRootViewGONEViewVISIBLE = ((vmLiveModelIsRoot) ? (8) : (0));
        }
        // Example: isRoot true yields 8, View.GONE, and hides mboundView1. False, or a missing vm
        // or liveModel, yields 0, View.VISIBLE.
        if ((dirtyFlags & 0x1dL) != 0) {

            this.mboundView1.setVisibility(vmLiveModelIsRootViewGONEViewVISIBLE);
        }
        // 0x14 covers flag 2 (new vm) and flag 4 (full invalidation), so a liveModel change alone
        // does not reset the header's vm.
        if ((dirtyFlags & 0x14L) != 0) {

            this.tbHeader.setVm(vm);
        }
        // Runs on every pass, after this binding's own views are updated, so the header applies
        // the vm it was just given.
        executeBindingsOn(tbHeader);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.liveModel
        flag 1 (0x2L): tbHeader
        flag 2 (0x4L): vm
        flag 3 (0x8L): vm.liveModel.isRoot
        flag 4 (0x10L): null
        flag 5 (0x20L): vm.liveModel.isRoot ? View.GONE : View.VISIBLE
        flag 6 (0x40L): vm.liveModel.isRoot ? View.GONE : View.VISIBLE
    flag mapping end*/
}
