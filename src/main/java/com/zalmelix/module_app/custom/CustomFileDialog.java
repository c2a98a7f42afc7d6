/*
 * A dialog fragment that shows a file tree from FileDialogViewModel, lets the user mark one node,
 * and ends through confirm or cancel. The constructor supplies the callbacks, dialogType and
 * fileType. setRootDir has to be called before showing, because onCreateDialog hands rootDir,
 * dialogType and fileType's value to initSource. Tree clicks toggle node marks and the view
 * model's selected item. The view model's confirm and cancel hooks pass its live model to the
 * callbacks, then close the view model and dismiss. The back key and outside touches are blocked,
 * so it ends through those hooks or close().
 */
package com.zalmelix.module_app.custom;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.zalmelix.module_app.R;
import com.zalmelix.module_app.databinding.CustomFileDialogBinding;
import com.zalmelix.module_app.viewModel.custom.TreeNode;
import com.zalmelix.module_app.viewModel.dialog.FileDialogViewModel;
import com.zalmelix.module_common.enums.FileType;

public class CustomFileDialog extends DialogFragment {
    /**
     * Both callbacks stay null when the no-argument constructor is used, so confirm and cancel
     * then only close.
     */
    FileDialogViewModel.OnConfirm onConfirm;
    FileDialogViewModel.OnCancel onCancel;
    String rootDir = "";
    int dialogType;
    /**
     * Must be non-null by the time the dialog is built, because getValue is called on it there.
     */
    FileType fileType;

    public CustomFileDialog() {
    }

    public CustomFileDialog(FileDialogViewModel.OnConfirm onConfirm, FileDialogViewModel.OnCancel onCancel, int dialogType, FileType fileType) {
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
        this.dialogType = dialogType;
        this.fileType = fileType;
    }

    public void setRootDir(String rootDir) {
        this.rootDir = rootDir;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A dialog restored by the fragment manager has lost its constructor arguments and
        // callbacks, so it closes instead of being shown.
        if (savedInstanceState != null) {
            setShowsDialog(false);
            dismissAllowingStateLoss();
        }
    }

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The provider is scoped to this fragment, so the view model belongs to this dialog
        // instance.
        FileDialogViewModel fileDialogViewModel = new ViewModelProvider(this)
                .get(FileDialogViewModel.class);

        CustomFileDialogBinding dataBinding = DataBindingUtil
                .inflate(requireActivity().getLayoutInflater(), R.layout.custom_file_dialog, null, false);

        fileDialogViewModel.initSource(rootDir, dialogType, fileType.getValue());
        CustomTreeAdapter customTreeAdapter = new CustomTreeAdapter(getContext(), fileDialogViewModel.getTopNodes(),
                fileDialogViewModel.getAllNodes(), 300);

        dataBinding.fileLv.setAdapter(customTreeAdapter);

        dataBinding.setVm(fileDialogViewModel);

        customTreeAdapter.setOnItemClick((t) -> {

            // Cleared when a node of the selectable kind is clicked. Clicking the selected node
            // again leaves nothing selected. Any other dialogType never selects.
            if (t.getIsDir() == (dialogType == 1)) {
                fileDialogViewModel.setSelectedItem(null);
            }

            // 1: only directories can be selected
            if (dialogType == 1) {
                // A worked case for dialogType 1. Clicking an unmarked directory B clears the
                // selection, marks B, unmarks every other node and selects B. Clicking B again
                // clears the selection and unmarks B, leaving nothing selected.
                if (t.getIsDir()) {
                    t.setItemSelected(!t.isItemSelected());
                    if (t.isItemSelected()) {
                        for (TreeNode it : fileDialogViewModel.getAllNodes()) {
                            // Skips the clicked node by equals, so any node equal to it also keeps
                            // its mark.
                            if (it.equals(t)) continue;
                            it.setItemSelected(false);
                        }
                        fileDialogViewModel.setSelectedItem(t);
                    }
                }
            }

            // 0: only files can be selected
            if (dialogType == 0) {
                if (!t.getIsDir()) {
                    t.setItemSelected(!t.isItemSelected());
                    if (t.isItemSelected()) {
                        for (TreeNode it : fileDialogViewModel.getAllNodes()) {
                            if (it.equals(t)) continue;
                            it.setItemSelected(false);
                        }
                        fileDialogViewModel.setSelectedItem(t);
                    }
                }
            }
        });

        // The lambda's argument is ignored; the live model is read from the view model. The
        // callback runs before close(), so it sees the state as it was before closing.
        fileDialogViewModel.setOnConfirm((liveModel) -> {
            if (onConfirm != null) {
                onConfirm.onConfirm(fileDialogViewModel.getLiveModel());
            }

            fileDialogViewModel.close();
            close();
        });

        fileDialogViewModel.setOnCancel((liveModel) -> {
            if (onCancel != null) {
                onCancel.onCancel(fileDialogViewModel.getLiveModel());
            }

            fileDialogViewModel.close();
            close();
        });

        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(dataBinding.getRoot());

        final Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        // Consumes the back key so it cannot close the dialog; all other keys pass through.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {  //表示按返回键 时的操作
                    return true;
                }

                return false;
            }
        });

        Window window = dialog.getWindow();
        if (window != null) {
            window.setDimAmount(0.2f);
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNSPECIFIED | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        }

        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Runs after the dialog exists. -2 is WRAP_CONTENT for both sizes, so the window
                // fits its content instead of keeping the default width.
                window.setLayout(-2, -2);
            }
        }
    }

    public void close() {
        dismiss();
    }

    /**
     * Both tag and Title are ignored; the fragment is always shown under the tag "fileDlg".
     */
    public void show(FragmentManager manager, String tag, String Title) {
        this.show(manager, "fileDlg");
    }
}
