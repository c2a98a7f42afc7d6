/*
 * Shows a text-input dialog bound to a DialogViewModel fetched from VmProvider, and routes its
 * confirm and cancel hooks to optional caller callbacks. With isFileName set, confirming trims the
 * input and checks it with FileUtils.verifyFileName; a failing name shows an alert and keeps the
 * dialog open. Otherwise, each path runs its callback, then closes the view model and dismisses
 * this fragment. Back key, outside touches and cancel are blocked.
 */
package com.zalmelix.module_app.custom;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.zalmelix.module_app.R;
import com.zalmelix.module_app.databinding.CustomDialogBinding;
import com.zalmelix.module_app.utils.FileUtils;
import com.zalmelix.module_app.utils.MsgBoxUtils;
import com.zalmelix.module_app.viewModel.VmProvider;
import com.zalmelix.module_app.viewModel.dialog.DialogViewModel;
import com.zalmelix.module_common.utils.StringUtils;

import java.lang.ref.WeakReference;

public class CustomDialog extends DialogFragment {
    /**
     * Filled in each onCreateDialog from VmProvider and dereferenced without a null check, so the
     * view model must stay reachable while the dialog is open.
     */
    WeakReference<DialogViewModel> mViewModelRef;

    /**
     * When true, confirm input is trimmed and validated as a file name before onConfirm runs;
     * false by default.
     */
    boolean isFileName;

    DialogViewModel.OnConfirm  onConfirm;

    DialogViewModel.OnCancel  onCancel;

    /**
     * Leaves both callbacks null, so confirm and cancel only close the dialog and no file-name
     * check runs.
     */
    public CustomDialog() {
    }

    public CustomDialog(DialogViewModel.OnConfirm pOnConfirm, DialogViewModel.OnCancel pOnCancel) {
        onConfirm = pOnConfirm;
        onCancel = pOnCancel;
    }
    public CustomDialog(DialogViewModel.OnConfirm pOnConfirm, DialogViewModel.OnCancel pOnCancel, boolean pIsFileName) {
        onConfirm = pOnConfirm;
        onCancel = pOnCancel;
        isFileName = pIsFileName;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        mViewModelRef = new WeakReference<DialogViewModel>(VmProvider.get(DialogViewModel.class));
        CustomDialogBinding dlgBinding = DataBindingUtil.inflate(requireActivity().getLayoutInflater(), R.layout.custom_dialog, null, false);
        dlgBinding.setVm(mViewModelRef.get());
        mViewModelRef.get().setOnConfirm(model -> {
            if (onConfirm != null) {
                // Example: input "  data " is trimmed to "data"; a non-empty result from
                // verifyFileName is an error text, shown in an alert while the dialog stays open.
                if (isFileName) {
                    String text = mViewModelRef.get().getLiveModel().getDlgInput().trim();
                    String verityResult = FileUtils.verifyFileName(text);
                    if (!StringUtils.isEmpty(verityResult)) {
                        MsgBoxUtils.showAlert(0, verityResult, null);
                        return;
                    }
                    // The trimmed text is written back so onConfirm reads the cleaned name.
                    mViewModelRef.get().getLiveModel().setDlgInput(text);
                }
                onConfirm.onConfirm(mViewModelRef.get().getLiveModel());
            }
            mViewModelRef.get().close();
            close();
        });
        mViewModelRef.get().setOnCancel(model -> {
            if (onCancel != null) {
                onCancel.onCancel(mViewModelRef.get().getLiveModel());
            }
            mViewModelRef.get().close();
            close();
        });
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(dlgBinding.getRoot());
        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setOnKeyListener((dialogInterface, keyCode, event) -> {//屏蔽返回键
            return keyCode == KeyEvent.KEYCODE_BACK;
        });
        dialog.getWindow().setDimAmount(0.2f);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog!=null){
            Window window = dialog.getWindow();
            if (window!=null){
                window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT,
                        WindowManager.LayoutParams.WRAP_CONTENT);
            }
        }
    }

    public void close(){
        dismiss();
    }

    /**
     * dlgType and enStr are ignored; every instance uses the tag "confirmDlg".
     */
    public void show(FragmentManager fragmentManager, String dlgType, String enStr) {
        show(fragmentManager, "confirmDlg");
    }
}
