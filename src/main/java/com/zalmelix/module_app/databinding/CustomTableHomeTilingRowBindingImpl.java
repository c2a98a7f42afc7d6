/*
 * Keeps the views of one grid tile in step with a FileModel. setTableRowItem, or setVariable with
 * id 273, stores the item, observes it in slot 0 and sets bit 0x1. Each later property change on
 * the item reaches onChangeTableRowItem, which turns the field id into one dirty bit.
 * executeBindings takes the bits under the lock, reads only the properties whose mask is hit and
 * writes only the matching views. mDirtyFlags is the state these paths share, and every access to
 * it holds the lock on this. A check box click comes back through mCallback301 to
 * _internalCallbackOnClick.
 */
package com.zalmelix.module_app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds one tile of the home grid: background colour, a check box (hidden for folders), the name,
 * drawn in the running colour while its experiment runs, and the create time. The check box click
 * goes to onItemCkClick.
 */
public class CustomTableHomeTilingRowBindingImpl extends CustomTableHomeTilingRowBinding implements com.zalmelix.module_app.generated.callback.OnClickListener.Listener {

    /**
     * Both tables are null, so mapBindings gets no included layouts and no views found by id
     * alone; the four views come only from the numbered binding slots.
     */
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
    /**
     * The check box takes its visibility from isDir, its checked state from itemSelected and its
     * click listener from mCallback301.
     */
    @NonNull
    private final android.widget.CheckBox mboundView1;
    /**
     * Shows name, with a text colour that follows isRunning.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * Shows createTime.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    // click listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback301;

    /**
     * mapBindings walks root and fills a four-element array, slots 0 to 3, with the views tagged
     * for binding; the private constructor then takes them from that array.
     */
    public CustomTableHomeTilingRowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CustomTableHomeTilingRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed slot, slot 0, holds tableRowItem.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find the view; the same is done for each of the
        // four views.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.CheckBox) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        // Ties the root view to this binding object.
        setRootTag(root);
        // listeners
        mCallback301 = new com.zalmelix.module_app.generated.callback.OnClickListener(this, 1);
        // Schedules the first full pass; mCallback301 is assigned before this because that pass
        // attaches it to the check box.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces the bits rather than adding to them, since 0x80 alone already selects every
        // read and every view write.
        synchronized(this) {
                // 0x80L is the full-rebind bit; it is part of every mask in executeBindings.
                mDirtyFlags = 0x80L;
        }
        // Only schedules the pass; executeBindings runs later.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Takes the same lock as every writer, so a bit set on another thread is seen here.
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
        // Any id other than 273 returns false and leaves the binding unchanged, so a caller can
        // tell that the variable is not part of this layout.
        if (273 == variableId) { // tableRowItem
            setTableRowItem((com.zalmelix.module_app.viewModel.file.FileModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTableRowItem(@Nullable com.zalmelix.module_app.viewModel.file.FileModel TableRowItem) {
        // Observes the new item in slot 0; null drops the old observer.
        updateRegistration(0, TableRowItem);
        // The item is stored after updateRegistration, and the bit is set after the store, so the
        // pass that follows reads the new item.
        this.mTableRowItem = TableRowItem;
        synchronized(this) {
            // Bit 0x1 is in every mask, so a new item refreshes every view.
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding object that its tableRowItem variable changed.
        notifyPropertyChanged(273);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Slot 0 is the only observed slot; a change from any other slot is ignored and returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeTableRowItem((com.zalmelix.module_app.viewModel.file.FileModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps a changed field id of the observed item to one dirty bit and returns true, which lets
     * the base class schedule a rebind; an unknown id returns false. Example: the item reports
     * name (170), so bit 0x10 is set; in executeBindings 0x10 meets only mask 0x91, so only the
     * name is read and only mboundView2's text is set. Field id 0 sets 0x1, which every mask
     * holds, so all the views are refreshed.
     */
    private boolean onChangeTableRowItem(com.zalmelix.module_app.viewModel.file.FileModel TableRowItem, int fieldId) {
        if (fieldId == 0) { // _all
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 38) { // color
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 133) { // isDir
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 139) { // itemSelected
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 170) { // name
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 137) { // isRunning
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 54) { // createTime
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared in one locked step, so a change that lands during the
        // pass sets a fresh bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so the whole pass uses one item.
        com.zalmelix.module_app.viewModel.file.FileModel tableRowItem = mTableRowItem;
        // These defaults hold when the item is null: colour 0 gives a transparent background, the
        // box is shown and unchecked, both texts are null, and the name uses primaryTextColor.
        int tableRowItemColor = 0;
        boolean tableRowItemIsDir = false;
        boolean tableRowItemItemSelected = false;
        java.lang.String tableRowItemName = null;
        boolean tableRowItemIsRunning = false;
        java.lang.String tableRowItemCreateTime = null;

        // 0xff covers all eight bits, so any pending bit enters the read block.
        if ((dirtyFlags & 0xffL) != 0) {
            // Each read mask combines the full-rebind bit 0x80, the item bit 0x1 and the
            // property's own bit; for colour that is 0x80 | 0x1 | 0x2 = 0x83.
            if ((dirtyFlags & 0x83L) != 0) {
                    if (tableRowItem != null) {
                        // read tableRowItem.color
                        tableRowItemColor = tableRowItem.getColor();
                    }
            }
            if ((dirtyFlags & 0x85L) != 0) {
                    if (tableRowItem != null) {
                        // read tableRowItem.isDir
                        tableRowItemIsDir = tableRowItem.getIsDir();
                    }
            }
            if ((dirtyFlags & 0x89L) != 0) {
                    if (tableRowItem != null) {
                        // read tableRowItem.itemSelected
                        tableRowItemItemSelected = tableRowItem.isItemSelected();
                    }
            }
            if ((dirtyFlags & 0x91L) != 0) {
                    if (tableRowItem != null) {
                        // read tableRowItem.name
                        tableRowItemName = tableRowItem.getName();
                    }
            }
            if ((dirtyFlags & 0xa1L) != 0) {
                    if (tableRowItem != null) {
                        // read tableRowItem.isRunning
                        tableRowItemIsRunning = tableRowItem.getIsRunning();
                    }
            }
            if ((dirtyFlags & 0xc1L) != 0) {
                    if (tableRowItem != null) {
                        // read tableRowItem.createTime
                        tableRowItemCreateTime = tableRowItem.getCreateTime();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x83L) != 0) {
            // The colour int is turned into a drawable before it is set as the tile background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(tableRowItemColor));
        }
        if ((dirtyFlags & 0x85L) != 0) {
            // INVISIBLE, not GONE, keeps the box's space, so folder tiles keep the same layout as
            // file tiles.
            this.mboundView1.setVisibility(tableRowItemIsDir ? android.view.View.INVISIBLE : android.view.View.VISIBLE);
        }
        if ((dirtyFlags & 0x89L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView1, tableRowItemItemSelected);
        }
        if ((dirtyFlags & 0x91L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, tableRowItemName);
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            // Both colours are looked up from resources through the name view on each pass in
            // which the isRunning mask is hit.
            this.mboundView2.setTextColor(tableRowItemIsRunning ? getColorFromResource(this.mboundView2, com.zalmelix.module_app.R.color.hotCoverTempLineColor) : getColorFromResource(this.mboundView2, com.zalmelix.module_app.R.color.primaryTextColor));
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, tableRowItemCreateTime);
        }
        if ((dirtyFlags & 0x80L) != 0) {
            // The listeners read the item when they fire, so they are set only on a full rebind.
            this.mboundView1.setOnClickListener(mCallback301);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // A click while no item is set does nothing.
        com.zalmelix.module_app.viewModel.file.FileModel tableRowItem = mTableRowItem;
        if (tableRowItem == null) {
            return;
        }
        // sourceId is not checked, because mCallback301, built with id 1, is the only listener
        // that reaches here. The clicked view is passed on to the item.
        tableRowItem.onItemCkClick(callbackArg_0);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): tableRowItem
        flag 1 (0x2L): tableRowItem.color
        flag 2 (0x4L): tableRowItem.isDir
        flag 3 (0x8L): tableRowItem.itemSelected
        flag 4 (0x10L): tableRowItem.name
        flag 5 (0x20L): tableRowItem.isRunning
        flag 6 (0x40L): tableRowItem.createTime
        flag 7 (0x80L): null
    flag mapping end*/
}
