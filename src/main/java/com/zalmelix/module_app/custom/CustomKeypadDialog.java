/*
 * Shows a keypad dialog placed at a given screen offset, backed by a KeypadViewModel scoped to
 * this fragment and seeded with a starting value and keypad type. The view model's confirm and
 * cancel events call the caller's callbacks, then close the view model and dismiss the fragment. A
 * touch outside the dialog goes through onCancel instead, which marks the live model as cancelled
 * before reporting it. The back key is swallowed, and an instance restored after re-creation
 * dismisses itself at once.
 */
package com.zalmelix.module_app.custom;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.zalmelix.module_app.R;
import com.zalmelix.module_app.databinding.CustomKeypadBinding;
import com.zalmelix.module_app.viewModel.keypad.KeypadViewModel;

/**
 * The on-screen keypad. It opens next to the field it edits (x, y on screen) and reports the
 * typed value through the confirm callback.
 */
public class CustomKeypadDialog extends DialogFragment {
    /**
     * Set once at construction. value and keypadType seed the view model, x and y place the
     * window, and the two callbacks receive the live model.
     */
    private final String value;
    private final int keypadType;
    private final int x;
    private final int y;
    private final KeypadViewModel.OnConfirm onConfirm;
    private final KeypadViewModel.OnCancel onCancel;

    /**
     * No-argument form for framework re-creation: null value, type 0, position 0,0 and no
     * callbacks.
     */
    public CustomKeypadDialog() {
        this(null, 0, 0, 0, null, null);
    }

    public CustomKeypadDialog(String value, int keypadType, int x, int y, KeypadViewModel.OnCancel onCancel, KeypadViewModel.OnConfirm onConfirm) {
        this.value = value;
        this.keypadType = keypadType;
        this.x = x;
        this.y = y;
        this.onCancel = onCancel;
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
        // Scoped to this fragment, so each keypad has its own input.
        KeypadViewModel viewModel = new ViewModelProvider(this).get(KeypadViewModel.class);
        // Starts the input from value with the given keypadType.
        viewModel.initSource(value, keypadType);
        CustomKeypadBinding binding = DataBindingUtil.inflate(requireActivity().getLayoutInflater(), R.layout.custom_keypad, null, false);
        binding.setVm(viewModel);

        // The caller sees the model before the view model is closed and the fragment dismissed.
        viewModel.setOnConfirm(model -> {
            if (onConfirm != null) {
                onConfirm.onConfirm(model);
            }
            viewModel.close();
            close();
        });
        viewModel.setOnCancel(model -> {
            if (onCancel != null) {
                onCancel.onCancel(model);
            }
            viewModel.close();
            close();
        });

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(binding.getRoot());
        Dialog dialog = builder.create();
        // A touch outside is the same as cancel.
        dialog.setCanceledOnTouchOutside(true);
        // The back key is consumed, so it neither closes the keypad nor reaches onCancel. Only the
        // keypad's own keys or an outside touch end it.
        dialog.setOnKeyListener((dialogInterface, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setDimAmount(0.1f);
            WindowManager.LayoutParams params = window.getAttributes();
            // With TOP|START gravity, x and y are offsets from the screen's top-left corner, so
            // the keypad opens at the caller's coordinates.
            params.gravity = Gravity.TOP | Gravity.START;
            params.x = x;
            params.y = y;
            window.setAttributes(params);
        }
        return dialog;
    }

    @Override
    public void onCancel(@NonNull android.content.DialogInterface dialog) {
        super.onCancel(dialog);
        if (onCancel != null) {
            // Same owner as in onCreateDialog, so the provider returns that same instance, holding
            // whatever has been typed so far.
            KeypadViewModel viewModel = new ViewModelProvider(this).get(KeypadViewModel.class);
            // An outside touch does not pass through the view model's cancel handler, so the
            // result is set to Cancel here before the callback reads the model.
            viewModel.getLiveModel().setKeypadResult(com.zalmelix.module_app.enums.KeypadResult.Cancel);
            onCancel.onCancel(viewModel.getLiveModel());
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            // Applied once the window is shown, so it wraps the keypad layout.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    public void close() {
        dismiss();
    }

    public void show(FragmentManager fragmentManager) {
        // Uses the fixed tag "keypadDlg" in the fragment manager.
        show(fragmentManager, "keypadDlg");
    }
}
