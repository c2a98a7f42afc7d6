/*
 * Shows a print preview in a full-screen dialog that the user can only close with one of its
 * buttons. onCreateDialog builds a PreviewPrintViewModel for the given report and print types,
 * inflates the data-bound layout, attaches the view model's list and raw-data views, and routes
 * the view model's button clicks back through this fragment. The caller's callback receives only
 * button 1, and every click dismisses the dialog through close(). Each time the fragment starts,
 * onStart stretches the window to match its parent and hides the system bars.
 */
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
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.zalmelix.module_app.R;
import com.zalmelix.module_app.databinding.PreviewPrintDialogBinding;
import com.zalmelix.module_app.viewModel.experiment.report.PreviewPrintModel;
import com.zalmelix.module_app.viewModel.experiment.report.PreviewPrintViewModel;

public class PreviewPrintWindow extends DialogFragment {
    private final PreviewPrintViewModel.OnClickButton<PreviewPrintModel> onClickButton;
    private final int reportType;
    private final int printType;

    /**
     * Public no-argument constructor, which Android fragments need so they can be re-created; it
     * passes a null callback and zero for both types.
     */
    public PreviewPrintWindow() {
        this(null, 0, 0);
    }

    /**
     * The callback may be null, in which case clicks only close the dialog; reportType and
     * printType go unchanged to PreviewPrintViewModel.initSource.
     */
    public PreviewPrintWindow(PreviewPrintViewModel.OnClickButton<PreviewPrintModel> onClickButton, int reportType, int printType) {
        this.onClickButton = onClickButton;
        this.reportType = reportType;
        this.printType = printType;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A window restored by the fragment manager has lost its constructor arguments and
        // callbacks, so it closes instead of being shown.
        if (savedInstanceState != null) {
            // Turning off showsDialog stops DialogFragment from building a dialog for this
            // instance, so onCreateDialog does not run with the empty arguments.
            setShowsDialog(false);
            // The allowing-state-loss variant commits the removal without the state-saved check
            // that plain dismiss applies.
            dismissAllowingStateLoss();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        LayoutInflater inflater = requireActivity().getLayoutInflater();
        // A new view model is made on each dialog creation, so no preview state is carried over
        // from an earlier dialog.
        PreviewPrintViewModel vm = new PreviewPrintViewModel();

        // Sources are loaded first; the list and raw-data views are bound and the adapter is built
        // afterwards.
        vm.initSource(getContext(), reportType, printType);
        // Inflated with no parent, because AlertDialog.Builder.setView supplies the container
        // later.
        PreviewPrintDialogBinding binding = DataBindingUtil.inflate(inflater, R.layout.preview_print_dialog, null, false);
        // Each call returns the object for the next call in the chain, so the adapter is created
        // only after both the list and the raw-data views are attached.
        vm.bindLv(binding.lv).bindRawData(binding.rawData, binding.rawDataGrid).initAdapter(this.getContext());
        // Exposes vm as the layout's binding variable so that layout expressions can reach it.
        binding.setVm(vm);

        vm.setOnClickButton((clickType, model) -> {
            // only button 1 is forwarded to the caller; every button closes the dialog
            if (clickType == 1) {
                if (PreviewPrintWindow.this.onClickButton != null)
                    PreviewPrintWindow.this.onClickButton.onClickButton(clickType, model);
            }

            // Runs for every click type, including type 1 after the callback has returned.
            close();
        });

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.CustomDialogStyle);
        builder.setView(binding.getRoot());

        Dialog dialog = builder.create();
        // An outside touch does not close the dialog, and a cancel request does not either, so
        // only a button click ends it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        // Returning true for the back key consumes both its down and up events, so back never
        // reaches the dialog; other keys are passed on.
        dialog.setOnKeyListener((dialog1, keyCode, event) -> {
            return keyCode == KeyEvent.KEYCODE_BACK;
        });
        // getWindow can return null, so the dim amount and soft-input mode are set only when a
        // window exists.
        if (dialog.getWindow() != null) {
            dialog.getWindow().setDimAmount(0.2f);
            // ADJUST_PAN pans the window instead of resizing it when the keyboard appears.
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        }
        return dialog;
    }


    @Override
    public void onStart() {
        // Runs on each start, after the dialog exists, so the full-screen size and hidden bars are
        // applied again when the app returns from the background.
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
                hideNavigationBar(window);
            }
        }
    }

    private void hideNavigationBar(Window window) {
        // These flags hide the navigation and status bars and lay content out as if they were
        // gone; IMMERSIVE_STICKY lets a swipe show them briefly before they hide again.
        window.getDecorView().setSystemUiVisibility(
                0
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        );
    }

    public void close(){
        dismiss();
    }

    public void show(FragmentManager fragmentManager){
        // Uses the fixed tag previewPrintWindow, under which the fragment manager can find this
        // dialog.
        this.show(fragmentManager, "previewPrintWindow");
    }


}
