/*
 * Keeps one row label in step with its WellLeft. setVm and the model's callbacks set bits in
 * mDirtyFlags, and executeBindings snapshots and clears them, then rewrites the label's
 * background, its text, or both. The background is one of two ColorTables colours chosen from
 * itemSelected, and the text is the model's name. Swapping the model, a whole-model change or
 * invalidateAll sets a bit that both masks include, so both are redrawn.
 */
package com.zalmelix.module_app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.zalmelix.module_app.contants.ColorTables;
import com.zalmelix.module_app.viewModel.experiment.sample.WellLeft;

/**
 * Binds one row label to a WellLeft: its name, and a highlighted background while the row is
 * selected. Bits of mDirtyFlags: 0x1 vm or a whole-model change, 0x2 itemSelected, 0x4 name,
 * 0x8 full rebind.
 */
public class CustomWellItemLeftBindingImpl extends CustomWellItemLeftBinding {

    /**
     * There are no included layouts or id-only views, and the root TextView is the only bound
     * view.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final TextView mboundView0;

    private long mDirtyFlags = -1L;

    public CustomWellItemLeftBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There is one bound view, and the root itself lands in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private CustomWellItemLeftBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Queues a first full pass, so the label gets its unselected colour even before a model is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone is enough because both masks in executeBindings include it.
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
        // Only id 300 sets the model. Any other id returns false.
        boolean variableSet = true;
        if (300 == variableId) { // vm
            setVm((WellLeft) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable WellLeft Vm) {
        // The listener moves from the old model to this one. A null model leaves nothing
        // registered.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // The OR keeps bits queued by earlier callbacks until the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(300);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0, the model, is the only registered field.
        switch (localFieldId) {
            case 0 :
                return onChangeVm((WellLeft) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(WellLeft Vm, int fieldId) {
        // A whole-model change maps to the vm bit, so both the background and the text are
        // redrawn.
        if (fieldId == 0) { // _all
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 139) { // itemSelected
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 170) { // name
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // Changes reported for other fields return false and trigger no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under the lock means a bit set during this pass survives to the
        // next.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WellLeft vm = mVm;
        boolean vmItemSelected = false;
        int vmItemSelectedColor = 0;
        String vmName = null;

        // 0xf covers every bit, so nothing runs when no bit is set.
        if ((dirtyFlags & 0xfL) != 0) {
            // 0xb is vm, itemSelected and full rebind.
            if ((dirtyFlags & 0xbL) != 0) {
                // With a null model, vmItemSelected stays false, so the label falls back to
                // WellTableLyColor.
                if (vm != null) {
                    // read vm.itemSelected
                    vmItemSelected = vm.isItemSelected();
                }
                // vm.itemSelected ? ColorTables.WellTableLySelectColor : ColorTables.WellTableLyColor
                vmItemSelectedColor = vmItemSelected ? ColorTables.WellTableLySelectColor : ColorTables.WellTableLyColor;
            }
            // 0xd is vm, name and full rebind.
            if ((dirtyFlags & 0xdL) != 0) {
                if (vm != null) {
                    // read vm.name
                    vmName = vm.getName();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xbL) != 0) {
            // The chosen ColorTables colour int is wrapped as a drawable for the background.
            ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(vmItemSelectedColor));
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // A null model passes null text to the label.
            TextViewBindingAdapter.setText(this.mboundView0, vmName);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): vm.itemSelected
        flag 2 (0x4L): vm.name
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
