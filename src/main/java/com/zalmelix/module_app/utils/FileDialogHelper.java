/*
 * Shows local and USB file pickers as dialog fragments on an activity registered through init,
 * which must have been called before any show method. The activity is kept in a static
 * WeakReference so the helper does not keep it alive. showFileDialog picks a FileType from which
 * configured directory the root matches, while the USB variants take one directly or default to
 * All.
 */
package com.zalmelix.module_app.utils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.github.mjdev.libaums.fs.UsbFile;
import com.zalmelix.module_app.custom.CustomFileDialog;
import com.zalmelix.module_app.custom.CustomUsbFileDialog;
import com.zalmelix.module_app.viewModel.dialog.FileDialogUsbViewModel;
import com.zalmelix.module_app.viewModel.dialog.FileDialogViewModel;
import com.zalmelix.module_common.config.ConfigPath;
import com.zalmelix.module_common.enums.FileType;

import java.lang.ref.WeakReference;
import java.util.Objects;

public class FileDialogHelper {
    /**
     * Volatile so the double-checked write in init is seen by other threads.
     */
    private static volatile WeakReference<AppCompatActivity> _context;

    /**
     * The first call stores the activity under a lock with a second null check; later calls
     * replace it only when the stored activity has been collected or destroyed, so a new activity
     * passed while the old one is still alive is ignored.
     */
    public static void init(AppCompatActivity context) {
        if (_context == null) {
            synchronized (MsgBoxUtils.class) {
                if (_context == null)
                    _context = new WeakReference<>(context);
            }
        } else {
            AppCompatActivity stored = _context.get();
            if (stored == null || stored.isDestroyed())
                _context = new WeakReference<>(context);
        }
    }

    private FileDialogHelper() {
    }

    public static void showFileDialog(String rootDir, FileDialogViewModel.OnCancel cancel, FileDialogViewModel.OnConfirm confirm, int type) {
        var context = _context.get();
        FileType fileType = FileType.All;
        // The checks are not exclusive and run in order, so if configured directories coincide the
        // later match wins: Template over StandardCure over Experiment. Any other root gives All.
        if (Objects.equals(ConfigPath.getExperimentDir(), rootDir)) {
            fileType = FileType.Experiment;
        }
        if (Objects.equals(ConfigPath.getCureDir(), rootDir)) {
            fileType = FileType.StandardCure;
        }
        if (Objects.equals(ConfigPath.getTemplateDir(), rootDir)) {
            fileType = FileType.Template;
        }
        // With a collected or destroyed activity nothing is shown and the caller gets no signal.
        if (context != null && !context.isDestroyed()) {
            FragmentManager fragmentManager = context.getSupportFragmentManager();
            WeakReference<CustomFileDialog> customFileDialog = new WeakReference<>(new CustomFileDialog(confirm, cancel, type, fileType));
            customFileDialog.get().setRootDir(rootDir);
            customFileDialog.get().show(fragmentManager, "", "");
        }
    }

    /**
     * Overload that passes FileType.All as the file type.
     */
    public static DialogFragment showUsbFileDialog(UsbFile rootDir, FileDialogUsbViewModel.OnCancel cancel, FileDialogUsbViewModel.OnConfirm confirm, int type) {
        return showUsbFileDialog(rootDir, cancel, confirm, type, FileType.All);
    }

    /**
     * Returns the shown dialog, or null when no live activity is registered.
     */
    public static DialogFragment showUsbFileDialog(UsbFile rootDir, FileDialogUsbViewModel.OnCancel cancel, FileDialogUsbViewModel.OnConfirm confirm, int type, FileType fileType) {
        var context = _context.get();
        if (context != null && !context.isDestroyed()) {
            FragmentManager fragmentManager = context.getSupportFragmentManager();
            WeakReference<CustomUsbFileDialog> customFileDialog = new WeakReference<>(new CustomUsbFileDialog(confirm, cancel, type, fileType));
            customFileDialog.get().setRootDir(rootDir);
            customFileDialog.get().show(fragmentManager, "", "");
            return customFileDialog.get();
        }
        return null;
    }

}
