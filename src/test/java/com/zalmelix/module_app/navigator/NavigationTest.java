/*
 * Drives the app's page navigation in a Robolectric-built MainActivity through its view models and
 * the tabs' radio buttons. After each step it checks the outer and inner views that
 * NavigatorController reports, and which fragments are visible. Before each test, storage
 * permissions are granted, the drop, user and operator-log managers are initialised, the activity
 * is set up, and the administrator logs in through LoginViewModel. After each test the user is
 * logged out and the activity is torn down. Pages are found by using their ViewConstants name as
 * the fragment tag, and the search includes child fragment managers. Calls that change views are
 * often followed by idle(), so that bindings and fragment work run before the assertions.
 */
package com.zalmelix.module_app.navigator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.zalmelix.module_app.MainActivity;
import com.zalmelix.module_app.R;
import com.zalmelix.module_app.config.ConfigHelper;
import com.zalmelix.module_app.databinding.FragmentFileManagerViewBinding;
import com.zalmelix.module_app.databinding.FragmentLanguageViewBinding;
import com.zalmelix.module_app.databinding.FragmentSettingViewBinding;
import com.zalmelix.module_app.enums.PermissionInDef;
import com.zalmelix.module_app.enums.SubViewInDef;
import com.zalmelix.module_app.enums.ViewConstants;
import com.zalmelix.module_app.locale.LanguageUtils;
import com.zalmelix.module_app.manager.log.OperatorLogManager;
import com.zalmelix.module_app.manager.user.UserAccessorManager;
import com.zalmelix.module_app.utils.drop.DropUtils;
import com.zalmelix.module_app.viewModel.VmProvider;
import com.zalmelix.module_app.viewModel.home.HomeViewModel;
import com.zalmelix.module_app.viewModel.login.LoginViewModel;
import com.zalmelix.module_app.viewModel.main.MainViewModel;
import com.zalmelix.module_app.viewModel.setting.SettingViewModel;
import com.zalmelix.module_app.viewModel.setting.language.LanguageViewModel;
import com.zalmelix.module_common.config.UserSettings;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.stream.Collectors;

/**
 * Page and tab navigation as the view models drive it, after logging in through the login page's
 * view model.
 */
@RunWith(RobolectricTestRunner.class)
public class NavigationTest {
    /**
     * Kept in a field so stop() can pause, stop and destroy the activity. The language test
     * replaces it with a second activity, and stop() then tears down that one instead.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void start() {
        Application app = RuntimeEnvironment.getApplication();
        // Granted before setup(), so the permission state is already in place when the activity's
        // lifecycle runs.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // These managers are initialised before the activity is built, so they are ready for the
        // login at the end of this method.
        DropUtils.init();
        UserAccessorManager.getInstance().init();
        OperatorLogManager.getInstance().init();
        // setup() drives the activity through create, start and resume, so its fragments are
        // attached by the time idle() runs.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        idle();
        // Every test therefore begins logged in as the administrator, on the home page, which the
        // first test checks.
        login("admin", "123456");
    }

    @After
    public void stop() {
        // Guarded so that a test ending with nobody logged in does not call logout a second time.
        if (UserAccessorManager.getInstance().IsLogin()) {
            UserAccessorManager.getInstance().logout();
        }
        // Torn down in lifecycle order so the next test builds its activity from scratch.
        controller.pause().stop().destroy();
    }

    /**
     * Runs the main looper a little past now, so bindings pending for the next frame are bound.
     */
    private static void idle() {
        // idleFor advances the paused main looper's clock by 50 ms and runs every task due in that
        // window, delayed posts included.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    private void login(String user, String password) {
        // Logs in the way the login page does: it sets the fields on the view model's live model,
        // calls login(), then runs the looper so the navigation that login triggers is applied.
        LoginViewModel login = VmProvider.get(LoginViewModel.class);
        login.getLiveModel().setUserName(user);
        login.getLiveModel().setPassWord(password);
        login.login();
        idle();
    }

    /**
     * The navigator is a singleton, so its current views carry over between the view-model calls
     * within one test.
     */
    private static NavigatorController nav() {
        return NavigatorController.getInstance();
    }

    /**
     * Returns null when no fragment with that constant's name as tag has been added.
     */
    private Fragment page(ViewConstants view) {
        return find(activity.getSupportFragmentManager(), view.name());
    }

    /**
     * Depth-first search: each fragment's own tag is checked before its children, and the first
     * match in fragment order wins. This finds inner pages held by an outer page's child fragment
     * manager as well.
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

    /**
     * performClick checks the RadioButton and fires its listeners, and idle() then lets the
     * navigation it triggers finish.
     */
    private void click(RadioButton button) {
        button.performClick();
        idle();
    }

    @Test
    public void headerButtonsSwitchTheOuterPages() {
        MainViewModel main = VmProvider.get(MainViewModel.class);
        // After login the home page opens on its tiled list, and the back-home flag is off because
        // home is already shown.
        assertEquals(ViewConstants.BUSINESS_HOME_VIEW, nav().getCurrentView());
        assertEquals(ViewConstants.BUSINESS_HOME_TILING_VIEW, nav().getCurrentInnerView());
        assertFalse(main.getLiveModel().isCanBackHome());
        assertEquals("admin", main.getLiveModel().getUserName());

        // No idle() before these asserts, so the navigator's state must change within the
        // view-model call itself.
        main.openSetting();
        assertEquals(ViewConstants.BUSINESS_SETTING_VIEW, nav().getCurrentView());
        // Settings opens on its language tab.
        assertEquals(ViewConstants.BUSINESS_SETTING_LANGUAGE_VIEW, nav().getCurrentInnerView());
        assertTrue(main.getLiveModel().isCanBackHome());
        // The header model's view id tracks the outer page.
        assertEquals(ViewConstants.BUSINESS_SETTING_VIEW.getViewId(), main.getLiveModel().getViewId());

        main.openFileManager();
        assertEquals(ViewConstants.BUSINESS_FILE_VIEW, nav().getCurrentView());
        assertEquals(ViewConstants.BUSINESS_FILE_EXP_VIEW, nav().getCurrentInnerView());
        // Visibility is also read without idle(), so the page switch must already be applied to
        // the fragments.
        assertTrue(page(ViewConstants.BUSINESS_FILE_VIEW).isVisible());
        // The settings page stays added but hidden, so page() still finds it and isVisible() is
        // false rather than the lookup returning null.
        assertFalse(page(ViewConstants.BUSINESS_SETTING_VIEW).isVisible());

        // Back home shows the home page again and turns the back-home flag off.
        main.backHome();
        assertEquals(ViewConstants.BUSINESS_HOME_VIEW, nav().getCurrentView());
        assertFalse(main.getLiveModel().isCanBackHome());
        assertTrue(page(ViewConstants.BUSINESS_HOME_VIEW).isVisible());
    }

    @Test
    public void homeViewTypeSwitchesTheHomeListAndIsKept() {
        HomeViewModel home = VmProvider.get(HomeViewModel.class);
        // Type 1 switches the inner view to the detail list and stores the type under
        // home.view-type. Type 0 selects tiles, as the end of this test shows.
        home.getLiveModel().setViewType(1);
        assertEquals(ViewConstants.BUSINESS_HOME_DETAIL_VIEW, nav().getCurrentInnerView());
        // Stored in UserSettings, where the value stays when other pages are opened, so the choice
        // is still there when home is reopened below.
        assertEquals(1, UserSettings.getInstance().getInt("home.view-type", 0));

        // Back from another page the stored type is shown again.
        VmProvider.get(MainViewModel.class).openSetting();
        VmProvider.get(MainViewModel.class).backHome();
        assertEquals(ViewConstants.BUSINESS_HOME_DETAIL_VIEW, nav().getCurrentInnerView());

        // Switching back to 0 shows the tiling page and hides the detail page, and both stay added
        // so page() finds them.
        home.getLiveModel().setViewType(0);
        assertEquals(ViewConstants.BUSINESS_HOME_TILING_VIEW, nav().getCurrentInnerView());
        assertTrue(page(ViewConstants.BUSINESS_HOME_TILING_VIEW).isVisible());
        assertFalse(page(ViewConstants.BUSINESS_HOME_DETAIL_VIEW).isVisible());
    }

    @Test
    public void experimentTabsOpenTheirPages() {
        // The administrator holds the experiment permission, so this opens. The ordinary-user test
        // shows the refusal.
        VmProvider.get(HomeViewModel.class).openExperimentView();
        idle();
        assertEquals(ViewConstants.BUSINESS_EXPERIMENT_VIEW, nav().getCurrentView());
        // The experiment page opens on the sample tab, which is not the first tab in its menu.
        assertEquals(ViewConstants.BUSINESS_EXPERIMENT_SAMPLE_VIEW, nav().getCurrentInnerView());

        // The menu is found by id in the page's view rather than through a binding, and its
        // buttons are taken by position.
        RadioGroup tabs = page(ViewConstants.BUSINESS_EXPERIMENT_VIEW).requireView().findViewById(R.id.nav_menu);
        // Pages are listed in the order of the RadioGroup's children: child 0 is project and child
        // 5 is report.
        ViewConstants[] pages = {ViewConstants.BUSINESS_EXPERIMENT_PROJECT_VIEW, ViewConstants.BUSINESS_EXPERIMENT_PROGRAM_VIEW,
                ViewConstants.BUSINESS_EXPERIMENT_SAMPLE_VIEW, ViewConstants.BUSINESS_EXPERIMENT_OPERATION_VIEW,
                ViewConstants.BUSINESS_EXPERIMENT_ANALYSIS_VIEW, ViewConstants.BUSINESS_EXPERIMENT_REPORT_VIEW};
        // Tabs are numbered 1 to 6 for the failure messages, so each index is tab - 1. For
        // example, tab 3 clicks child 2 and expects the sample page.
        for (int tab = 1; tab <= 6; tab++) {
            click((RadioButton) tabs.getChildAt(tab - 1));
            assertEquals("tab " + tab, pages[tab - 1], nav().getCurrentInnerView());
            assertTrue("tab " + tab, page(pages[tab - 1]).isVisible());
        }
        MainViewModel main = VmProvider.get(MainViewModel.class);
        // The header's view id stays on the outer experiment page whatever inner tab is active.
        assertEquals(ViewConstants.BUSINESS_EXPERIMENT_VIEW.getViewId(), main.getLiveModel().getViewId());

        // The header's way back to the experiment reopens the last tab.
        main.backHome();
        // The loop ended on tab 6, report, so report is the inner view expected after going home
        // and back.
        main.backToExperiment();
        assertEquals(ViewConstants.BUSINESS_EXPERIMENT_VIEW, nav().getCurrentView());
        assertEquals(ViewConstants.BUSINESS_EXPERIMENT_REPORT_VIEW, nav().getCurrentInnerView());
    }

    @Test
    public void fileTabsOpenTheirPages() {
        VmProvider.get(MainViewModel.class).openFileManager();
        idle();
        // The generated binding is fetched from the page's root view, so the tab buttons are
        // reached by field name.
        FragmentFileManagerViewBinding tabs = DataBindingUtil.getBinding(page(ViewConstants.BUSINESS_FILE_VIEW).requireView());

        // Each tab is clicked in turn and the navigator is checked after each click. The last
        // click, on the exp tab, also checks that its fragment is visible.
        click(tabs.fileTemplateBtn);
        assertEquals(ViewConstants.BUSINESS_FILE_TEMPLATE_VIEW, nav().getCurrentInnerView());
        click(tabs.fileCureBtn);
        assertEquals(ViewConstants.BUSINESS_FILE_CURE_VIEW, nav().getCurrentInnerView());
        click(tabs.fileUsbBtn);
        assertEquals(ViewConstants.BUSINESS_FILE_USB_VIEW, nav().getCurrentInnerView());
        click(tabs.fileExpBtn);
        assertEquals(ViewConstants.BUSINESS_FILE_EXP_VIEW, nav().getCurrentInnerView());
        assertTrue(page(ViewConstants.BUSINESS_FILE_EXP_VIEW).isVisible());

        // The page reopens on the last tab.
        click(tabs.fileCureBtn);
        // Reopened at once, the file page must come back on cure, the last tab clicked before
        // leaving.
        VmProvider.get(MainViewModel.class).backHome();
        VmProvider.get(MainViewModel.class).openFileManager();
        assertEquals(ViewConstants.BUSINESS_FILE_CURE_VIEW, nav().getCurrentInnerView());
    }

    @Test
    public void settingTabsOpenTheirPagesForAnAdministrator() {
        VmProvider.get(MainViewModel.class).openSetting();
        idle();
        FragmentSettingViewBinding tabs = DataBindingUtil.getBinding(page(ViewConstants.BUSINESS_SETTING_VIEW).requireView());
        // Buttons and pages are paired by index, and the language tab, which the page opens on, is
        // clicked last.
        RadioButton[] buttons = {tabs.setUserBtn, tabs.setAdjustParamsBtn, tabs.setHotUpdBtn, tabs.setLogBtn,
                tabs.setAboutBtn, tabs.setBackupBtn, tabs.setLanguageBtn};
        ViewConstants[] pages = {ViewConstants.BUSINESS_SETTING_USER_VIEW, ViewConstants.BUSINESS_SETTING_ADJUST_PARAMS_VIEW,
                ViewConstants.BUSINESS_SETTING_HOT_UPD_VIEW, ViewConstants.BUSINESS_SETTING_LOG_VIEW,
                ViewConstants.BUSINESS_SETTING_ABOUT_VIEW, ViewConstants.BUSINESS_SETTING_BACKUP_VIEW,
                ViewConstants.BUSINESS_SETTING_LANGUAGE_VIEW};
        for (int i = 0; i < buttons.length; i++) {
            click(buttons[i]);
            assertEquals(pages[i], nav().getCurrentInnerView());
            // The setting model's checked id must equal the page constant's id, so the radio state
            // and the navigator agree.
            assertEquals(pages[i].getId(), VmProvider.get(SettingViewModel.class).getLiveModel().getSettingRdCheckedId());
            assertTrue(page(pages[i]).isVisible());
        }
    }

    @Test
    public void anOrdinaryUserIsRefusedThePagesHeHasNoPermissionFor() {
        // Data export only: no experiment (2), log (8) or system (16) permission.
        assertNotNull(UserAccessorManager.getInstance().addUser("operator", "654321", PermissionInDef.DataExport));
        // Logging out sends the navigator back to the login view once the looper has run.
        UserAccessorManager.getInstance().logout();
        idle();
        assertEquals(ViewConstants.LOGIN_VIEW, nav().getCurrentView());
        login("operator", "654321");
        assertEquals(ViewConstants.BUSINESS_HOME_VIEW, nav().getCurrentView());

        // The refused open leaves the navigator on home and shows an alert naming the missing
        // permission.
        VmProvider.get(HomeViewModel.class).openExperimentView();
        idle();
        assertEquals(ViewConstants.BUSINESS_HOME_VIEW, nav().getCurrentView());
        closeAlertNaming(PermissionInDef.Experiment);

        VmProvider.get(MainViewModel.class).openSetting();
        idle();
        FragmentSettingViewBinding tabs = DataBindingUtil.getBinding(page(ViewConstants.BUSINESS_SETTING_VIEW).requireView());
        SettingViewModel setting = VmProvider.get(SettingViewModel.class);
        // Each refused button is paired with the permission its alert must name: adjust params and
        // backup need system, and log needs log.
        RadioButton[] refused = {tabs.setAdjustParamsBtn, tabs.setLogBtn, tabs.setBackupBtn};
        int[] missing = {PermissionInDef.System, PermissionInDef.Log, PermissionInDef.System};
        for (int i = 0; i < refused.length; i++) {
            click(refused[i]);
            // A refused tab changes nothing: both the inner view and the radio model stay on
            // language, the tab settings opened on.
            assertEquals(ViewConstants.BUSINESS_SETTING_LANGUAGE_VIEW, nav().getCurrentInnerView());
            assertEquals(SubViewInDef.LANGUAGE, setting.getLiveModel().getSettingRdCheckedId());
            // The alert is closed before the next click, because every refusal is looked up under
            // the same confirmDlg tag.
            closeAlertNaming(missing[i]);
        }
        // About needs none of the missing permissions, so it opens for this user.
        click(tabs.setAboutBtn);
        assertEquals(ViewConstants.BUSINESS_SETTING_ABOUT_VIEW, nav().getCurrentInnerView());
    }

    private void closeAlertNaming(int permission) {
        // Fetched by the confirmDlg tag; the cast requires that tag to hold a DialogFragment.
        DialogFragment alert = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("confirmDlg");
        // All texts in the dialog's window are gathered, so the check does not depend on which
        // view holds the message.
        String shown = texts(alert.requireDialog().getWindow().getDecorView());
        // The gathered text is also the failure message, so a failure shows what the alert said
        // instead.
        assertTrue(shown, shown.contains(PermissionInDef.getLocalName(permission)));
        // dismiss() followed by idle() removes the fragment, so the next lookup of the tag finds
        // the next alert and not this one.
        alert.dismiss();
        idle();
    }

    private static String texts(View view) {
        // Pre-order walk: a TextView's text comes first, one text per line, followed by its
        // children's. Other views add only their children's text.
        StringBuilder all = new StringBuilder(view instanceof TextView ? ((TextView) view).getText() + "\n" : "");
        // The instanceof test in the loop condition ends the loop at once for views that are not
        // groups.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            all.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }

    @Test
    public void languageChangeShowsThePagesInTheOtherLanguageAfterTheRestart() {
        // The finally block sets the language back to LOCALE_ZH, so a failure here cannot leave
        // the stored language in English for later tests.
        try {
            VmProvider.get(MainViewModel.class).openSetting();
            idle();
            FragmentSettingViewBinding tabs = DataBindingUtil.getBinding(page(ViewConstants.BUSINESS_SETTING_VIEW).requireView());
            // The label is read in the starting language before anything changes.
            assertEquals("语言与时间", tabs.setLanguageBtn.getText().toString());

            FragmentLanguageViewBinding language = DataBindingUtil.getBinding(page(ViewConstants.BUSINESS_SETTING_LANGUAGE_VIEW).requireView());
            // The language page's selector is set straight to the English key, and save(null)
            // stores it without a view being passed.
            language.sp.setSelectItemKey(LanguageUtils.LOCALE_EN);
            VmProvider.get(LanguageViewModel.class).save(null);
            idle();
            assertEquals(LanguageUtils.LOCALE_EN, LanguageUtils.getLocaleType());
            // Saving also broadcasts edit.system.language carrying the language code, here en. If
            // no such intent was sent, system is null and the next line fails.
            Intent system = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                    .filter(i -> "edit.system.language".equals(i.getAction())).findFirst().orElse(null);
            assertEquals("en", system.getStringExtra("language"));
            // The restart is asked for (its OK ends the process, so the restart is done here).
            assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("confirmDlg"));

            // A new activity is built on the same controller field, and the login and the opening
            // of settings are repeated on it.
            controller.pause().stop().destroy();
            controller = Robolectric.buildActivity(MainActivity.class).setup();
            activity = controller.get();
            idle();
            login("admin", "123456");
            VmProvider.get(MainViewModel.class).openSetting();
            idle();
            tabs = DataBindingUtil.getBinding(page(ViewConstants.BUSINESS_SETTING_VIEW).requireView());
            // The same button now reads the English label, so the new activity shows the saved
            // language.
            assertEquals("Language and Time", tabs.setLanguageBtn.getText().toString());
        } finally {
            ConfigHelper.updateLanguage(LanguageUtils.LOCALE_ZH);
        }
    }

    @Test
    public void powerButtonsBroadcastTheShutdown() {
        // Both the header's and the login page's power buttons send the poweroff broadcast, so two
        // are expected.
        VmProvider.get(MainViewModel.class).shutdown();
        VmProvider.get(LoginViewModel.class).shutdown();
        Application app = RuntimeEnvironment.getApplication();
        // Filtering by action leaves out any other broadcast sent during the test, so only the
        // poweroff intents are counted.
        assertEquals(2, shadowOf(app).getBroadcastIntents().stream().map(Intent::getAction)
                .filter("com.android.systemui.poweroff"::equals).collect(Collectors.toList()).size());
    }
}
