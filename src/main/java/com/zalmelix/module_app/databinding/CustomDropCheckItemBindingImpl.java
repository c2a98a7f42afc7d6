/*
 * Binds one checkable row to a DropItem: the TextView shows the item's value, and the ImageView
 * mboundView1 is VISIBLE when the item is selected and INVISIBLE otherwise. setDropItem registers
 * the item as observed slot 0, so itemSelected and value changes reach onFieldChange.
 * onFieldChange only marks dirty bits, and executeBindings then refreshes just the affected view.
 */
package com.zalmelix.module_app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class CustomDropCheckItemBindingImpl extends CustomDropCheckItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // Long used as bit set/map indicating which user provided values have been changed
    private long mDirtyFlags = -1L;

    public CustomDropCheckItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root LinearLayout, the ImageView and the TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CustomDropCheckItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed slot for the DropItem; slot 0, the root, becomes the parent's
        // layoutContainer.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[0]
            );
        this.layoutContainer.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit layout: 0x1 is a new or wholly changed item, 0x2 itemSelected, 0x4 value and
                // 0x8 full invalidation, which is part of both refresh masks.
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
        // 85 is the dropItem variable id; other ids are reported as not set.
        if (85 == variableId) { // dropItem
            setDropItem((com.zalmelix.module_app.viewModel.DropItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDropItem(@Nullable com.zalmelix.module_app.viewModel.DropItem DropItem) {
        // Registering first replaces whatever slot 0 observed before, so the new item's later
        // changes arrive through onFieldChange; a null item leaves nothing observed.
        updateRegistration(0, DropItem);
        this.mDropItem = DropItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDropItem((com.zalmelix.module_app.viewModel.DropItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDropItem(com.zalmelix.module_app.viewModel.DropItem DropItem, int fieldId) {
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
        else if (fieldId == 297) { // value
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
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock, so changes arriving during the pass schedule
            // another one.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // dropItem
        com.zalmelix.module_app.viewModel.DropItem dropItem = mDropItem;
        // dropItem.value
        java.lang.String dropItemValue = null;
        // dropItem.itemSelected
        boolean dropItemItemSelected = false;
        // dropItem.itemSelected ? View.VISIBLE : View.INVISIBLE
        int dropItemItemSelectedViewVISIBLEViewINVISIBLE = 0;

        if ((dirtyFlags & 0xfL) != 0) {



            // 0xd is 0x8|0x4|0x1: the text refreshes on full invalidation, a value change, or a
            // new or wholly changed item, but not when only itemSelected changed.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (dropItem != null) {
                        // read dropItem.value
                        dropItemValue = dropItem.getValue();
                    }
            }
            // 0xb is 0x8|0x2|0x1, the selection counterpart of the text mask; a null item reads as
            // unselected.
            if ((dirtyFlags & 0xbL) != 0) {

                    if (dropItem != null) {
                        // read dropItem.itemSelected
                        dropItemItemSelected = dropItem.isItemSelected();
                    }
                if((dirtyFlags & 0xbL) != 0) {
                    if(dropItemItemSelected) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read dropItem.itemSelected ? View.VISIBLE : View.INVISIBLE
                    dropItemItemSelectedViewVISIBLEViewINVISIBLE = ((dropItemItemSelected) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0xbL) != 0) {

            // INVISIBLE rather than GONE keeps the image's space, so the text does not shift when
            // the selection toggles.
            this.mboundView1.setVisibility(dropItemItemSelectedViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // A null item or value passes null as the text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dropItemValue);
        }
    }
}
