/*
 * Drives a USB file or folder picker. initSource sets the type and a title from string resources,
 * builds the node tree in the model, and selects the drive root. Callers read the node lists,
 * change the selection with setSelectedItem, and get the model back through the confirm or cancel
 * listener. close drops both listeners and empties the node lists.
 */
package com.zalmelix.module_app.viewModel.dialog;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.github.mjdev.libaums.fs.UsbFile;
import com.zalmelix.module_app.R;
import com.zalmelix.module_app.viewModel.custom.TreeNode;
import com.zalmelix.module_common.utils.AppUtils;

import java.util.ArrayList;

public class FileDialogUsbViewModel extends ViewModel {
    public interface OnConfirm {
        void onConfirm(FileDialogUsbModel model);
    }
    OnConfirm onConfirm;

    public interface OnCancel {
        void onCancel(FileDialogUsbModel model);
    }
    OnCancel onCancel;

    public FileDialogUsbViewModel() {
        // The liveModel field initializer runs before this body even though it is declared lower
        // down, so setValue has a non-null target.
        liveModel.setValue(new FileDialogUsbModel());
    }

    private MutableLiveData<FileDialogUsbModel> liveModel = new MutableLiveData<>();

    public FileDialogUsbModel getLiveModel(){
        return liveModel.getValue();
    }

    public void setSelectedItem(TreeNode item){
        liveModel.getValue().setSelectedItem(item);
    }

    public void initSource(UsbFile root, int dlgType, String ext){
        // The type is stored before the title is chosen.
        liveModel.getValue().setDialogType(dlgType);
        // type 0 picks a file, any other type picks a folder
        if(dlgType == 0) {
            liveModel.getValue().setDialogTitle(AppUtils.getString(R.string.fileDialogTitle));
        }else {
            liveModel.getValue().setDialogTitle(AppUtils.getString(R.string.fileDialogFolderTitle));
        }
        // The node lists are filled after title and type are set; the selected root is built from
        // the same root afterward.
        liveModel.getValue().initSource(root, ext);

        // The root node becomes the starting selection, so a confirm without any click still
        // returns a node pointing at the root UsbFile.
        TreeNode rootNode =
                new TreeNode(root.getName(), 0, 0,-1 ,true, false, -1L);
        rootNode.setUsbFile(root);
        liveModel.getValue().setSelectedItem(rootNode);
    }

    /**
     * Returns the model's own list, not a copy, so changes by the caller show in the model.
     */
    public ArrayList<TreeNode> getTopNodes(){
        return liveModel.getValue().topNodes;
    }
    public ArrayList<TreeNode> getAllNodes(){
        return liveModel.getValue().allNodes;
    }

    public void setOnConfirm(OnConfirm onConfirm) {
        this.onConfirm = onConfirm;
    }
    public void setOnCancel(OnCancel onCancel) {
        this.onCancel = onCancel;
    }

    public void confirm(){
        if(onConfirm != null)
            this.onConfirm.onConfirm(getLiveModel());
    }

    public void cancel(){
        if(onCancel != null)
            this.onCancel.onCancel(getLiveModel());
    }

    /**
     * Only the node lists are cleared; a later initSource sets the title, type and selection
     * again.
     */
    public void close(){
        setOnCancel(null);
        setOnConfirm(null);
        getLiveModel().reset();
    }

    @Override
    protected void onCleared() {
        super.onCleared();
    }
}
