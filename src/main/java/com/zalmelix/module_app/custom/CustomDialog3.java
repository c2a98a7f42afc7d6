/*
 * Asks for a file name, then runs a caller-supplied task, with the shared DialogViewModel3 from
 * VmProvider bound to the custom_dialog3 layout. Confirming trims and validates the name and
 * passes the model to onConfirm. It then looks in the model's USB folder for name + ".pdf" and, if
 * that file exists, asks before deleting it. onTask runs only when no such file exists or the
 * replacement is accepted, and the dialog closes right after it.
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

import com.github.mjdev.libaums.fs.UsbFile;
import com.zalmelix.module_app.R;
import com.zalmelix.module_app.databinding.CustomDialog3Binding;
import com.zalmelix.module_app.utils.FileUtils;
import com.zalmelix.module_app.utils.MsgBoxUtils;
import com.zalmelix.module_app.viewModel.VmProvider;
import com.zalmelix.module_app.viewModel.dialog.DialogViewModel3;
import com.zalmelix.module_common.utils.StringUtils;

import java.lang.ref.WeakReference;

public class CustomDialog3 extends DialogFragment {
    /**
     * Fetched anew in every onCreateDialog and dereferenced without a null check, so VmProvider
     * must keep the view model alive while the dialog is shown.
     */
    WeakReference<DialogViewModel3> mViewModelRef;

    DialogViewModel3.OnConfirm  onConfirm;

    DialogViewModel3.OnCancel  onCancel;
    DialogViewModel3.OnTask onTask;

    /**
     * Used when the fragment manager recreates the dialog; all three callbacks stay null, so
     * confirm takes the early close path below.
     */
    public CustomDialog3() {
    }

    public CustomDialog3(DialogViewModel3.OnConfirm pOnConfirm, DialogViewModel3.OnCancel pOnCancel, DialogViewModel3.OnTask pOnTask) {
        onConfirm = pOnConfirm;
        onCancel = pOnCancel;
        onTask = pOnTask;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        mViewModelRef = new WeakReference<DialogViewModel3>(VmProvider.get(DialogViewModel3.class));
        CustomDialog3Binding dlgBinding = DataBindingUtil.inflate(requireActivity().getLayoutInflater(), R.layout.custom_dialog3, null, false);
        dlgBinding.setVm(mViewModelRef.get());
        mViewModelRef.get().setOnConfirm(model -> {
            // A dialog restored without its callbacks has no task to run; it only closes.
            if (onTask == null) {
                mViewModelRef.get().close();
                close();
                return;
            }
            // Validation lives inside this branch: with no onConfirm the input is neither trimmed
            // nor checked, and the raw text is used in the file lookup.
            if (onConfirm != null) {
                String text = mViewModelRef.get().getLiveModel().getDlgInput().trim();
                String verityResult = FileUtils.verifyFileName(text);
                if (!StringUtils.isEmpty(verityResult)) {
                    MsgBoxUtils.showAlert(0, verityResult, null);
                    return;
                }
                mViewModelRef.get().getLiveModel().setDlgInput(text);
                onConfirm.onConfirm(mViewModelRef.get().getLiveModel());
            }
            // check exist
            UsbFile exist = FileUtils.getExistFile(mViewModelRef.get().getLiveModel().getUsbFolder(), mViewModelRef.get().getLiveModel().getDlgInput() + ".pdf");
            if (exist != null) {
                // The first callback does nothing, leaving the dialog open for a new name; the
                // second deletes the existing file, then runs the task and closes.
                MsgBoxUtils.showYesOrNo(R.string.infoTitle, R.string.replaceExistFile, isYes -> {

                }, isYes -> {
                    FileUtils.deleteUsbFile(exist);
                    if (onTask != null) {
                        // onTask gets the model passed to the confirm hook, while onConfirm above
                        // got getLiveModel().
                        onTask.onTask(model);
                    }
                    mViewModelRef.get().close();
                    close();
                }, "");
            } else {
                if (onTask != null) {
                    onTask.onTask(model);
                }
                mViewModelRef.get().close();
                close();
            }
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
     * dlgType and enStr are not used; the tag is always "confirmDlg".
     */
    public void show(FragmentManager fragmentManager, String dlgType, String enStr) {
        show(fragmentManager, "confirmDlg");
    }
}
