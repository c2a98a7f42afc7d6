/*
 * Binds a grid choice cell whose only bound view is a Button at slot 0. The button's text follows
 * the DropItem's label, and its background switches between the checked and unchecked radio
 * drawables as itemSelected changes. setDropItem and onFieldChange only record bits in
 * mDirtyFlags. executeBindings later applies just the refreshes those bits select.
 */
package com.zalmelix.module_app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class CustomDropGridItemBindingImpl extends CustomDropGridItemBinding  {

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
    private final android.widget.Button mboundView0;
    // Long used as bit set/map indicating which user provided values have been changed
    private long mDirtyFlags = -1L;

    public CustomDropGridItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot, because the root itself is the Button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private CustomDropGridItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed-object slot, index 0, for the DropItem.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.Button) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit layout: 0x1 is a new or wholly changed item, 0x2 itemSelected, 0x4 label and
                // 0x8 full invalidation, which both refresh masks include.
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
        // Registration comes before the field is stored, so slot 0 watches the new item; a null
        // item leaves nothing observed.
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
    /**
     * This row reads label (id 142), not the value property that the check-item binding reads.
     */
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
        else if (fieldId == 142) { // label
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
            // Snapshot and clear under the lock, so a change during the pass triggers a further
            // pass.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // AppCompatResources.getDrawable(mboundView0.getContext(), dropItem.itemSelected ? R.drawable.custom_radio_background_checked : R.drawable.custom_radio_background_un_checked)
        android.graphics.drawable.Drawable dropItemItemSelectedIdLabelGetContextRDrawableCustomRadioBackgroundCheckedIdLabelGetContextRDrawableCustomRadioBackgroundUnChecked = null;
        // dropItem
        com.zalmelix.module_app.viewModel.DropItem dropItem = mDropItem;
        // mboundView0.getContext()
        android.content.Context idLabelGetContext = null;
        // dropItem.itemSelected ? R.drawable.custom_radio_background_checked : R.drawable.custom_radio_background_un_checked
        int dropItemItemSelectedRDrawableCustomRadioBackgroundCheckedRDrawableCustomRadioBackgroundUnChecked = 0;
        // dropItem.label
        java.lang.String dropItemLabel = null;
        // dropItem.itemSelected
        boolean dropItemItemSelected = false;

        if ((dirtyFlags & 0xfL) != 0) {



            // 0xb is 0x8|0x2|0x1. Example: itemSelected true selects
            // custom_radio_background_checked, while false or a null item selects the unchecked
            // drawable, loaded through AppCompatResources with the button's own Context.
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


                    // read dropItem.itemSelected ? R.drawable.custom_radio_background_checked : R.drawable.custom_radio_background_un_checked
                    dropItemItemSelectedRDrawableCustomRadioBackgroundCheckedRDrawableCustomRadioBackgroundUnChecked = ((dropItemItemSelected) ? (com.zalmelix.module_app.R.drawable.custom_radio_background_checked) : (com.zalmelix.module_app.R.drawable.custom_radio_background_un_checked));

                    // read mboundView0.getContext()
                    idLabelGetContext = mboundView0.getContext();
                    // read AppCompatResources.getDrawable(mboundView0.getContext(), dropItem.itemSelected ? R.drawable.custom_radio_background_checked : R.drawable.custom_radio_background_un_checked)
                    dropItemItemSelectedIdLabelGetContextRDrawableCustomRadioBackgroundCheckedIdLabelGetContextRDrawableCustomRadioBackgroundUnChecked = androidx.appcompat.content.res.AppCompatResources.getDrawable(idLabelGetContext, dropItemItemSelectedRDrawableCustomRadioBackgroundCheckedRDrawableCustomRadioBackgroundUnChecked);
            }
            // 0xd is 0x8|0x4|0x1, so a label change alone does not reload the background drawable.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (dropItem != null) {
                        // read dropItem.label
                        dropItemLabel = dropItem.getLabel();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xbL) != 0) {

            // The whole background is replaced, so selection is shown only through this drawable
            // swap.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, dropItemItemSelectedIdLabelGetContextRDrawableCustomRadioBackgroundCheckedIdLabelGetContextRDrawableCustomRadioBackgroundUnChecked);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // A null item or label sets null text on the button.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, dropItemLabel);
        }
    }
}
