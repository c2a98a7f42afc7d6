/*
 * Shows a modal confirm dialog whose layout is bound to the view model fetched from VmProvider,
 * and routes that view model's confirm and cancel events to the callbacks given at construction.
 * Each event first passes the view model's live model to the caller's callback, then closes the
 * view model, then dismisses the fragment. An outside touch, cancel and the back key are all
 * blocked, so only those two events end the dialog.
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
import com.zalmelix.module_app.databinding.CustomConfirmDialogBinding;
import com.zalmelix.module_app.viewModel.VmProvider;
import com.zalmelix.module_app.viewModel.dialog.DialogConfirmViewModel;

import java.lang.ref.WeakReference;

/**
 * Confirm dialog with an optional password input, bound to the shared DialogConfirmViewModel.
 * Title, content and input are set on the view model before show().
 */
public class CustomConfirmDialog extends DialogFragment {
    /**
     * Held weakly, and every use reads it again through get() instead of keeping the instance in a
     * field.
     */
    WeakReference<DialogConfirmViewModel> mViewModelRef;

    /**
     * Caller callbacks. Either may be null, and then that event only closes the view model and the
     * dialog.
     */
    DialogConfirmViewModel.OnConfirm onConfirm;

    DialogConfirmViewModel.OnCancel onCancel;

    /**
     * Empty constructor for the fragment framework's re-creation. Such an instance has no
     * callbacks.
     */
    public CustomConfirmDialog() {
    }

    public CustomConfirmDialog(DialogConfirmViewModel.OnConfirm pOnConfirm, DialogConfirmViewModel.OnCancel pOnCancel) {
        onConfirm = pOnConfirm;
        onCancel = pOnCancel;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        mViewModelRef = new WeakReference<>(VmProvider.get(DialogConfirmViewModel.class));
        CustomConfirmDialogBinding dlgBinding = DataBindingUtil.inflate(requireActivity().getLayoutInflater(), R.layout.custom_confirm_dialog, null, false);
        dlgBinding.setVm(mViewModelRef.get());
        // The callback reads the model before the view model is reset and the dialog closed.
        mViewModelRef.get().setOnConfirm(model -> {
            if (onConfirm != null) {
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
        // With an outside touch and framework cancel both off, the dialog ends only through the
        // view model's confirm or cancel handler.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setOnKeyListener((dialogInterface, keyCode, event) -> {//屏蔽返回键
            // Returning true consumes the back key. Any other key returns false and gets the
            // default handling.
            return keyCode == KeyEvent.KEYCODE_BACK;
        });
        Window window = dialog.getWindow();
        if (window != null) {
            // Light dim behind the dialog. ADJUST_PAN pans the window so a focused password field
            // stays visible above the soft keyboard.
            window.setDimAmount(0.2f);
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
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
                // Applied in onStart, once the dialog window exists, so the window wraps the bound
                // layout.
                window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT,
                        WindowManager.LayoutParams.WRAP_CONTENT);
            }
        }
    }

    public void close() {
        dismiss();
    }

    public void show(FragmentManager fragmentManager) {
        // Uses the fixed tag "confirmDlg" in the fragment manager.
        show(fragmentManager, "confirmDlg");
    }
}
