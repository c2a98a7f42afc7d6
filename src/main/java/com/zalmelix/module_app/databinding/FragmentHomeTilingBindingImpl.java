/*
 * Keeps the tiling layout in step with a HomeTilingViewModel by hiding mboundView1 whenever
 * vm.liveModel.isRoot is true. setVm, invalidateAll and onFieldChange set bits in mDirtyFlags
 * under the object lock and schedule a rebind. executeBindings takes and clears those bits,
 * rereads the liveModel, moves observation slot 0 onto it and applies the visibility. The
 * liveModel is the only observed object, so the isRoot property or a whole-model change are what
 * bring the view back in line.
 */
package com.zalmelix.module_app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalmelix.module_app.R;
import com.zalmelix.module_app.custom.CustomBreadTable;
import com.zalmelix.module_app.viewModel.home.HomeTemplateModel;
import com.zalmelix.module_app.viewModel.home.HomeTilingViewModel;

public class FragmentHomeTilingBindingImpl extends FragmentHomeTilingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // bread_lv and gridView are found by id and take slots 2 and 3, which go to the superclass
        // fields.
        sViewsWithIds.put(R.id.bread_lv, 2);
        sViewsWithIds.put(R.id.gridView, 3);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;

    public FragmentHomeTilingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 root LinearLayout, 1 mboundView1, 2 bread_lv, 3 gridView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentHomeTilingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable field: slot 0 holds the liveModel that executeBindings registers.
        super(bindingComponent, root, 1
            , (CustomBreadTable) bindings[2]
            , (GridView) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 3 alone forces a full pass, because 0x8 lies inside the 0xf mask that
                // executeBindings tests.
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
        // 300 is the id treated as vm. Other ids are refused with false.
        if (300 == variableId) {
            setVm((HomeTilingViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setVm(@Nullable HomeTilingViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Flag 1 makes the next pass read the new view model's liveModel.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(300);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmLiveModel((HomeTemplateModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmLiveModel(HomeTemplateModel VmLiveModel, int fieldId) {
        // fieldId 0 is a whole-model change and sets flag 0. 212 is isRoot and sets flag 2. Other
        // properties return false and do not trigger a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 212) {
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
        // Taking and clearing the flags under the lock lets changes arriving mid-pass schedule a
        // further pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int vmLiveModelIsRootViewGONEViewVISIBLE = 0;
        HomeTilingViewModel vm = mVm;
        HomeTemplateModel vmLiveModel = null;
        boolean vmLiveModelIsRoot = false;

        // 0xf covers flags 0 to 3: a model change, a new vm, an isRoot change or a full
        // invalidation.
        if ((dirtyFlags & 0xfL) != 0) {



                if (vm != null) {
                    // read vm.liveModel
                    vmLiveModel = vm.getLiveModel();
                }
                // Moves observation slot 0 to the current liveModel, so later changes come from
                // the model in use now.
                updateRegistration(0, vmLiveModel);


                if (vmLiveModel != null) {
                    // read vm.liveModel.isRoot
                    vmLiveModelIsRoot = vmLiveModel.isRoot();
                }
            // Bits 5 or 4 are set only in the local copy and record which branch of the isRoot
            // test was chosen.
            if((dirtyFlags & 0xfL) != 0) {
                if(vmLiveModelIsRoot) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // read vm.liveModel.isRoot ? View.GONE : View.VISIBLE
                vmLiveModelIsRootViewGONEViewVISIBLE = ((vmLiveModelIsRoot) ? (8) : (0));
        }
        // Example: isRoot true gives 8, View.GONE, hiding mboundView1. False, or a null vm or
        // liveModel, gives 0, View.VISIBLE.
        if ((dirtyFlags & 0xfL) != 0) {

            this.mboundView1.setVisibility(vmLiveModelIsRootViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.liveModel
        flag 1 (0x2L): vm
        flag 2 (0x4L): vm.liveModel.isRoot
        flag 3 (0x8L): null
        flag 4 (0x10L): vm.liveModel.isRoot ? View.GONE : View.VISIBLE
        flag 5 (0x20L): vm.liveModel.isRoot ? View.GONE : View.VISIBLE
    flag mapping end*/
}
