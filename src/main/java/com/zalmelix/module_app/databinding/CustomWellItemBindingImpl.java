/*
 * Keeps one well cell in step with its WellViewModel. setVm and the model's callbacks set bits in
 * mDirtyFlags, and executeBindings takes and clears them and updates only the views whose inputs
 * changed. The frame's background follows wellLyColor. The text view shows displayName together
 * with the model's background drawable and text size. The drawable and size have no bit of their
 * own, so they refresh only when the model is swapped, a whole-model change is reported or
 * invalidateAll runs.
 */
package com.zalmelix.module_app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.zalmelix.module_app.viewModel.experiment.sample.WellViewModel;

/**
 * Binds one well cell to a WellViewModel: frame colour (wellLyColor), task colour (renderBgDraw),
 * label (displayName) and text size. Bits of mDirtyFlags: 0x1 vm or a whole-model change,
 * 0x2 wellLyColor, 0x4 displayName, 0x8 full rebind.
 */
public class CustomWellItemBindingImpl extends CustomWellItemBinding {

    /**
     * There are no included layouts or id-only views, so mapBindings collects just the frame and
     * the text view.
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
    private final FrameLayout mboundView0;
    @NonNull
    private final TextView mboundView1;

    private long mDirtyFlags = -1L;

    public CustomWellItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two bound views are mapped into the array that the private constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private CustomWellItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Queues the first full pass, so the cell is drawn even before a model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone is enough, since every mask tested in executeBindings includes it.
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
        // Only id 300 is accepted. Any other id returns false without touching the binding.
        if (300 == variableId) { // vm
            setVm((WellViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable WellViewModel Vm) {
        // Moves the change listener to the new model. With null, no callbacks arrive until another
        // model is set.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(300);
        // Schedules executeBindings. The views are not touched synchronously.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local slot 0, the model, is registered, so any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeVm((WellViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(WellViewModel Vm, int fieldId) {
        // A whole-model change sets the vm bit, which every mask contains, so all views refresh.
        if (fieldId == 0) { // _all
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 302) { // wellLyColor
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 78) { // displayName
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // Changes reported for any other field return false and trigger no rebind. That includes
        // the drawable and the text size.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are snapshotted and cleared under the lock, so bits set by callbacks during
        // this pass are kept for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WellViewModel vm = mVm;
        int vmWellLyColor = 0;
        String vmDisplayName = null;
        Drawable vmRenderBgDraw = null;
        int vmTextSize = 0;

        // 0xf covers every bit, so this block is skipped only when nothing is dirty.
        if ((dirtyFlags & 0xfL) != 0) {
            // 0xb is vm, wellLyColor and full rebind.
            if ((dirtyFlags & 0xbL) != 0) {
                if (vm != null) {
                    // read vm.wellLyColor
                    vmWellLyColor = vm.getWellLyColor();
                }
            }
            // 0xd is vm, displayName and full rebind.
            if ((dirtyFlags & 0xdL) != 0) {
                if (vm != null) {
                    // read vm.displayName
                    vmDisplayName = vm.getDisplayName();
                }
            }
            // renderBgDraw is recoloured in place and textSize is fixed per page, so both are read
            // only when the model itself changes.
            if ((dirtyFlags & 0x9L) != 0) {
                // This runs only for the vm or full-rebind bit (0x9).
                if (vm != null) {
                    vmRenderBgDraw = vm.getRenderBgDraw();
                    vmTextSize = vm.getTextSize();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xbL) != 0) {
            // With a null model, vmWellLyColor stays 0, which as a colour int is fully
            // transparent.
            ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(vmWellLyColor));
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // With a null model the drawable is null, which clears the text view's background.
            ViewBindingAdapter.setBackground(this.mboundView1, vmRenderBgDraw);
            // A size of 0 or less, including the null-model default, leaves the view's current
            // text size unchanged.
            if (vmTextSize > 0) {
                TextViewBindingAdapter.setTextSize(this.mboundView1, vmTextSize);
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // A null model passes null text to the label.
            TextViewBindingAdapter.setText(this.mboundView1, vmDisplayName);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): vm.wellLyColor
        flag 2 (0x4L): vm.displayName
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
