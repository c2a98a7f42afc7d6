/*
 * Lets the user pick one directory or one file from a USB file tree whose root is set with
 * setRootDir before the dialog is shown. onCreateDialog builds an AlertDialog over a data-bound
 * layout, then loads the tree in an AsyncTask while a progress bar hides the list and buttons.
 * When loading ends, a CustomTreeAdapter over the view model's nodes is attached, and taps keep at
 * most one node marked. The confirm and cancel callbacks receive the view model's live model; the
 * view model is closed and the dialog dismissed after either. Back presses and outside touches are
 * ignored, so only those buttons close it.
 */
package com.zalmelix.module_app.custom;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.github.mjdev.libaums.fs.UsbFile;
import com.zalmelix.module_app.R;
import com.zalmelix.module_app.databinding.CustomUsbFileDialogBinding;
import com.zalmelix.module_app.viewModel.custom.TreeNode;
import com.zalmelix.module_app.viewModel.dialog.FileDialogUsbViewModel;
import com.zalmelix.module_common.enums.FileType;

public class CustomUsbFileDialog extends DialogFragment {

    /**
     * Stays null until setRootDir is called; it is read once, when the dialog is built.
     */
    UsbFile rootDir = null;
    FileDialogUsbViewModel.OnConfirm onConfirm;
    FileDialogUsbViewModel.OnCancel onCancel;
    /**
     * The click handler lets type 0x01 select only directories and type 0x00 select only files;
     * with any other value, nothing becomes selected.
     */
    int dialogType;
    FileType fileType;

    /**
     * The fragment manager needs a no-argument constructor to recreate the fragment; onCreate
     * dismisses such a recreated dialog.
     */
    public CustomUsbFileDialog(){
    }

    public CustomUsbFileDialog(FileDialogUsbViewModel.OnConfirm onConfirm, FileDialogUsbViewModel.OnCancel onCancel, int dialogType, FileType fileType){
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
        this.dialogType = dialogType;
        this.fileType = fileType;
    }

    public void setRootDir(UsbFile rootDir){ this.rootDir = rootDir; }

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

    @NonNull
    @Override
    public android.app.Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The view model is scoped to this fragment and holds the node tree, the chosen node and
        // the confirm and cancel hooks.
        FileDialogUsbViewModel mViewModel = new ViewModelProvider(this).get(FileDialogUsbViewModel.class);
        CustomUsbFileDialogBinding mBinding = DataBindingUtil.inflate(requireActivity().getLayoutInflater(), R.layout.custom_usb_file_dialog, null, false);

        Context context = getContext();
        // The root is copied into a local before the task starts, so the background thread uses
        // the value set before showing.
        UsbFile root = rootDir;

        new AsyncTask<Void, Void, String>() {
            @Override
            protected void onPreExecute() {
                mBinding.progressBar.setVisibility(View.VISIBLE);
                mBinding.fileLv.setVisibility(View.GONE);
                mBinding.btns.setVisibility(View.GONE);
            }

            @Override
            protected String doInBackground(Void... voids) {
                // This runs off the main thread and must not touch views; fileType must be
                // non-null, or getValue throws NullPointerException.
                mViewModel.initSource(root, dialogType, fileType.getValue());
                return null;
            }

            @Override
            protected void onPostExecute(String param) {
                // onPostExecute runs on the main thread, so the views can be switched back and the
                // adapter made only now that the nodes are loaded.
                mBinding.progressBar.setVisibility(View.GONE);
                mBinding.fileLv.setVisibility(View.VISIBLE);
                mBinding.btns.setVisibility(View.VISIBLE);


                CustomTreeAdapter adapter = new CustomTreeAdapter(context, mViewModel.getTopNodes(), mViewModel.getAllNodes(), 300);
                mBinding.fileLv.setAdapter(adapter);
                mBinding.setVm(mViewModel);

                adapter.setOnItemClick(treeNode -> {
                    // A tap on a node of the allowed kind clears the chosen item first. It is set
                    // again only if the tapped node ends up selected, so tapping the selected node
                    // again leaves nothing chosen.
                    if((dialogType == 0x01 && treeNode.getIsDir()) || (dialogType == 0x00 && !treeNode.getIsDir())){
                        mViewModel.setSelectedItem(null);
                    }

                    // For example, in directory mode a tap on unmarked directory A marks it and
                    // makes it the chosen item; a second tap unmarks it, and the chosen item stays
                    // null.
                    if(dialogType == 0x01 && treeNode.getIsDir()){
                        treeNode.setItemSelected(!treeNode.isItemSelected());

                        if(treeNode.isItemSelected()){
                            // Every other node is unmarked, so selecting B after A leaves only B
                            // marked.
                            for(TreeNode node : mViewModel.getAllNodes()){
                                if(node.equals(treeNode))continue;
                                node.setItemSelected(false);
                            }

                            mViewModel.setSelectedItem(treeNode);
                        }
                    }
                    // In file mode, a tap on a directory changes no selection here; only files are
                    // toggled.
                    if(dialogType == 0x00 && !treeNode.getIsDir()){
                        treeNode.setItemSelected(!treeNode.isItemSelected());

                        if(treeNode.isItemSelected()){
                            for(TreeNode node : mViewModel.getAllNodes()){
                                if(node.equals(treeNode))continue;
                                node.setItemSelected(false);
                            }

                            mViewModel.setSelectedItem(treeNode);
                        }
                    }
                });
            }
        }.execute();

        // The caller's callback runs first, while the view model is still open; then the view
        // model is closed and the dialog dismissed.
        mViewModel.setOnConfirm(model-> {
            if(onConfirm != null){
                onConfirm.onConfirm(mViewModel.getLiveModel());
            }

            mViewModel.close();
            close();
        });

        mViewModel.setOnCancel((model)-> {
            if(onCancel != null){
                onCancel.onCancel(mViewModel.getLiveModel());
            }

            mViewModel.close();
            close();
        });

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(mBinding.getRoot());
        final AlertDialog dialog = builder.create();

        dialog.setCanceledOnTouchOutside(false);
        // Together with the key listener below, this leaves the confirm and cancel buttons as the
        // only ways to close the dialog.
        dialog.setCancelable(false);

        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true; // pretend we've processed it
                } else {
                    return false; // pass on to be processed as normal
                }
            }
        });

        Window window = dialog.getWindow();
        if (window != null) {
            window.setDimAmount(0.2f);                                                      // 設定dialog外的可視程度, 外部較暗
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);      // dialog context 若有需要, 隨輸入框位置上下調整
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
                // super.onStart shows the dialog, so the size is set afterwards and wraps the
                // layout's content.
                window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
            }
        }
    }

    public void close(){
        dismiss();
    }

    /**
     * The fragment is always added under the tag fileDlg; the tree is built from the root given to
     * setRootDir.
     */
    public void show(@NonNull FragmentManager manager, String usbPath, String rootDir) {
        super.show(manager, "fileDlg");
    }

}
