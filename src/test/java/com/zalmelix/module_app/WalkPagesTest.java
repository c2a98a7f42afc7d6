/*
 * Boots MainActivity under Robolectric, logs in as the root user through LoginViewModel, then
 * opens pages and windows and checks what the fragment manager shows. The setup method prepares
 * the app's singletons and logs in. everyPageOpens moves through pages by view model calls and tab
 * clicks, and assertOpen checks each page against NavigatorController.
 * everyWindowOpensWithItsButtonsAndCloses opens each window, has assertWindow poll until its
 * buttons appear, then closes it with its last button. The tests call idle after each action so
 * queued main-looper work runs before they check.
 */
package com.zalmelix.module_app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.github.mjdev.libaums.UsbMassStorageDevice;
import com.github.mjdev.libaums.fs.UsbFile;
import com.zalmelix.module_app.accessor.table.AppUserTable;
import com.zalmelix.module_app.enums.ViewConstants;
import com.zalmelix.module_app.manager.helper.AnalysisHelper;
import com.zalmelix.module_app.manager.helper.NegativeJudgementHelper;
import com.zalmelix.module_app.manager.log.OperatorLogManager;
import com.zalmelix.module_app.manager.user.UserAccessorManager;
import com.zalmelix.module_app.navigator.NavigatorController;
import com.zalmelix.module_app.utils.FileDialogHelper;
import com.zalmelix.module_app.utils.KeypadUtils;
import com.zalmelix.module_app.utils.MsgBoxUtils;
import com.zalmelix.module_app.utils.WaitingBoxUtils;
import com.zalmelix.module_app.utils.WindowUtils;
import com.zalmelix.module_app.utils.drop.DropUtils;
import com.zalmelix.module_app.viewModel.PrcDocument;
import com.zalmelix.module_app.viewModel.VmProvider;
import com.zalmelix.module_app.viewModel.dialog.DialogViewModel;
import com.zalmelix.module_app.viewModel.experiment.common.Experiment;
import com.zalmelix.module_app.viewModel.experiment.experimentAnalysis.NegativeMeltEditModel;
import com.zalmelix.module_app.viewModel.experiment.program.SeniorSettingModel;
import com.zalmelix.module_app.viewModel.experiment.report.ReportViewModel;
import com.zalmelix.module_app.viewModel.home.HomeViewModel;
import com.zalmelix.module_app.viewModel.login.LoginModel;
import com.zalmelix.module_app.viewModel.login.LoginViewModel;
import com.zalmelix.module_app.viewModel.main.MainViewModel;
import com.zalmelix.module_common.config.ConfigPath;

import stubs.usb.ShadowStandInUsbConnection;
import stubs.usb.StandInUsbStick;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * The program starts: after the root account logs in through the login page's view model, every
 * page opens the way the navigation opens it, and every window the window helpers open shows its
 * buttons and closes again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowStandInUsbConnection.class)
public class WalkPagesTest {
    /**
     * Gives each test a fresh directory, deleted afterwards; the USB stick's image file is written
     * into it.
     */
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();
    /**
     * Kept so close can take the activity through pause, stop and destroy after each test.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    /**
     * Set only after a stick is attached, so close detaches and ejects only when the test attached
     * one.
     */
    private boolean stickIn;

    /**
     * Runs before each test, so each test starts in the business shell with the root user logged
     * in.
     */
    @Before
    public void startAndLogIn() {
        Application app = RuntimeEnvironment.getApplication();
        // Storage permissions are granted on the shadow application before the activity is built,
        // so any check of them during the test finds them granted.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // LoadingActivity's start-up work, without the instrument link
        ARouter.init(app);
        DropUtils.init();
        UserAccessorManager.getInstance().init();
        OperatorLogManager.getInstance().init();
        // setup() takes the activity through its start-up lifecycle; the idle after it runs queued
        // work so the login page is added before assertOpen looks for it.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        idle();
        assertOpen(ViewConstants.LOGIN_VIEW);

        // The model is filled as the login page would fill it, then login() is called; the idle
        // after it lets the switch to the shell run, which everyPageOpens checks first.
        LoginViewModel login = VmProvider.get(LoginViewModel.class);
        LoginModel model = login.getLiveModel();
        model.setUserName(UserAccessorManager.RootUserName);
        model.setPassWord(UserAccessorManager.RootInitPassword);
        login.login();
        idle();
    }

    @After
    public void close() {
        // The connection shadow is told of the detach first, then the stick is ejected.
        if (stickIn) {
            ShadowStandInUsbConnection.detach(activity, StandInUsbStick.device());
            StandInUsbStick.eject();
        }
        // Destroying the activity here means the next test builds a fresh one in startAndLogIn.
        controller.pause().stop().destroy();
    }

    @Test
    public void everyPageOpens() throws Exception {
        // The business shell: clock and the logged-in user in its title bar.
        Fragment shell = assertOpen(ViewConstants.BUSINESS_VIEW);
        MainViewModel main = VmProvider.get(MainViewModel.class);
        // The literal "root" must be the text of some TextView in the shell.
        assertTrue(texts(shell.getView()).contains("root"));
        String clock = null;
        // Polls up to 100 times, 50 ms apart (about 5 s). It rereads the display time each round
        // because the value changes as the clock ticks, and stops once the current value is among
        // the shell's texts.
        for (int i = 0; i < 100 && (clock == null || !texts(shell.getView()).contains(clock)); i++) {
            Thread.sleep(50);
            idle();
            clock = main.getLiveModel().getDisplayTime();
        }
        assertTrue("clock not shown: " + clock, clock != null && texts(shell.getView()).contains(clock));

        // Home, in the tiling view at first, then in both views.
        assertOpen(ViewConstants.BUSINESS_HOME_VIEW);
        assertOpen(ViewConstants.BUSINESS_HOME_TILING_VIEW);
        HomeViewModel home = VmProvider.get(HomeViewModel.class);
        // View type 1 gives the detail view and 0 gives the tiling view again, as the assertions
        // that follow check.
        home.getLiveModel().setViewType(1);
        assertOpen(ViewConstants.BUSINESS_HOME_DETAIL_VIEW);
        home.getLiveModel().setViewType(0);
        assertOpen(ViewConstants.BUSINESS_HOME_TILING_VIEW);

        // Experiment page and its six tabs.
        home.openExperimentView();
        // The tab views must be listed in the same order as the page's radio buttons, because
        // walkTabs clicks the buttons by index.
        walkTabs(assertOpen(ViewConstants.BUSINESS_EXPERIMENT_VIEW),
                ViewConstants.BUSINESS_EXPERIMENT_PROJECT_VIEW, ViewConstants.BUSINESS_EXPERIMENT_PROGRAM_VIEW,
                ViewConstants.BUSINESS_EXPERIMENT_SAMPLE_VIEW, ViewConstants.BUSINESS_EXPERIMENT_OPERATION_VIEW,
                ViewConstants.BUSINESS_EXPERIMENT_ANALYSIS_VIEW, ViewConstants.BUSINESS_EXPERIMENT_REPORT_VIEW);

        // File manager from the title bar, and its four tabs.
        main.openFileManager();
        walkTabs(assertOpen(ViewConstants.BUSINESS_FILE_VIEW),
                ViewConstants.BUSINESS_FILE_EXP_VIEW, ViewConstants.BUSINESS_FILE_TEMPLATE_VIEW,
                ViewConstants.BUSINESS_FILE_CURE_VIEW, ViewConstants.BUSINESS_FILE_USB_VIEW);

        // Settings from the title bar, and its seven tabs.
        main.openSetting();
        walkTabs(assertOpen(ViewConstants.BUSINESS_SETTING_VIEW),
                ViewConstants.BUSINESS_SETTING_LANGUAGE_VIEW, ViewConstants.BUSINESS_SETTING_USER_VIEW,
                ViewConstants.BUSINESS_SETTING_ADJUST_PARAMS_VIEW, ViewConstants.BUSINESS_SETTING_HOT_UPD_VIEW,
                ViewConstants.BUSINESS_SETTING_LOG_VIEW, ViewConstants.BUSINESS_SETTING_ABOUT_VIEW,
                ViewConstants.BUSINESS_SETTING_BACKUP_VIEW);

        // And back home from the title bar.
        main.backHome();
        assertOpen(ViewConstants.BUSINESS_HOME_VIEW);
    }

    @Test
    public void everyWindowOpensWithItsButtonsAndCloses() throws Exception {
        // The windows of the experiment pages work on the open experiment, prepared as their
        // callers prepare it.
        PrcDocument.getInstance().createExperiment(1);
        Experiment experiment = PrcDocument.getInstance().getExperiment();
        AnalysisHelper.prepareAnalysisSettingForNoResult(experiment);
        experiment.getAnalysisSetting2().setDefaultNegativeJudgementSetting(NegativeJudgementHelper.getDefaultSetting());
        AppUserTable root = UserAccessorManager.getInstance().getLoginUser();

        // Each count is the number of visible push buttons the window must show. The last of them
        // is clicked to close it, so no listener is passed.
        assertWindow("user add", () -> WindowUtils.showUserAddWindow(null), 2);
        // Takes the id and password from the user logged in by startAndLogIn.
        assertWindow("user edit", () -> WindowUtils.showUserEditWindow(root.id, root.password, null), 2);
        assertWindow("analysis setting", () -> WindowUtils.showAnalysisSettingWindow(null), 2);
        assertWindow("curve setting", () -> WindowUtils.showCurveSettingWindow(null), 2);
        assertWindow("negative setting", () -> WindowUtils.showNegativeSettingWindow(null), 3);
        assertWindow("negative melt edit", () -> WindowUtils.showNegativeMeltEditWindow(new NegativeMeltEditModel(), null), 4);
        assertWindow("senior setting", () -> WindowUtils.showSeniorWindow(new SeniorSettingModel(), null), 2);
        assertWindow("sample range add", () -> WindowUtils.showSampleRangeAddWindow(null), 2);
        assertWindow("recovery", () -> WindowUtils.showRecoveryWindow(null), 2);
        // The report windows open from the report page, whose view model exists by then.
        ReportViewModel report = VmProvider.get(ReportViewModel.class);
        // initSource hands the report view model the experiment before any of its windows open.
        report.initSource(experiment);
        assertWindow("report print setting", report::reportSetting, 4);
        assertWindow("export preview", report::export, 2);
        assertWindow("print preview", report::printPreview, 2);
        // The lock closes once the user logs in again (the password is cleared when it opens).
        assertWindow("screen saver", WindowUtils::showScreenSaverWindow, 1,
                () -> VmProvider.get(LoginViewModel.class).getLiveModel().setPassWord(UserAccessorManager.RootInitPassword));

        assertWindow("yes/no", () -> MsgBoxUtils.showYesOrNo(R.string.infoTitle, R.string.needReplaceFile, null, null), 2);
        // As FileManager asks whether to replace each of several files.
        assertWindow("yes/no to all", () -> {
            // Set before the window opens; with it this window must show four buttons, where plain
            // yes/no shows two.
            VmProvider.get(DialogViewModel.class).getLiveModel().setShowAll(true);
            MsgBoxUtils.showYesOrNoAll(R.string.infoTitle, R.string.needReplaceFile, null, null);
        }, 4);
        assertWindow("alert", () -> MsgBoxUtils.showAlert(0, "alert", null), 1);
        assertWindow("confirm", () -> MsgBoxUtils.showConfirmOrCancel(R.string.infoTitle, R.string.fileDelMsg, null, null), 2);
        assertWindow("confirm text", () -> MsgBoxUtils.showConfirmOrCancel(R.string.infoTitle, "text", null, null), 2);
        assertWindow("input", () -> MsgBoxUtils.showProps(R.string.folderNew, R.string.empty, R.string.fileName, "", null, null), 2);
        assertWindow("file name", () -> MsgBoxUtils.showFileNameProps(R.string.folderNew, R.string.empty, R.string.fileName, "a", null, null), 2);
        assertWindow("file name on the stick", () -> MsgBoxUtils.showProps3(R.string.fileAsName, R.string.fileCanSave, R.string.fileName, "a", null, null, null), 2);
        assertWindow("password", () -> MsgBoxUtils.showPasswordProps(R.string.RecoverPassword, R.string.RecoverPasswordError, R.string.RecoverPassword, "", null, null), 2);

        // Digits with sign and point for a number; digits and colon for a time.
        assertWindow("number keypad", () -> KeypadUtils.showKeypad(new EditText(activity), "1", 0, null, null), 16);
        assertWindow("time keypad", () -> KeypadUtils.showKeypad(new EditText(activity), "01:00", 1, null, null), 15);

        // The last argument differs between the two calls: 0 for the file dialog, 1 for the folder
        // dialog.
        assertWindow("file dialog", () -> FileDialogHelper.showFileDialog(ConfigPath.getTemplateDir(), null, null, 0), 2);
        assertWindow("folder dialog", () -> FileDialogHelper.showFileDialog(ConfigPath.getExperimentDir(), null, null, 1), 2);
        // The image is formatted, inserted and attached. stickIn is set straight after, so close
        // undoes this even if a later assertion fails.
        File image = StandInUsbStick.format(new File(temp.getRoot(), "stick.img"), 65536);
        ShadowStandInUsbConnection.attach(activity, StandInUsbStick.insert(image));
        stickIn = true;
        idle();
        // Read through libaums as UsbReceiver does; the app's UsbManager stays bound to the first
        // test's application.
        UsbMassStorageDevice device = UsbMassStorageDevice.getMassStorageDevices(activity)[0];
        // init() must run before the partitions are read; the first partition's root directory is
        // then passed to the dialog.
        device.init();
        UsbFile stick = device.getPartitions().get(0).getFileSystem().getRootDirectory();
        assertWindow("stick file dialog", () -> FileDialogHelper.showUsbFileDialog(stick, null, null, 0), 2);

        // The waiting and progress boxes stay up while their job runs.
        CountDownLatch job = new CountDownLatch(1);
        // The job blocks in await until assertUpWhileRunning counts the latch down, so the box
        // must still be showing when it is first checked.
        WaitingBoxUtils.waiting(() -> await(job), null);
        idle();
        assertUpWhileRunning(ShadowDialog.getLatestDialog(), job);
        CountDownLatch copy = new CountDownLatch(1);
        WaitingBoxUtils.processWaiting(task -> await(copy), null, "copy");
        idle();
        // The progress box is found through its fragment tag, and its text must include the "copy"
        // passed above.
        Dialog progress = ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("confirmDlg")).getDialog();
        assertTrue(texts(progress.getWindow().getDecorView()).contains("copy"));
        assertUpWhileRunning(progress, copy);
        // No idle between these calls: the box must show right after showWaiting and be hidden
        // right after closeWaiting.
        WaitingBoxUtils.showWaiting();
        Dialog waiting = ShadowDialog.getLatestDialog();
        assertTrue(waiting.isShowing());
        WaitingBoxUtils.closeWaiting();
        assertFalse(waiting.isShowing());
    }

    /**
     * Checks that the box is showing, releases the job, then polls up to 250 times at 20 ms (about
     * 5 s). Each round idles so main-looper work that closes the box can run.
     */
    private void assertUpWhileRunning(Dialog box, CountDownLatch job) throws InterruptedException {
        assertTrue("box not shown", box != null && box.isShowing());
        job.countDown();
        for (int i = 0; i < 250 && box.isShowing(); i++) {
            Thread.sleep(20);
            idle();
        }
        assertFalse("box not closed", box.isShowing());
    }

    /**
     * Blocks the caller until the latch is released. It returns 1 if that happens within 10 s, and
     * 0 on timeout or interruption, so the job lambdas have a value to return.
     */
    private static int await(CountDownLatch latch) {
        try {
            return latch.await(10, TimeUnit.SECONDS) ? 1 : 0;
        } catch (InterruptedException e) {
            return 0;
        }
    }

    /**
     * Same as the four-argument form, with nothing to fill before the closing click.
     */
    private void assertWindow(String name, Runnable open, int buttons) throws InterruptedException {
        assertWindow(name, open, buttons, null);
    }

    /**
     * Opens the window and waits (at most 5 s) until it has loaded: no waiting box (a plain
     * Dialog) is up and its buttons show. It must show the given number of buttons, each with a
     * text. Then its last button (cancel, close, or the only one) closes it, after fill has done
     * what that button needs.
     */
    private void assertWindow(String name, Runnable open, int buttons, Runnable fill) throws InterruptedException {
        FragmentManager fm = activity.getSupportFragmentManager();
        // This snapshot lets the loop pick out the window as a DialogFragment that was not there
        // before open ran. If several new ones appear, the last in list order is taken.
        List<Fragment> before = new ArrayList<>(fm.getFragments());
        open.run();
        DialogFragment window = null;
        List<Button> shown = new ArrayList<>();
        // Waits up to 250 rounds of 20 ms. It breaks once the button count matches and no dialog
        // whose class is exactly Dialog is showing; the exact class check leaves subclasses out.
        for (int i = 0; i < 250; i++) {
            idle();
            for (Fragment f : fm.getFragments()) {
                if (!before.contains(f) && f instanceof DialogFragment) {
                    window = (DialogFragment) f;
                }
            }
            // Counts as zero buttons while the window or its dialog does not exist yet.
            shown = window == null || window.getDialog() == null ? new ArrayList<>() : buttons(window.getDialog());
            if (shown.size() == buttons && ShadowDialog.getShownDialogs().stream()
                    .noneMatch(d -> d.getClass() == Dialog.class && d.isShowing())) {
                break;
            }
            Thread.sleep(20);
        }
        // These assertions run whether or not the loop broke early; a timeout shows up as their
        // failure messages.
        assertNotNull(name + " not opened", window);
        Dialog dialog = window.getDialog();
        assertTrue(name + " not shown", dialog != null && dialog.isShowing());
        List<String> labels = new ArrayList<>();
        for (Button b : shown) {
            labels.add(b.getText().toString());
        }
        assertEquals(name + " buttons " + labels, buttons, shown.size());
        assertFalse(name + " button without text " + labels, labels.contains(""));

        if (fill != null) {
            fill.run();
        }
        // fill has already run, so the last button can close the window. The check below then
        // needs both the dialog hidden and the fragment removed.
        shown.get(shown.size() - 1).performClick();
        idle();
        assertFalse(name + " not closed", dialog.isShowing());
        assertFalse(name + " not removed", fm.getFragments().contains(window));
    }

    /**
     * The visible push buttons of a window (check boxes and radio buttons left out).
     */
    private static List<Button> buttons(Dialog dialog) {
        List<Button> out = new ArrayList<>();
        // Collects from the decor view, so the title area is searched as well as the content.
        // Hidden buttons are then dropped, and so are CompoundButtons, the Button subclasses that
        // check boxes and radio buttons belong to.
        collect(dialog.getWindow().getDecorView(), Button.class, out);
        out.removeIf(b -> !b.isShown() || b instanceof CompoundButton);
        return out;
    }

    /**
     * Clicks the page's tab buttons (its first radio group) in order, as the user does; each opens
     * the next inner page.
     */
    private void walkTabs(Fragment page, ViewConstants... tabs) {
        List<RadioGroup> groups = new ArrayList<>();
        // Takes the first radio group in depth-first order, then its radio buttons in the same
        // order. Their count must equal the tabs given, for example six on the experiment page.
        collect(page.getView(), RadioGroup.class, groups);
        List<RadioButton> buttons = new ArrayList<>();
        collect(groups.get(0), RadioButton.class, buttons);
        assertEquals(page + " tabs", tabs.length, buttons.size());
        for (int i = 0; i < tabs.length; i++) {
            assertFalse(tabs[i] + " tab has no text", buttons.get(i).getText().toString().isEmpty());
            buttons.get(i).performClick();
            assertOpen(tabs[i]);
        }
    }

    /**
     * The page is the one the navigator shows, it is added and visible, and its view is the root
     * of its binding.
     */
    private Fragment assertOpen(ViewConstants view) {
        // Idles first so pending navigation has run before the page is looked up by its enum name.
        idle();
        Fragment page = find(activity.getSupportFragmentManager(), view.name());
        assertNotNull(view + " not added", page);
        assertTrue(view + " not added", page.isAdded());
        assertTrue(view + " not visible", page.isVisible());
        assertNotNull(view + " has no view", page.getView());
        assertNotNull(view + " view is not a binding root", DataBindingUtil.getBinding(page.getView()));
        // Inside the shell the navigator names the outer page, not the shell.
        NavigatorController navigator = NavigatorController.getInstance();
        // The shell itself is not compared with the navigator. A view whose id equals its view id
        // is treated as an outer page and compared with getCurrentView; any other is compared with
        // getCurrentInnerView.
        if (view != ViewConstants.BUSINESS_VIEW) {
            boolean outer = view.getId() == view.getViewId();
            assertEquals(view, outer ? navigator.getCurrentView() : navigator.getCurrentInnerView());
        }
        return page;
    }

    /**
     * Depth-first: checks each fragment's tag before looking into its child fragments. Only added
     * fragments are descended into. Returns the first match, or null if none matches.
     */
    private static Fragment find(FragmentManager fm, String tag) {
        for (Fragment f : fm.getFragments()) {
            if (tag.equals(f.getTag())) {
                return f;
            }
            if (f.isAdded()) {
                Fragment inner = find(f.getChildFragmentManager(), tag);
                if (inner != null) {
                    return inner;
                }
            }
        }
        return null;
    }

    /**
     * Pre-order walk: the view itself is added before its children, and children are taken in
     * index order, so outer matches come first in the list.
     */
    private static <T extends View> void collect(View view, Class<T> type, List<T> out) {
        if (type.isInstance(view)) {
            out.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), type, out);
            }
        }
    }

    /**
     * Buttons and EditTexts are TextViews too, so their texts are included in the list.
     */
    private static List<String> texts(View root) {
        List<TextView> views = new ArrayList<>();
        collect(root, TextView.class, views);
        List<String> out = new ArrayList<>();
        for (TextView v : views) {
            out.add(v.getText().toString());
        }
        return out;
    }

    /**
     * Runs the tasks queued on the main looper; the tests call it after each action so queued UI
     * work has happened before they check the result.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
