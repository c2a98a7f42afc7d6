/*
 * A dialog fragment that shows a waiting layout bound to a ProcessDialogViewModel from VmProvider.
 * The title given to the constructor is written into that view model's live model. The view model
 * is held only through a WeakReference, and onPushProcess writes progress values into it while the
 * dialog exists. The back key and outside touches cannot close it; close() dismisses it.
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
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.zalmelix.module_app.R;
import com.zalmelix.module_app.viewModel.VmProvider;
import com.zalmelix.module_app.viewModel.dialog.ProcessDialogViewModel;

import java.lang.ref.WeakReference;

public class CustomProcessDialog extends DialogFragment {
    private String title;
    /**
     * Set in onCreateDialog, so onPushProcess relies on the dialog having been created first.
     */
    WeakReference<ProcessDialogViewModel> mViewModelRef;

    public CustomProcessDialog() {
    }

    public CustomProcessDialog(String title) {
        super();
        this.title = title;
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
        // Only a weak reference is kept, so the view model can be reclaimed once nothing else
        // holds it.
        mViewModelRef = new WeakReference<>(VmProvider.get(ProcessDialogViewModel.class));

        final ViewDataBinding dataBinding = DataBindingUtil
                .inflate(getActivity().getLayoutInflater(), R.layout.dialog_process_waiting, null, false);

        mViewModelRef.get().getLiveModel().setDlgTitle(title);

        // The view model is bound under variable id 300 of the waiting layout.
        dataBinding.setVariable(300, mViewModelRef.get());

        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(dataBinding.getRoot());

        final Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setOnKeyListener((dlg, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {  //表示按返回键 时的操作
                return true;
            }

            return false;
        });

        dialog.getWindow().setDimAmount(0.2f);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNSPECIFIED | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // -2 is WRAP_CONTENT for both sizes, so the window fits the waiting layout instead
                // of keeping the default width.
                window.setLayout(-2, -2);
            }
        }
    }

    public void close() {
        dismiss();
    }

    /**
     * Both tag and Title are ignored; the fragment is always shown under the tag "confirmDlg".
     */
    public void show(FragmentManager manager, String tag, String Title) {
        this.show(manager, "confirmDlg");
    }

    public void onPushProcess(int value) {
        // Skips the update once the weak reference has been cleared; otherwise the value is passed
        // on unchanged.
        if (mViewModelRef.get() != null) {
            mViewModelRef.get().getLiveModel().setProcess(value);
        }
    }
}
