package com.zalmelix.module_app.viewModel.dialog;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.zalmelix.module_app.utils.FileUtils;
import com.zalmelix.module_app.viewModel.custom.TreeNode;

import java.util.ArrayList;

/**
 * State for a local file or folder picker: tree lists filled from a local folder, the current
 * selection, and a title and type.
 */
public class FileDialogModel extends BaseObservable {
    private String dialogTitle;
    private int dialogType;
    private TreeNode selectedItem = null;
    /**
     * Package-private lists that the view model hands out directly, so callers share these exact
     * instances.
     */
    ArrayList<TreeNode> topNodes = new ArrayList<>();
    ArrayList<TreeNode> allNodes = new ArrayList<>();

    public TreeNode getSelectedItem() {
        return selectedItem;
    }
    public void setSelectedItem(TreeNode item) {
        this.selectedItem = item;
    }

    @Bindable
    public int getDialogType() {
        return dialogType;
    }
    public void setDialogType(int dialogType) {
        this.dialogType = dialogType;
    }

    @Bindable
    public String getDialogTitle() {
        return dialogTitle;
    }
    public void setDialogTitle(String dialogTitle) {
        this.dialogTitle = dialogTitle;
    }

    /**
     * This method does not clear the lists itself; reset does.
     */
    public void initSource(String rootDir, String ext) {
        FileUtils.initTreeNodes(rootDir, topNodes, allNodes, ext);
    }

    /**
     * Leaves title and type as they were.
     */
    public void reset() {
        topNodes.clear();
        allNodes.clear();
        selectedItem = null;
    }
}
