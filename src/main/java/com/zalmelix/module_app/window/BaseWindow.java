package com.zalmelix.module_app.window;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.zalmelix.module_app.R;

/**
 * Common frame of the windows opened through WindowUtils, as in PreviewPrintWindow: a
 * CustomDialogStyle dialog that touch outside and the back key cannot close, so it closes only
 * through its own buttons. Subclasses build the content view and wire its buttons.
 */
public abstract class BaseWindow extends DialogFragment {
    private final boolean fullScreen;

    /**
     * A full-screen window fills the screen with the navigation bar hidden; any other window wraps
     * its content.
     */
    protected BaseWindow(boolean fullScreen) {
        this.fullScreen = fullScreen;
    }

    /**
     * Inflates the window's binding, sets its view model and wires the buttons.
     */
    @NonNull
    protected abstract View createView(@NonNull LayoutInflater inflater);

    /**
     * Whether a window restored by the fragment manager is shown again. Only a window that needs
     * no constructor arguments can be; any other window closes instead.
     */
    protected boolean showsOnRestore() {
        return false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A restored window has lost its constructor arguments and callbacks.
        if (savedInstanceState != null && !showsOnRestore()) {
            setShowsDialog(false);
            dismissAllowingStateLoss();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        View view = createView(requireActivity().getLayoutInflater());

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.CustomDialogStyle);
        builder.setView(view);

        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        // Returning true for the back key consumes it. Every other key is passed on.
        dialog.setOnKeyListener((dialog1, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setDimAmount(0.2f);
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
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
                // Set here because the dialog window exists by now.
                if (fullScreen) {
                    window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
                    hideNavigationBar(window);
                } else {
                    window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                }
            }
        }
    }

    /**
     * Sticky immersive mode, as in PreviewPrintWindow.
     */
    private void hideNavigationBar(Window window) {
        window.getDecorView().setSystemUiVisibility(
                0
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        );
    }

    public void close() {
        dismiss();
    }

    /**
     * Shown under the class's simple name, so WindowUtils can find an open window of a kind.
     */
    public void show(FragmentManager fragmentManager) {
        this.show(fragmentManager, getClass().getSimpleName());
    }
}
