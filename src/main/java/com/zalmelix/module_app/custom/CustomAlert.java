/*
 * Shows a modal alert whose layout is bound to a caller-supplied AlertViewModel, and wires that
 * view model's confirm and cancel hooks to close both the view model and this fragment. On
 * confirm, the live model goes to the caller's callback first. Back key, outside touches and
 * cancel are all blocked, so from the user's side only the bound confirm and cancel hooks close
 * it.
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
import com.zalmelix.module_app.databinding.CustomAlertDialogBinding;
import com.zalmelix.module_app.viewModel.dialog.AlertViewModel;

public class CustomAlert  extends DialogFragment {
    final AlertViewModel viewModel;

    final AlertViewModel.OnConfirm onConfirm;

    /**
     * Used when the fragment manager recreates the fragment; both fields stay null, which is why
     * onCreate dismisses restored instances.
     */
    public CustomAlert() {
        this(null, null);
    }

    public CustomAlert(AlertViewModel viewModel, AlertViewModel.OnConfirm onConfirm) {
        this.viewModel = viewModel;
        this.onConfirm = onConfirm;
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

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // viewModel must be non-null here, as its hooks are set without a check; inflating with no
        // parent drops the root's layout params, so onStart sizes the window.
        CustomAlertDialogBinding dlgBinding = DataBindingUtil.inflate(requireActivity().getLayoutInflater(), R.layout.custom_alert_dialog, null, false);
        dlgBinding.setVm(viewModel);
        viewModel.setOnConfirm(model -> {
            if (onConfirm != null) {
                // The callback reads the live model ahead of viewModel.close(), so it sees the
                // values as they were on confirm.
                onConfirm.onConfirm(viewModel.getLiveModel());
            }
            viewModel.close();
            close();
        });
        viewModel.setOnCancel(model -> {
            viewModel.close();
            close();
        });
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(dlgBinding.getRoot());
        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        // Returning true consumes only the back key, on both down and up events; other keys get
        // normal handling.
        dialog.setOnKeyListener((dialogInterface, keyCode, event) -> {//屏蔽返回键
            return keyCode == KeyEvent.KEYCODE_BACK;
        });
        Window window = dialog.getWindow();
        if (window != null) {
            window.setDimAmount(0.2f);
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        }
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog!=null){
            Window window = dialog.getWindow();
            if (window!=null){
                // Runs once the dialog exists so its window shrinks to the content instead of the
                // theme's default width.
                window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT,
                        WindowManager.LayoutParams.WRAP_CONTENT);
            }
        }
    }

    public void close(){
        dismiss();
    }

    public void show(FragmentManager fragmentManager) {
        show(fragmentManager, "confirmDlg");
    }
}
