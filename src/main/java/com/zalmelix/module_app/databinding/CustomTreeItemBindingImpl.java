/*
 * Keeps one tree row in step with its TreeNode. setVm registers the node as observed and marks it
 * dirty, and onFieldChange turns a property change on the node into one dirty bit. executeBindings
 * then reads only the dirtied properties and writes them to the row's views. The dirty bits are
 * shared by these methods and are only touched while synchronized on the binding.
 */
package com.zalmelix.module_app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binds custom_tree_item to one TreeNode (vm) of a file tree.
 * The row is indented by vm.level, the arrow shows for folders and turns with vm.expanded, and the
 * background marks vm.itemSelected. Row clicks are handled by the list's adapter.
 */
public class CustomTreeItemBindingImpl extends CustomTreeItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * Indent per tree level, in pixels.
     */
    private static final float sLevelIndent = 32f;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // dirty flag
    private long mDirtyFlags = -1L;

    public CustomTreeItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views are kept: the root row, the arrow image and the name text. They are found by
        // their binding tags, since no view is looked up by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CustomTreeItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field 0 is vm itself.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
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
                // 0x40 is part of every mask tested in executeBindings, so a full invalidate
                // rewrites all five view properties.
                mDirtyFlags = 0x40L;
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
        if (300 == variableId) { // vm
            setVm((com.zalmelix.module_app.viewModel.custom.TreeNode) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.zalmelix.module_app.viewModel.custom.TreeNode Vm) {
        // Local field 0 is the only one. Re-registering moves the property listener from the old
        // node to the new one, so a node no longer shown here stops causing rebinds.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // 0x1 is also in every mask, so a new node refreshes the whole row.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(300);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        long flag;
        // fieldId 0 means the node reported that all its properties changed, so it maps to the
        // same bit as a new node.
        if (fieldId == 0) { // _all
            flag = 0x1L;
        }
        else if (fieldId == 170) { // name
            flag = 0x2L;
        }
        else if (fieldId == 146) { // level
            flag = 0x4L;
        }
        else if (fieldId == 133) { // isDir
            flag = 0x8L;
        }
        else if (fieldId == 101) { // expanded
            flag = 0x10L;
        }
        else if (fieldId == 139) { // itemSelected
            flag = 0x20L;
        }
        else {
            // A property the row does not show returns false, and no rebind is requested for it.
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
        synchronized(this) {
            // Because the flags are copied and cleared under the lock, a change that arrives
            // during the view writes sets a fresh bit and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalmelix.module_app.viewModel.custom.TreeNode vm = mVm;
        java.lang.String vmName = null;
        int vmLevel = 0;
        boolean vmIsDir = false;
        boolean vmExpanded = false;
        boolean vmItemSelected = false;

        // With no node, every value keeps its default: no name, no indent, a hidden arrow turned
        // to -90 and a transparent background.
        if (vm != null) {
            // Each mask is the property's own bit plus 0x1 and 0x40. For example, a name change
            // sets only 0x2, so only the name is read and only the text is written.
            if ((dirtyFlags & 0x43L) != 0) {
                vmName = vm.getName();
            }
            if ((dirtyFlags & 0x45L) != 0) {
                vmLevel = vm.getLevel();
            }
            if ((dirtyFlags & 0x49L) != 0) {
                vmIsDir = vm.getIsDir();
            }
            if ((dirtyFlags & 0x51L) != 0) {
                vmExpanded = vm.isExpanded();
            }
            if ((dirtyFlags & 0x61L) != 0) {
                vmItemSelected = vm.isItemSelected();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x43L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vmName);
        }
        if ((dirtyFlags & 0x45L) != 0) {
            // Start padding grows with depth: level 3 gives 3 × 32 = 96, and level 0 gives none.
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingStart(this.mboundView0, vmLevel * sLevelIndent);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            // INVISIBLE rather than GONE keeps the arrow's space in the row, so the name keeps the
            // same offset for files and folders.
            this.mboundView1.setVisibility(vmIsDir ? android.view.View.VISIBLE : android.view.View.INVISIBLE);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            // the arrow points down when open, right when closed
            this.mboundView1.setRotation(vmExpanded ? 0f : -90f);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // A selected row takes the selection colour from resources. An unselected row gets a
            // transparent drawable, so the background set for an earlier node is cleared.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(vmItemSelected ? getColorFromResource(this.mboundView0, com.zalmelix.module_app.R.color.tableSelectedRowColor) : android.graphics.Color.TRANSPARENT));
        }
    }
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): vm.name
        flag 2 (0x4L): vm.level
        flag 3 (0x8L): vm.isDir
        flag 4 (0x10L): vm.expanded
        flag 5 (0x20L): vm.itemSelected
        flag 6 (0x40L): null
    flag mapping end*/
}
