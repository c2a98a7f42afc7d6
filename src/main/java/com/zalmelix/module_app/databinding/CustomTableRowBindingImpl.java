/*
 * Binds one file table row, a root layout with a checkbox and three text views, to a TableRowItem.
 * setTableRowItem and the property-change callbacks set bits in a dirty mask. executeBindings
 * takes and clears that mask under a lock, reads only the flagged properties and updates the
 * matching views. The checkbox shows the item's index as its own text, and a click on it is
 * forwarded to onItemCkClick through _internalCallbackOnClick. The constructor ends with
 * invalidateAll, so the first pass binds everything.
 */
package com.zalmelix.module_app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implements the callback interface so the single click listener built in the constructor can call
 * back into this binding.
 */
public class CustomTableRowBindingImpl extends CustomTableRowBinding implements com.zalmelix.module_app.generated.callback.OnClickListener.Listener {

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
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.CheckBox mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    // click listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback198;

    public CustomTableRowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of five views: index 0 is the root, and 1 to 4 are the
        // checkbox and the three text views. The private constructor casts them into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CustomTableRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot is reserved; slot 0 holds the current row item.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.CheckBox) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback198 = new com.zalmelix.module_app.generated.callback.OnClickListener(this, 1);
        // Listener id 1 is the only source, so the click callback needs no switch. invalidateAll
        // then schedules the first full pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 alone forces a full pass, because every mask tested in executeBindings
                // contains it and the checkbox listener is attached only under it. The assignment
                // replaces the all-ones value the mask starts with.
                mDirtyFlags = 0x100L;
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
        // Only id 273 is accepted; other ids return false without changing state. A value that is
        // not a TableRowItem makes the cast throw.
        if (273 == variableId) {
            setTableRowItem((com.zalmelix.module_app.viewModel.TableRowItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTableRowItem(@Nullable com.zalmelix.module_app.viewModel.TableRowItem TableRowItem) {
        // Moves the slot-0 observation to the new item so its property changes reach
        // onChangeTableRowItem. Bit 0x1 is in every read mask, so all content is refreshed.
        updateRegistration(0, TableRowItem);
        this.mTableRowItem = TableRowItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(273);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Changes from any slot other than 0 are ignored and return false.
        switch (localFieldId) {
            case 0 :
                return onChangeTableRowItem((com.zalmelix.module_app.viewModel.TableRowItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTableRowItem(com.zalmelix.module_app.viewModel.TableRowItem TableRowItem, int fieldId) {
        // Each known property id sets one bit and returns true to schedule a rebind; unknown ids
        // return false. For example, id 133 sets 0x4, which only mask 0x105 contains. The next
        // pass then reads getIsDir and updates only the checkbox visibility.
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
        else if (fieldId == 133) {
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
        else if (fieldId == 170) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 54) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 253) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and then zeroing the mask under the lock means changes that arrive mid-pass mark
        // fresh bits for the next pass instead of being cleared unseen.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String tableRowItemIndex = null;
        java.lang.String tableRowItemName = null;
        java.lang.String tableRowItemCreateTime = null;
        boolean tableRowItemIsItemSelected = false;
        boolean tableRowItemIsDirBoolean = false;
        int tableRowItemIsDirAndroidDatabindingInverseIntVisible = 0;
        int tableRowItemColor = 0;
        android.graphics.drawable.ColorDrawable tableRowItemColorDrawable = null;
        // The item is read once, so the whole pass works on one item. When it is null, every local
        // keeps its default: null texts, an unchecked and visible checkbox, and a transparent
        // background from color 0.
        com.zalmelix.module_app.viewModel.TableRowItem tableRowItem = mTableRowItem;
        java.lang.String tableRowItemSize = null;

        // 0x1ff covers bits 0 to 8; if none is set, no property is read.
        if ((dirtyFlags & 0x1ffL) != 0) {


            if ((dirtyFlags & 0x111L) != 0) {
                    if (tableRowItem != null) {
                        // read tableRowItem.getIndex()
                        tableRowItemIndex = tableRowItem.getIndex();
                    }
            }
            if ((dirtyFlags & 0x121L) != 0) {
                    if (tableRowItem != null) {
                        // read tableRowItem.getName()
                        tableRowItemName = tableRowItem.getName();
                    }
            }
            if ((dirtyFlags & 0x141L) != 0) {
                    if (tableRowItem != null) {
                        // read tableRowItem.getCreateTime()
                        tableRowItemCreateTime = tableRowItem.getCreateTime();
                    }
            }
            if ((dirtyFlags & 0x109L) != 0) {
                    if (tableRowItem != null) {
                        // read tableRowItem.isItemSelected()
                        tableRowItemIsItemSelected = tableRowItem.isItemSelected();
                    }
            }
            // A directory row gets View.INVISIBLE rather than GONE, so the checkbox is hidden but
            // still takes its space in the layout.
            if ((dirtyFlags & 0x105L) != 0) {
                    if (tableRowItem != null) {
                        // read tableRowItem.getIsDir()
                        tableRowItemIsDirBoolean = tableRowItem.getIsDir();
                    }
                if((dirtyFlags & 0x105L) != 0) {
                    if(tableRowItemIsDirBoolean) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read tableRowItem.isDir() ? View.INVISIBLE : View.VISIBLE
                    tableRowItemIsDirAndroidDatabindingInverseIntVisible = ((tableRowItemIsDirBoolean) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
            }
            // With no item bound the color stays 0, which yields a transparent drawable, so the
            // background is still replaced on this pass.
            if ((dirtyFlags & 0x103L) != 0) {
                    if (tableRowItem != null) {
                        // read tableRowItem.getColor()
                        tableRowItemColor = tableRowItem.getColor();
                    }


                    // read Converters.convertColorToDrawable(tableRowItem.getColor())
                    tableRowItemColorDrawable = androidx.databinding.adapters.Converters.convertColorToDrawable(tableRowItemColor);
            }
            if ((dirtyFlags & 0x181L) != 0) {
                    if (tableRowItem != null) {
                        // read tableRowItem.getSize()
                        tableRowItemSize = tableRowItem.getSize();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x103L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, tableRowItemColorDrawable);
        }
        if ((dirtyFlags & 0x105L) != 0) {

            this.mboundView1.setVisibility(tableRowItemIsDirAndroidDatabindingInverseIntVisible);
        }
        // The listener depends on no property, so it is set only on a full rebind.
        if ((dirtyFlags & 0x100L) != 0) {

            this.mboundView1.setOnClickListener(mCallback198);
        }
        if ((dirtyFlags & 0x109L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView1, tableRowItemIsItemSelected);
        }
        // The index is written as the checkbox's own text; none of the other bound views shows it.
        if ((dirtyFlags & 0x111L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, tableRowItemIndex);
        }
        if ((dirtyFlags & 0x121L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, tableRowItemName);
        }
        if ((dirtyFlags & 0x141L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, tableRowItemCreateTime);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, tableRowItemSize);
        }
    }
    // callback impls
    // localize variables for thread safety
    // tableRowItem != null
    // tableRowItem
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        boolean tableRowItemJavaLangObjectNull = false;
        com.zalmelix.module_app.viewModel.TableRowItem tableRowItem = mTableRowItem;

        // Only one listener exists, so sourceId is not checked; a click while no item is bound
        // does nothing.
        tableRowItemJavaLangObjectNull = (tableRowItem) != (null);
        if (tableRowItemJavaLangObjectNull) {


            tableRowItem.onItemCkClick(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): tableRowItem
        flag 1 (0x2L): tableRowItem.color
        flag 2 (0x4L): tableRowItem.isDir
        flag 3 (0x8L): tableRowItem.itemSelected
        flag 4 (0x10L): tableRowItem.index
        flag 5 (0x20L): tableRowItem.name
        flag 6 (0x40L): tableRowItem.createTime
        flag 7 (0x80L): tableRowItem.size
        flag 8 (0x100L): null
        flag 9 (0x200L): !tableRowItem.isDir
        flag 10 (0x400L): tableRowItem.isDir
    flag mapping end*/
}
