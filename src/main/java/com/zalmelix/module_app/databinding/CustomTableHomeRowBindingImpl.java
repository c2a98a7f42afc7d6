/*
 * Fills one file-table row from an observable FileModel: the row background, a check box that
 * shows the index and the selected state, and text views for the name, the creation time and the
 * size. The item is observed from the moment setTableRowItem stores it. Each property-change event
 * sets its own dirty bit, and executeBindings reads and writes only the properties whose bit, the
 * item bit 0x1 or the invalidate bit 0x200 is set. Clicks on the check box go to the current
 * item's onItemCkClick with the clicked view.
 */
package com.zalmelix.module_app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalmelix.module_app.R;

public class CustomTableHomeRowBindingImpl extends CustomTableHomeRowBinding implements com.zalmelix.module_app.generated.callback.OnClickListener.Listener {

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
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    @NonNull
    private final android.widget.CheckBox mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    // listeners
    private final android.view.View.OnClickListener mCallback233;

    public CustomTableHomeRowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 tagged views map to bindings[0] through bindings[4]: the root layout, the check
        // box and three text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CustomTableHomeRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
        );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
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
        mCallback233 = new com.zalmelix.module_app.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 is the invalidate bit. Every per-property mask in executeBindings includes
                // it, so a full rebind refreshes all views and re-attaches the listener.
                mDirtyFlags = 0x200L;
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
        // tableRowItem
        if (273 == variableId) {
            setTableRowItem((com.zalmelix.module_app.viewModel.file.FileModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTableRowItem(@Nullable com.zalmelix.module_app.viewModel.file.FileModel TableRowItem) {
        // Unlike a model reached through a getter, the item itself is the observed object, so it
        // is registered in slot 0 as soon as it is set. Passing null drops the observation.
        updateRegistration(0, TableRowItem);
        this.mTableRowItem = TableRowItem;
        synchronized(this) {
            // 0x1 is part of every property mask, so a new item refreshes every view at the next
            // pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(273);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTableRowItem((com.zalmelix.module_app.viewModel.file.FileModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTableRowItem(com.zalmelix.module_app.viewModel.file.FileModel TableRowItem, int fieldId) {
        // all properties
        if (fieldId == 0) {
            // Bits per field id: 0 → 0x1, color → 0x2, itemSelected → 0x4, index → 0x8, isDir →
            // 0x10, name → 0x20, isRunning → 0x40, createTime → 0x80, size → 0x100. An unknown id
            // returns false and schedules nothing.
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // color
        else if (fieldId == 38) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // itemSelected
        else if (fieldId == 139) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // index
        else if (fieldId == 126) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // isDir
        else if (fieldId == 133) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // name
        else if (fieldId == 170) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // isRunning
        else if (fieldId == 137) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // createTime
        else if (fieldId == 54) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // size
        else if (fieldId == 253) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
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
            mDirtyFlags = 0;
        }
        com.zalmelix.module_app.viewModel.file.FileModel tableRowItem = mTableRowItem;
        int tableRowItemColor = 0;
        int tableRowItemIsDirVisibility = 0;
        java.lang.String tableRowItemSize = null;
        java.lang.String tableRowItemCreateTime = null;
        java.lang.String tableRowItemName = null;
        boolean tableRowItemIsDir = false;
        int colorMboundView2AndroidColorPrimaryTextColorAndroidColorHotCoverTempLineColor = 0;
        boolean tableRowItemIsRunning = false;
        boolean tableRowItemItemSelected = false;
        java.lang.String tableRowItemIndex = null;

        // 0x3ff is the union of all bits up to 0x200, so this outer test passes for any pending
        // mark.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // Each mask is 0x201 plus one property bit. For example, a name change alone sets
            // 0x20, which passes 0x221 but none of the other masks, so only mboundView2's text is
            // rewritten.
            if ((dirtyFlags & 0x209L) != 0) {

                    // With a null item, every value keeps its default: null strings, color 0,
                    // false flags and visibility 0, which is View.VISIBLE.
                    if (tableRowItem != null) {
                        // read tableRowItem.index
                        tableRowItemIndex = tableRowItem.getIndex();
                    }
            }
            if ((dirtyFlags & 0x221L) != 0) {

                    if (tableRowItem != null) {
                        // read tableRowItem.name
                        tableRowItemName = tableRowItem.getName();
                    }
            }
            // isRunning picks the name's text color, hotCoverTempLineColor when true and
            // primaryTextColor otherwise, and the resource is looked up only when this bit group
            // is dirty.
            if ((dirtyFlags & 0x241L) != 0) {

                    if (tableRowItem != null) {
                        // read tableRowItem.isRunning
                        tableRowItemIsRunning = tableRowItem.getIsRunning();
                    }
                if((dirtyFlags & 0x241L) != 0) {
                    if(tableRowItemIsRunning) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read tableRowItem.isRunning ? @color/hotCoverTempLineColor : @color/primaryTextColor
                    colorMboundView2AndroidColorPrimaryTextColorAndroidColorHotCoverTempLineColor = ((tableRowItemIsRunning) ? (getColorFromResource(mboundView2, R.color.hotCoverTempLineColor)) : (getColorFromResource(mboundView2, R.color.primaryTextColor)));
            }
            if ((dirtyFlags & 0x281L) != 0) {

                    if (tableRowItem != null) {
                        // read tableRowItem.createTime
                        tableRowItemCreateTime = tableRowItem.getCreateTime();
                    }
            }
            if ((dirtyFlags & 0x205L) != 0) {

                    if (tableRowItem != null) {
                        // read tableRowItem.itemSelected
                        tableRowItemItemSelected = tableRowItem.isItemSelected();
                    }
            }
            // A directory hides its check box with INVISIBLE rather than GONE, so the row keeps
            // its column spacing.
            if ((dirtyFlags & 0x211L) != 0) {

                    if (tableRowItem != null) {
                        // read tableRowItem.isDir
                        tableRowItemIsDir = tableRowItem.getIsDir();
                    }
                if((dirtyFlags & 0x211L) != 0) {
                    if(tableRowItemIsDir) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read tableRowItem.isDir ? View.INVISIBLE : View.VISIBLE
                    tableRowItemIsDirVisibility = tableRowItemIsDir ? View.INVISIBLE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x203L) != 0) {

                    if (tableRowItem != null) {
                        // read tableRowItem.color
                        tableRowItemColor = tableRowItem.getColor();
                    }
            }
            if ((dirtyFlags & 0x301L) != 0) {

                    if (tableRowItem != null) {
                        // read tableRowItem.size
                        tableRowItemSize = tableRowItem.getSize();
                    }
            }
        }
        if ((dirtyFlags & 0x211L) != 0) {

            this.mboundView1.setVisibility(tableRowItemIsDirVisibility);
        }
        if ((dirtyFlags & 0x203L) != 0) {

            // The item's color int is wrapped as a color drawable for the root background. With a
            // null item, the color is 0.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(tableRowItemColor));
        }
        if ((dirtyFlags & 0x205L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView1, tableRowItemItemSelected);
        }
        if ((dirtyFlags & 0x200L) != 0) {

            // The listener is attached only on a full invalidate, because the callback reads
            // mTableRowItem at click time and so never needs to be replaced.
            this.mboundView1.setOnClickListener(mCallback233);
        }
        if ((dirtyFlags & 0x209L) != 0) {

            // The index string is shown as the check box's own label rather than in a separate
            // text view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, tableRowItemIndex);
        }
        if ((dirtyFlags & 0x241L) != 0) {

            // The color is set before the text, but both read the same snapshot of the item from
            // this pass.
            this.mboundView2.setTextColor(colorMboundView2AndroidColorPrimaryTextColorAndroidColorHotCoverTempLineColor);
        }
        if ((dirtyFlags & 0x221L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, tableRowItemName);
        }
        if ((dirtyFlags & 0x281L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, tableRowItemCreateTime);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, tableRowItemSize);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // tableRowItem
        com.zalmelix.module_app.viewModel.file.FileModel tableRowItem = mTableRowItem;
        // tableRowItem != null
        boolean tableRowItemJavaLangObjectNull = false;



        tableRowItemJavaLangObjectNull = (tableRowItem) != (null);
        // With no item bound, the click is not passed on to a model.
        if (tableRowItemJavaLangObjectNull) {




            // The clicked check box view is handed on, so the item's handler can read the check
            // box's state.
            tableRowItem.onItemCkClick(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
