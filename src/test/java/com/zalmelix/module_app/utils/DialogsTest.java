/*
 * Exercises the app's shared dialogs on a Robolectric MainActivity with an administrator logged
 * in. The dialogs covered are the MsgBoxUtils alert and yes/no boxes, the switch-user
 * confirmation, the numeric keypad opened from a settings field, the file picker, and the waiting
 * and progress boxes from WaitingBoxUtils. Dialogs are found by the tag their DialogFragment is
 * added under. Buttons and texts are found by searching the visible views of the dialog window for
 * a given text, so the tests press buttons by label as a user would. idle() runs queued
 * main-thread work after each step, and await() polls with real sleeps where a background thread
 * has to finish first.
 */
package com.zalmelix.module_app.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.zalmelix.module_app.MainActivity;
import com.zalmelix.module_app.R;
import com.zalmelix.module_app.enums.DialogResult;
import com.zalmelix.module_app.enums.SubViewInDef;
import com.zalmelix.module_app.enums.ViewConstants;
import com.zalmelix.module_app.manager.log.OperatorLogManager;
import com.zalmelix.module_app.manager.user.UserAccessorManager;
import com.zalmelix.module_app.navigator.NavigatorController;
import com.zalmelix.module_app.utils.drop.DropUtils;
import com.zalmelix.module_app.viewModel.VmProvider;
import com.zalmelix.module_app.viewModel.dialog.DialogViewModel;
import com.zalmelix.module_app.viewModel.dialog.FileDialogModel;
import com.zalmelix.module_app.viewModel.dialog.ProcessDialogViewModel;
import com.zalmelix.module_app.viewModel.login.LoginViewModel;
import com.zalmelix.module_app.viewModel.main.MainViewModel;
import com.zalmelix.module_app.viewModel.setting.SettingViewModel;
import com.zalmelix.module_common.config.ConfigPath;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

/**
 * The shared message, keypad, file and waiting boxes, shown on the main activity after an
 * administrator has logged in.
 */
@RunWith(RobolectricTestRunner.class)
public class DialogsTest {
    /**
     * A distinctive value for the background jobs to return, so the callback receiving it shows
     * that the job's own result came back. It cannot be mistaken for the 0 of a timeout or the -1
     * the holders start at.
     */
    private static final int RESULT = 7;
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void start() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        DropUtils.init();
        UserAccessorManager.getInstance().init();
        OperatorLogManager.getInstance().init();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        idle();
        LoginViewModel login = VmProvider.get(LoginViewModel.class);
        login.getLiveModel().setUserName("admin");
        login.getLiveModel().setPassWord("123456");
        login.login();
        idle();
    }

    @After
    public void stop() {
        // The switch-user test ends logged out, so logout is only called while someone is logged
        // in.
        if (UserAccessorManager.getInstance().IsLogin()) {
            UserAccessorManager.getInstance().logout();
        }
        controller.pause().stop().destroy();
    }

    private static void idle() {
        // Advances the main looper by 50 ms and runs the tasks due in that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /**
     * Runs the main looper until the condition holds, for at most 5 s.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        // 300 rounds of a 50 ms sleep give the 5 s limit. The sleep lets background threads
        // progress in real time, while idle() runs what they post back to the main looper. The
        // assert after the loop fails the test if the condition never held.
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    private Dialog dialog(String tag) {
        // Returns null when no fragment has the tag, which is how the tests check that a dialog
        // has gone.
        DialogFragment fragment = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        return fragment == null ? null : fragment.getDialog();
    }

    /**
     * The shown view in the tree whose text is the given one.
     */
    private static <T extends View> T shown(View view, Class<T> type, String text) {
        // Hidden views and everything under them are skipped, so a button in a hidden row is never
        // matched.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // With a null text, the first visible view of the type matches. Otherwise the type must be
        // a TextView, as the cast assumes, and its text must be equal exactly.
        if (type.isInstance(view) && (text == null || text.equals(((TextView) view).getText().toString()))) {
            return type.cast(view);
        }
        // Children are searched depth-first in child order, and the first match wins.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = shown(((ViewGroup) view).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private void press(Dialog dialog, int textId) {
        // The button is found by its label in the current locale. If no visible button has that
        // label, shown() returns null and the click throws.
        shown(dialog.getWindow().getDecorView(), Button.class, activity.getString(textId)).performClick();
        idle();
    }

    @Test
    public void alertRunsItsCallbackOnTheButton() {
        AtomicInteger confirmed = new AtomicInteger();
        // Title id 0 is passed with a plain string message, and the callback counts how often
        // confirm runs.
        MsgBoxUtils.showAlert(0, "Plate is not loaded", model -> confirmed.incrementAndGet());
        idle();
        Dialog alert = dialog("confirmDlg");
        assertNotNull(shown(alert.getWindow().getDecorView(), TextView.class, "Plate is not loaded"));
        // Nothing runs before a button is pressed.
        assertEquals(0, confirmed.get());

        press(alert, R.string.Btn_Confirm);
        assertEquals(1, confirmed.get());
        // Pressing confirm also removes the fragment, so the tag lookup gives null.
        assertNull(dialog("confirmDlg"));
    }

    @Test
    public void switchUserAsksForConfirmationAndLogsOutOnOk() {
        MainViewModel main = VmProvider.get(MainViewModel.class);
        main.switchUser();
        idle();
        Dialog confirm = dialog("confirmDlg");
        // The message is the switchUserMsg string formatted with the logged-in user's name.
        assertNotNull(shown(confirm.getWindow().getDecorView(), TextView.class,
                activity.getString(R.string.switchUserMsg, "admin")));
        // Cancel leaves both the login and the current page as they were.
        press(confirm, android.R.string.cancel);
        assertTrue(UserAccessorManager.getInstance().IsLogin());
        assertEquals(ViewConstants.BUSINESS_HOME_VIEW, NavigatorController.getInstance().getCurrentView());

        main.switchUser();
        idle();
        // OK logs out and the navigator returns to the login view, so stop() then skips its
        // logout.
        press(dialog("confirmDlg"), android.R.string.ok);
        assertFalse(UserAccessorManager.getInstance().IsLogin());
        assertEquals(ViewConstants.LOGIN_VIEW, NavigatorController.getInstance().getCurrentView());
    }

    @Test
    public void yesOrNoReportsTheButtonPressed() {
        AtomicReference<DialogResult> yes = new AtomicReference<>();
        AtomicReference<DialogResult> no = new AtomicReference<>();
        // Each callback stores the result the dialog model reports, so the test sees which result
        // each button gave.
        DialogViewModel.OnCancel onNo = model -> no.set(model.getDialogResult());
        DialogViewModel.OnConfirm onYes = model -> yes.set(model.getDialogResult());

        // The title and message are given by resource id, and the no callback is passed before the
        // yes callback.
        MsgBoxUtils.showYesOrNo(R.string.infoTitle, R.string.replaceExistFile, onNo, onYes, "");
        idle();
        Dialog box = dialog("confirmDlg");
        // The yes/no row (android's yes/no read "OK"/"Cancel") is the only one shown, so the
        // buttons report Ok and No rather than a plain confirm or cancel.
        press(box, android.R.string.no);
        assertEquals(DialogResult.No, no.get());
        // No calls only the cancel callback.
        assertNull(yes.get());

        MsgBoxUtils.showYesOrNo(R.string.infoTitle, R.string.replaceExistFile, onNo, onYes, "");
        idle();
        press(dialog("confirmDlg"), android.R.string.yes);
        // Yes reaches the confirm callback with Ok.
        assertEquals(DialogResult.Ok, yes.get());
    }

    @Test
    public void keypadPutsItsResultIntoTheField() {
        VmProvider.get(MainViewModel.class).openSetting();
        // The hot-update tab is opened through the settings model directly, with a null group in
        // place of the radio group.
        VmProvider.get(SettingViewModel.class).onCheckChanged(null, SubViewInDef.HOT_UPD);
        idle();
        Fragment page = find(activity.getSupportFragmentManager(), ViewConstants.BUSINESS_SETTING_HOT_UPD_VIEW.name());
        // The first visible EditText on the page, whatever its text, is clicked to open the
        // keypad.
        EditText field = shown(page.requireView(), EditText.class, null);
        field.performClick();
        idle();

        Dialog keypad = dialog("keypadDlg");
        // The shown value is selected, so the first key replaces it.
        for (String key : new String[]{"9", "5"}) {
            // Keys are found by their digit labels: 9 replaces the selected value and 5 follows
            // it, giving 95.
            shown(keypad.getWindow().getDecorView(), Button.class, key).performClick();
        }
        idle();
        // OK writes the keypad's value into the field and closes the keypad.
        press(keypad, android.R.string.ok);
        assertEquals("95", field.getText().toString());
        assertNull(dialog("keypadDlg"));
    }

    /**
     * Depth-first over fragments, checking each fragment's tag before its children, so pages
     * nested in child fragment managers are found.
     */
    private static Fragment find(FragmentManager fm, String tag) {
        for (Fragment f : fm.getFragments()) {
            Fragment found = tag.equals(f.getTag()) ? f : find(f.getChildFragmentManager(), tag);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void fileDialogHandsThePickedFileToTheCallback() throws Exception {
        // mkdirs and createNewFile return false when the path already exists, so these asserts
        // also require a fresh experiment directory.
        File folder = new File(ConfigPath.getExperimentDir(), "202612");
        assertTrue(folder.mkdirs());
        File picked = new File(folder, "pcr-run.exp");
        assertTrue(picked.createNewFile());

        AtomicReference<FileDialogModel> result = new AtomicReference<>();
        // Opens the picker on the experiment directory, and the callback keeps the dialog model it
        // receives.
        FileDialogHelper.showFileDialog(ConfigPath.getExperimentDir(), null, result::set, 0);
        idle();
        Dialog files = dialog("fileDlg");
        ListView tree = files.findViewById(R.id.file_lv);
        ListAdapter rows = tree.getAdapter();
        // At first only the folder row is listed, and its file stays hidden until the folder is
        // unfolded.
        assertEquals(1, rows.getCount());
        // Clicking the folder unfolds it.
        rows.getView(0, null, tree).performClick();
        assertEquals(2, rows.getCount());
        // Row 1 is now the file inside the folder, and clicking it selects the file before OK is
        // pressed.
        rows.getView(1, null, tree).performClick();
        press(files, android.R.string.ok);

        // The callback's model holds the selected item, whose path must be the created file's.
        assertEquals(picked.getPath(), result.get().getSelectedItem().getPath());
        assertNull(dialog("fileDlg"));
    }

    @Test
    public void waitingBoxRunsTheJobOffTheMainThreadAndHandsBackItsResult() throws Exception {
        CountDownLatch release = new CountDownLatch(1);
        AtomicReference<Thread> jobThread = new AtomicReference<>();
        AtomicInteger finished = new AtomicInteger(-1);
        // The job records its own thread and blocks on the latch for up to 5 s, returning RESULT
        // only if it is released. The second argument receives the result.
        WaitingBoxUtils.waiting(() -> {
            jobThread.set(Thread.currentThread());
            try {
                return release.await(5, TimeUnit.SECONDS) ? RESULT : 0;
            } catch (InterruptedException e) {
                return 0;
            }
        }, finished::set);
        idle();
        // The waiting box is not looked up by tag here; it is taken as the latest dialog
        // Robolectric saw.
        Dialog waiting = ShadowDialog.getLatestDialog();
        assertTrue(waiting.isShowing());
        // Polled because the job starts on another thread at an unknown time.
        await(() -> jobThread.get() != null);
        // The job must not run on the main looper's thread.
        assertNotSame(Looper.getMainLooper().getThread(), jobThread.get());

        // Releasing the latch lets the job return RESULT. The callback and the closing of the box
        // are then seen through await's idle calls.
        release.countDown();
        await(() -> finished.get() == RESULT);
        assertFalse(waiting.isShowing());
    }

    @Test
    public void progressBoxShowsThePublishedProgressUntilTheJobEnds() throws Exception {
        CountDownLatch release = new CountDownLatch(1);
        AtomicInteger finished = new AtomicInteger(-1);
        WaitingBoxUtils.processWaiting(task -> {
            // The task passed in is cast to MyProcessAsyncTask so it can report progress. 2 of 4
            // is expected to show as 50 in the await below.
            MyProcessAsyncTask progress = (MyProcessAsyncTask) task;
            progress.setTotalCount(4);
            progress.setProcessCount(2);
            progress.publishProcessInt(progress.calculateProcess());
            try {
                return release.await(5, TimeUnit.SECONDS) ? RESULT : 0;
            } catch (InterruptedException e) {
                return 0;
            }
        }, finished::set, "Copying");
        // The published progress is read from the dialog's view model rather than from its views.
        ProcessDialogViewModel model = VmProvider.get(ProcessDialogViewModel.class);
        await(() -> model.getLiveModel().getProcess() == 50);
        // The progress box is added under the confirmDlg tag, like the message boxes.
        assertTrue(dialog("confirmDlg").isShowing());

        release.countDown();
        await(() -> finished.get() == RESULT);
        // The box is removed once the job's result has been handed back.
        assertNull(dialog("confirmDlg"));
    }
}
