/*
 * State for a dialog that browses a USB drive as a tree of nodes. initSource hands the drive root
 * and an extension filter to FileUtils.initUsbTreeNodes along with the top-level and full node
 * lists. The view model exposes both lists and keeps the current selection here. reset empties the
 * lists so the dialog can be loaded again.
 */
package com.zalmelix.module_app.viewModel.dialog;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.github.mjdev.libaums.fs.UsbFile;
import com.zalmelix.module_app.utils.FileUtils;
import com.zalmelix.module_app.viewModel.custom.TreeNode;

import java.util.ArrayList;

public class FileDialogUsbModel extends BaseObservable {
    private String dialogTitle;
    private int dialogType;
    /**
     * Null until the view model sets the root node in initSource.
     */
    private TreeNode selectedItem = null;
    /**
     * Package-private so FileDialogUsbViewModel can return these exact list objects to callers.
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

    public void initSource(UsbFile root, String ext){
        FileUtils.initUsbTreeNodes(root, topNodes, allNodes, ext);
    }

    /**
     * Empties only the two node lists; the selection, title and type keep their values.
     */
    public void reset(){
        topNodes.clear();
        allNodes.clear();
    }
}
