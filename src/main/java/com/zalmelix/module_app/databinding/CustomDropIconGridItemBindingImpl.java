/*
 * Keeps the three views of one grid cell in step with a DropItem. setDropItem or a property change
 * on the item sets bits in mDirtyFlags, requestRebind schedules a pass, and executeBindings copies
 * into the views only the properties whose bits are set. Bit 0x10 from invalidateAll matches every
 * mask, which is how the first pass fills the whole cell. The flag word is only read or written
 * inside synchronized(this), so bits set on one thread are not lost while another thread binds.
 */
package com.zalmelix.module_app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * One icon cell of a drop-down grid: the ImageView shows dropItem.icon and the TextView under it
 * dropItem.label, the cell's background whether the item is selected.
 */
public class CustomDropIconGridItemBindingImpl extends CustomDropIconGridItemBinding {

    /**
     * There are no included layouts and no views kept only by id, so mapBindings collects just the
     * three tagged views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * Collects exactly three views from root, indexed 0 to 2 as the container, the icon and the
     * label.
     */
    public CustomDropIconGridItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CustomDropIconGridItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field 0 is dropItem itself.
        super(bindingComponent, root, 1
            );
        // The layout tag used to locate each view is cleared once the view is captured.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Sets 0x10 so the first executeBindings writes the icon, background and label even before
        // any DropItem is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR, because 0x10 alone already matches all three
                // masks in executeBindings.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the starting -1L, means a binding pass is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, which tells the caller this layout has no such variable.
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
        // Moves observation from the old item to the new one, or drops it for null, so later
        // changes of the new item arrive in onFieldChange as local field 0.
        updateRegistration(0, DropItem);
        this.mDropItem = DropItem;
        synchronized(this) {
            // 0x1 is part of all three masks, so a new item rewrites every view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the item itself, is observed.
        if (localFieldId != 0) {
            return false;
        }
        long flag;
        // Example: the item reports fieldId 139, so flag 0x4 is set. In executeBindings 0x4 & 0x15
        // is nonzero while 0x4 & 0x13 and 0x4 & 0x19 are zero, so only the background is redrawn.
        if (fieldId == 0) { // _all
            flag = 0x1L;
        }
        else if (fieldId == 123) { // icon
            flag = 0x2L;
        }
        else if (fieldId == 139) { // itemSelected
            flag = 0x4L;
        }
        else if (fieldId == 297 || fieldId == 142) { // value, label
            flag = 0x8L;
        }
        else {
            // An unrelated property returns false and schedules no pass.
            return false;
        }
        synchronized(this) {
                mDirtyFlags |= flag;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock keeps bits that are set while views are being
        // updated for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.zalmelix.module_app.viewModel.DropItem dropItem = mDropItem;
        android.graphics.drawable.Drawable dropItemIcon = null;
        boolean dropItemItemSelected = false;
        java.lang.String dropItemLabel = null;

        // With no item the locals keep null, false and null, so the icon and label are cleared.
        if (dropItem != null) {
            if ((dirtyFlags & 0x13L) != 0) {
                // read dropItem.icon
                dropItemIcon = dropItem.getIcon();
            }
            if ((dirtyFlags & 0x15L) != 0) {
                // read dropItem.itemSelected
                dropItemItemSelected = dropItem.isItemSelected();
            }
            if ((dirtyFlags & 0x19L) != 0) {
                // read dropItem.label
                dropItemLabel = dropItem.getLabel();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x13L) != 0) {
            // Mask 0x13 combines an item swap, an icon change and a full invalidation.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView1, dropItemIcon);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // A null dropItem reads as not selected.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mboundView0.getContext(), dropItemItemSelected ? com.zalmelix.module_app.R.drawable.custom_radio_background_checked : com.zalmelix.module_app.R.drawable.custom_radio_background_un_checked));
        }
        // A value change also sets 0x8, so the label is read and written again even when only the
        // value changed.
        if ((dirtyFlags & 0x19L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dropItemLabel);
        }
    }
    /* flag mapping
        flag 0 (0x1L): dropItem
        flag 1 (0x2L): dropItem.icon
        flag 2 (0x4L): dropItem.itemSelected
        flag 3 (0x8L): dropItem.value / dropItem.label
        flag 4 (0x10L): null
    flag mapping end*/
}
