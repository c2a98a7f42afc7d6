package com.zalmelix.module_app.viewModel.dialog;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zalmelix.module_app.R;
import com.zalmelix.module_app.viewModel.custom.TreeNode;
import com.zalmelix.module_common.utils.AppUtils;

import java.util.ArrayList;

/**
 * Drives the local file picker dialog. It holds one model and forwards confirm and cancel to
 * callbacks.
 */
public class FileDialogViewModel extends ViewModel {
    public interface OnConfirm {
        void onConfirm(FileDialogModel model);
    }
    OnConfirm onConfirm;

    public interface OnCancel {
        void onCancel(FileDialogModel model);
    }
    OnCancel onCancel;

    private final MutableLiveData<FileDialogModel> liveModel = new MutableLiveData<>();

    public FileDialogViewModel() {
        liveModel.setValue(new FileDialogModel());
    }

    public FileDialogModel getLiveModel() {
        return liveModel.getValue();
    }

    public void setSelectedItem(TreeNode item) {
        liveModel.getValue().setSelectedItem(item);
    }

    /**
     * Nothing is selected at first: a caller that confirms without picking gets a null selection
     * and falls back to its own default folder.
     */
    public void initSource(String rootDir, int dlgType, String ext) {
        liveModel.getValue().reset();
        liveModel.getValue().setDialogType(dlgType);
        // type 0 picks a file, any other type picks a folder
        if (dlgType == 0) {
            liveModel.getValue().setDialogTitle(AppUtils.getString(R.string.fileDialogTitle));
        } else {
            liveModel.getValue().setDialogTitle(AppUtils.getString(R.string.fileDialogFolderTitle));
        }
        liveModel.getValue().initSource(rootDir, ext);
    }

    /**
     * Returns the model's own list, not a copy.
     */
    public ArrayList<TreeNode> getTopNodes() {
        return liveModel.getValue().topNodes;
    }
    public ArrayList<TreeNode> getAllNodes() {
        return liveModel.getValue().allNodes;
    }

    public void setOnConfirm(OnConfirm onConfirm) {
        this.onConfirm = onConfirm;
    }
    public void setOnCancel(OnCancel onCancel) {
        this.onCancel = onCancel;
    }

    public void confirm() {
        if (onConfirm != null)
            this.onConfirm.onConfirm(getLiveModel());
    }

    public void cancel() {
        if (onCancel != null)
            this.onCancel.onCancel(getLiveModel());
    }

    /**
     * Drops both callbacks and empties the lists.
     */
    public void close() {
        setOnCancel(null);
        setOnConfirm(null);
        getLiveModel().topNodes.clear();
        getLiveModel().allNodes.clear();
    }
}
