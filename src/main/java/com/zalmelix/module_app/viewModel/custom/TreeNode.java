package com.zalmelix.module_app.viewModel.custom;

import androidx.databinding.Bindable;

import com.zalmelix.module_app.BR;
import com.zalmelix.module_app.viewModel.file.FileModel;

/**
 * One entry of a file tree (custom_tree_item). It is a FileModel, so a picked node hands over its
 * name, path, USB file, folder flag and selection like any file row. Nodes are kept in flat lists
 * and linked by id and parentId; top-level nodes have parentId -1 and level 0, and a child's level
 * is its parent's level plus one.
 */
public class TreeNode extends FileModel {
    private final int level;
    private final int id;
    private final int parentId;
    private boolean hasChildren;
    private boolean expanded;
    /**
     * Last-modified time in milliseconds; -1 when unknown.
     */
    private final long time;

    public TreeNode(String name, int level, int id, int parentId, boolean hasChildren, boolean expanded, long time) {
        setName(name);
        this.level = level;
        this.id = id;
        this.parentId = parentId;
        this.hasChildren = hasChildren;
        this.expanded = expanded;
        this.time = time;
    }

    @Bindable
    public int getLevel() {
        return level;
    }

    public int getId() {
        return id;
    }

    public int getParentId() {
        return parentId;
    }

    public long getTime() {
        return time;
    }

    public boolean getHasChildren() {
        return hasChildren;
    }

    public void setHasChildren(boolean hasChildren) {
        this.hasChildren = hasChildren;
    }

    @Bindable
    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        notifyPropertyChanged(BR.expanded);
    }
}
