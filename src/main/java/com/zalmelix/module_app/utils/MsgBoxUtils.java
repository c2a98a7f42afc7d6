/*
 * Static helpers that build and show modal dialogs on the activity registered through init. Each
 * show method resolves string resource ids against that activity and formats the content with the
 * trailing varargs via String.format. Most variants also write title, content and input fields
 * into a view model from VmProvider. Every variant then creates a dialog fragment and shows it on
 * the activity's support FragmentManager, skipping that step when the activity is already
 * destroyed. init must run before any show method, because every one dereferences the stored weak
 * reference.
 */
package com.zalmelix.module_app.utils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.zalmelix.module_app.custom.CustomAlert;
import com.zalmelix.module_app.custom.CustomConfirmDialog;
import com.zalmelix.module_app.custom.CustomDialog;
import com.zalmelix.module_app.custom.CustomDialog3;
import com.zalmelix.module_app.enums.AlertInDef;
import com.zalmelix.module_app.viewModel.VmProvider;
import com.zalmelix.module_app.viewModel.dialog.AlertViewModel;
import com.zalmelix.module_app.viewModel.dialog.DialogConfirmViewModel;
import com.zalmelix.module_app.viewModel.dialog.DialogViewModel;
import com.zalmelix.module_app.viewModel.dialog.DialogViewModel3;
import com.zalmelix.module_common.utils.LeakWatcher;

import java.lang.ref.WeakReference;

public class MsgBoxUtils {

    // 利用弱引用防止內存泄露
    private volatile static WeakReference<AppCompatActivity> _context;

    /**
     * Stores the activity only when no reference exists yet (double-checked under the class lock)
     * or when the stored one has been collected or destroyed; otherwise the call is ignored, so a
     * second live activity does not replace the first. Example: init(A) then init(B) while A is
     * alive keeps A; once A is destroyed, init(B) switches to B.
     */
    public static void init(AppCompatActivity context){
        if (_context == null) {
            synchronized (MsgBoxUtils.class) {
                if (_context == null) {
                    _context = new WeakReference<>(context);
                }
            }
        } else if (_context.get() == null || _context.get().isDestroyed()) {
            _context = new WeakReference<>(context);
        }
    }

    // 防止被實例化
    private MsgBoxUtils() {

    }


    /**
     * Unlike the other variants it writes nothing into a view model; the title and formatted
     * content reach the dialog only as arguments to CustomDialog.show. Example: a content resource
     * "%d files" with objs 3 becomes "3 files".
     */
    public static void showYesOrNoAll(int dialogTitle, int dialogContent, DialogViewModel.OnCancel onCancel, DialogViewModel.OnConfirm onConfirm, Object... objs) {
        AppCompatActivity context = _context.get();
        String title = context.getString(dialogTitle);
        String content = String.format(context.getString(dialogContent),objs);
        if (!context.isDestroyed()) {
            FragmentManager fragmentManager = context.getSupportFragmentManager();
            new CustomDialog(onConfirm, onCancel).show(fragmentManager, title, content);
        }
    }


    /**
     * Sets the showYesOrNo flag together with title and content on the DialogViewModel before
     * showing, so the same text reaches the dialog both through the model and through show's
     * arguments.
     */
    public static void showYesOrNo(int dialogTitle, int dialogContent, DialogViewModel.OnCancel onCancel, DialogViewModel.OnConfirm onConfirm, Object... objs) {
        AppCompatActivity context = _context.get();
        String title = context.getString(dialogTitle);
        String content = String.format(context.getString(dialogContent),objs);
        DialogViewModel model = VmProvider.get(DialogViewModel.class);
        model.getLiveModel().setShowYesOrNo(true);
        model.getLiveModel().setDlgTitle(title);
        model.getLiveModel().setDlgContent(content);
        if (!context.isDestroyed()) {
            FragmentManager fragmentManager = context.getSupportFragmentManager();
            new CustomDialog(onConfirm, onCancel).show(fragmentManager, title, content);
        }
    }
    /**
     * The title comes from AlertInDef.getLocalName(tag) rather than a resource id, and content is
     * used as given without formatting. A fresh AlertViewModel is built for each call instead of
     * one from VmProvider. It is handed to CustomAlert and registered with LeakWatcher, which
     * expects it to become weakly reachable once the dialog is dismissed.
     */
    public static void showAlert(int tag, String content, AlertViewModel.OnConfirm onConfirm) {
        AppCompatActivity context = _context.get();
        AlertViewModel alertViewModel = new AlertViewModel();
        LeakWatcher.expectWeaklyReachable(alertViewModel, "AlertViewModel should be GCed after dialog dismiss");
        String title = AlertInDef.getLocalName(tag);
        alertViewModel.getLiveModel().setDlgTitle(title);
        alertViewModel.getLiveModel().setDlgContent(content);
        if (!context.isDestroyed()) {
            FragmentManager fragmentManager = context.getSupportFragmentManager();
            new CustomAlert(alertViewModel, onConfirm).show(fragmentManager);
        }
    }

    /**
     * Same model setup as showYesOrNo except that the showYesOrNo flag is not set here; title and
     * formatted content go both to the model and to show.
     */
    public static void showConfirmOrCancel(int dialogTitle, int dialogContent, DialogViewModel.OnCancel onCancel, DialogViewModel.OnConfirm onConfirm, Object... objs) {
        AppCompatActivity context = _context.get();
        String title = context.getString(dialogTitle);
        String content = String.format(context.getString(dialogContent),objs);
        DialogViewModel model = VmProvider.get(DialogViewModel.class);
        model.getLiveModel().setDlgTitle(title);
        model.getLiveModel().setDlgContent(content);
        if (!context.isDestroyed()) {
            FragmentManager fragmentManager = context.getSupportFragmentManager();
            WeakReference<CustomDialog> dialogReference = new WeakReference<>(
                    new CustomDialog(onConfirm, onCancel)
            );
            dialogReference.get().show(fragmentManager, title, content);
        }
    }

    /**
     * Content is taken as a literal string, and objs are not applied to it. show receives an empty
     * content argument, so the text reaches the dialog only through the model's dlgContent.
     */
    public static void showConfirmOrCancel(int dialogTitle, String content, DialogViewModel.OnCancel onCancel, DialogViewModel.OnConfirm onConfirm, Object... objs) {
        AppCompatActivity context = _context.get();
        String title = context.getString(dialogTitle);
        DialogViewModel model = VmProvider.get(DialogViewModel.class);
        model.getLiveModel().setDlgTitle(title);
        model.getLiveModel().setDlgContent(content);
        if (!context.isDestroyed()) {
            FragmentManager fragmentManager = context.getSupportFragmentManager();
            WeakReference<CustomDialog> dialogReference = new WeakReference<>(
                    new CustomDialog(onConfirm, onCancel)
            );
            dialogReference.get().show(fragmentManager, title, "");
        }
    }

    /**
     * Adds an input field to the dialog. inputTitle is resolved to the field's label, input
     * becomes its initial value, and hasInput is switched on in the model. The content resource is
     * formatted with objs before it is stored and shown.
     */
    public static void showProps(int dialogTitle, int dialogContent, int inputTitle, String input, DialogViewModel.OnCancel onCancel, DialogViewModel.OnConfirm onConfirm, Object... objs) {
        AppCompatActivity context = _context.get();
        String title = context.getString(dialogTitle);
        String content = context.getString(dialogContent);
        String inputT = context.getString(inputTitle);
        String formatStr = String.format(content,objs);
        DialogViewModel model = VmProvider.get(DialogViewModel.class);
        model.getLiveModel().setDlgTitle(title);
        model.getLiveModel().setDlgContent(formatStr);
        model.getLiveModel().setDlgInputTitle(inputT);
        model.getLiveModel().setHasInput(true);
        model.getLiveModel().setDlgInput(input);
        if (!context.isDestroyed()) {
            FragmentManager fragmentManager = context.getSupportFragmentManager();
            WeakReference<CustomDialog> dialogReference = new WeakReference<>(
                    new CustomDialog(onConfirm, onCancel)
            );
            dialogReference.get().show(fragmentManager, title, formatStr);
        }
    }

    /**
     * Model setup is identical to showProps; the only difference is the third constructor argument
     * true passed to CustomDialog.
     */
    public static void showFileNameProps(int dialogTitle, int dialogContent, int inputTitle, String input, DialogViewModel.OnCancel onCancel, DialogViewModel.OnConfirm onConfirm, Object... objs) {
        AppCompatActivity context = _context.get();
        String title = context.getString(dialogTitle);
        String content = context.getString(dialogContent);
        String inputT = context.getString(inputTitle);
        String formatStr = String.format(content,objs);
        DialogViewModel model = VmProvider.get(DialogViewModel.class);
        model.getLiveModel().setDlgTitle(title);
        model.getLiveModel().setDlgContent(formatStr);
        model.getLiveModel().setDlgInputTitle(inputT);
        model.getLiveModel().setHasInput(true);
        model.getLiveModel().setDlgInput(input);

        if (!context.isDestroyed()) {
            FragmentManager fragmentManager = context.getSupportFragmentManager();
            WeakReference<CustomDialog> dialogReference = new WeakReference<>(
                    new CustomDialog(onConfirm, onCancel, true)
            );
            dialogReference.get().show(fragmentManager, title, formatStr);
        }
    }


    /**
     * Works like showProps but on DialogViewModel3 and CustomDialog3, which also takes an onTask
     * callback. Returns the shown dialog so the caller can keep hold of it, or null when the
     * activity is destroyed and nothing was shown.
     */
    public static CustomDialog3 showProps3(int dialogTitle, int dialogContent, int inputTitle, String input, DialogViewModel3.OnCancel onCancel, DialogViewModel3.OnConfirm onConfirm, DialogViewModel3.OnTask onTask, Object... objs) {
        AppCompatActivity context = _context.get();
        String title = context.getString(dialogTitle);
        String content = context.getString(dialogContent);
        String inputT = context.getString(inputTitle);
        String formatStr = String.format(content,objs);
        DialogViewModel3 model = VmProvider.get(DialogViewModel3.class);
        model.getLiveModel().setDlgTitle(title);
        model.getLiveModel().setDlgContent(formatStr);
        model.getLiveModel().setDlgInputTitle(inputT);
        model.getLiveModel().setHasInput(true);
        model.getLiveModel().setDlgInput(input);
        if (!context.isDestroyed()) {
            FragmentManager fragmentManager = context.getSupportFragmentManager();
            WeakReference<CustomDialog3> dialogReference = new WeakReference<>(
                    new CustomDialog3(onConfirm, onCancel, onTask)
            );
            dialogReference.get().show(fragmentManager, title, formatStr);
            return dialogReference.get();
        }
        return null;
    }

    /**
     * Uses DialogConfirmViewModel and CustomConfirmDialog. Title, content and input are delivered
     * only through the model, since show receives just the FragmentManager.
     */
    public static void showPasswordProps(int dialogTitle, int dialogContent, int inputTitle, String input, DialogConfirmViewModel.OnCancel onCancel, DialogConfirmViewModel.OnConfirm onConfirm, Object... objs) {
        AppCompatActivity context = _context.get();
        String title = context.getString(dialogTitle);
        String inputT = context.getString(inputTitle);
        String content = String.format(context.getString(dialogContent),objs);
        DialogConfirmViewModel model = VmProvider.get(DialogConfirmViewModel.class);
        model.getLiveModel().setDlgTitle(title);
        model.getLiveModel().setDlgContent(content);
        model.getLiveModel().setDlgInputTitle(inputT);
        model.getLiveModel().setHasInput(true);
        model.getLiveModel().setDlgInput(input);
        if (!context.isDestroyed()) {
            FragmentManager fragmentManager = context.getSupportFragmentManager();
            WeakReference<CustomConfirmDialog> dialogReference = new WeakReference<>(
                    new CustomConfirmDialog(onConfirm, onCancel)
            );
            dialogReference.get().show(fragmentManager);
        }
    }
}
