/*
 * Drives users, login, the operator log, the idle lock and the USB root-password reset through
 * MainActivity's real page bindings under Robolectric. It checks both what the screens show and
 * what the managers, the user database and user.properties end up holding. Each test calls start()
 * to run the set-up LoadingActivity would run and to build MainActivity, then acts through
 * helpers. These find fragments by their ViewConstants tag, find views by their visible text,
 * click, fill fields and answer dialogs, and idle the main looper after each step so posted work
 * runs. The app's singletons and files outlive a test method, so freshDevice() drops them first
 * and stop() tears down the activity and any attached stick. Timed behaviour is driven by idleFor,
 * which moves the looper clock instead of waiting.
 */
package com.zalmelix.module_app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mjdev.libaums.UsbMassStorageDevice;
import com.github.mjdev.libaums.fs.UsbFile;
import com.zalmelix.module_app.accessor.table.AppUserTable;
import com.zalmelix.module_app.config.ConfigHelper;
import com.zalmelix.module_app.custom.CustomDrop;
import com.zalmelix.module_app.custom.CustomDropEditText;
import com.zalmelix.module_app.databinding.CustomAlertDialogBinding;
import com.zalmelix.module_app.databinding.CustomConfirmDialogBinding;
import com.zalmelix.module_app.databinding.CustomDialogBinding;
import com.zalmelix.module_app.databinding.CustomTableLogAlarmRowBinding;
import com.zalmelix.module_app.databinding.CustomTableUserRowBinding;
import com.zalmelix.module_app.databinding.FragmentLogViewBinding;
import com.zalmelix.module_app.databinding.FragmentLoginBinding;
import com.zalmelix.module_app.databinding.FragmentMainBinding;
import com.zalmelix.module_app.databinding.FragmentSettingViewBinding;
import com.zalmelix.module_app.databinding.FragmentUserViewBinding;
import com.zalmelix.module_app.databinding.ScreenSaverDialogBinding;
import com.zalmelix.module_app.databinding.UserAddDialogBinding;
import com.zalmelix.module_app.databinding.UserEditDialogBinding;
import com.zalmelix.module_app.enums.ViewConstants;
import com.zalmelix.module_app.manager.log.OperatorLogManager;
import com.zalmelix.module_app.manager.log.OperatorLogManager.OperatorLog;
import com.zalmelix.module_app.manager.usb.UsbManager;
import com.zalmelix.module_app.manager.user.UserAccessorManager;
import com.zalmelix.module_app.navigator.NavigatorController;
import com.zalmelix.module_app.utils.EncryptHelper;
import com.zalmelix.module_app.utils.I18nHelper;
import com.zalmelix.module_app.utils.drop.DropUtils;
import com.zalmelix.module_app.viewModel.DropItem;
import com.zalmelix.module_app.viewModel.VmProvider;
import com.zalmelix.module_app.viewModel.login.LoginViewModel;
import com.zalmelix.module_app.viewModel.main.MainViewModel;
import com.zalmelix.module_app.viewModel.setting.log.LogModel;
import com.zalmelix.module_app.window.screen.ScreenSaverWindow;
import com.zalmelix.module_common.config.ConfigPath;
import com.zalmelix.module_common.utils.DateUtils;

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
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Properties;
import java.util.stream.Collectors;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import stubs.usb.ShadowStandInUsbConnection;
import stubs.usb.StandInUsbStick;

/**
 * Users, login, the operator log and the idle lock, driven through the pages' bindings as a user
 * would: MainActivity with the start-up calls LoadingActivity makes, the login page, the header,
 * Settings › User and Settings › Log.
 */
@RunWith(RobolectricTestRunner.class)
public class UsersAndLogTest {
    /**
     * Built by start() and replaced by restart(). stop() only tears it down when a test got that
     * far.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    /**
     * Image file of the formatted stick. It is non-null only in the USB test, and that is how
     * stop() knows it must detach and eject.
     */
    private File stick;

    /**
     * Holds the stick image, so the image is deleted after each test.
     */
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    @Before
    public void freshDevice() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // Test methods share the app's statics: each one starts like a newly installed device
        // (seeded user database, empty log, empty user.properties, nobody logged in).
        UserAccessorManager.getInstance().release();
        OperatorLogManager.getInstance().release();
        // Nulling the static fields makes the next getInstance() build a new manager. Nulling
        // ConfigHelper.properties drops the cached copy of user.properties left by an earlier
        // test.
        clearStatic(UserAccessorManager.class, "instance");
        clearStatic(OperatorLogManager.class, "instance");
        clearStatic(ConfigHelper.class, "properties");
        // The files are deleted after the caches are dropped, so start() finds no user database,
        // no log database and no user.properties. The user-list assertions rely on seeing only the
        // seeded accounts.
        new File(ConfigPath.getUserDbPath()).delete();
        new File(ConfigPath.getLogDbPath()).delete();
        new File(ConfigPath.getConfigPath(), "user.properties").delete();
    }

    @After
    public void stop() {
        // Runs the lifecycle in order: pause, then stop, then destroy.
        if (controller != null) controller.pause().stop().destroy();
        if (stick != null) {
            // Detaches the device before ejecting the image, so the app sees the removal while the
            // stick still exists.
            ShadowStandInUsbConnection.detach(RuntimeEnvironment.getApplication(), StandInUsbStick.device());
            StandInUsbStick.eject();
        }
    }

    // ---- log in ----

    @Test
    public void adminPickedFromTheUserListLogsInToTheHomePage() {
        start();
        // The login page's drop list comes from its view model, so its values can be checked
        // without opening the popup.
        List<DropItem> drops = VmProvider.get(LoginViewModel.class).getLiveModel().getDropItems();
        // the hidden root account is not offered
        assertEquals(Arrays.asList("admin"), drops.stream().map(DropItem::getValue).collect(Collectors.toList()));
        FragmentLoginBinding page = binding(ViewConstants.LOGIN_VIEW);
        pick(page.username, "admin");
        assertEquals("admin", text(page.username));
        assertEquals("not remembered: no password filled in", "", text(page.password));
        page.password.setText("123456");
        page.login.performClick();
        // Runs whatever the click posted, such as navigation and the toast, before the asserts
        // read the state.
        idle();

        assertEquals(ViewConstants.BUSINESS_HOME_VIEW, NavigatorController.getInstance().getCurrentView());
        assertEquals("admin", UserAccessorManager.getInstance().getLoginUser().userName);
        assertEquals(I18nHelper.getMessage(R.string.LoginSuccess), ShadowToast.getTextOfLatestToast());
        assertNotNull("user name in the header", find(binding(ViewConstants.BUSINESS_VIEW).getRoot(), "admin"));
        // queryUserLogs lists the newest entry first, which the log-page test confirms, so index 0
        // is the login just made.
        OperatorLog log = OperatorLogManager.getInstance().queryUserLogs().get(0);
        assertEquals(OperatorLogManager.LogTypeLogin, log.logType);
        assertEquals("admin", log.userName);
    }

    @Test
    public void loginIsRefusedWithAnAlertForEmptyFieldsUnknownUserWrongPasswordAndDisabledUser() {
        UserAccessorManager.getInstance().init();
        // The third argument is the permission bit mask; the user-list test passes 2 | 8 and reads
        // back 10.
        AppUserTable lily = UserAccessorManager.getInstance().addUser("lily", "lily-1", 2);
        // Flag 1 disables the account. It is the same value the row's state drop-down writes in
        // the reset test.
        UserAccessorManager.getInstance().disableUser(lily.id, 1);
        start();

        // Each refusal shows an alert, and alert() closes it so the next attempt starts on the
        // login page again. Empty fields get their own messages, while an unknown user and a wrong
        // password share one message.
        login("", "123456");
        assertEquals(I18nHelper.getMessage(R.string.InvalidUser), alert());
        login("admin", "");
        assertEquals(I18nHelper.getMessage(R.string.InvalidPassword), alert());
        login("nobody", "123456");
        assertEquals(I18nHelper.getMessage(R.string.UserOrPasswordIncorrect), alert());
        login("admin", "12345");
        assertEquals(I18nHelper.getMessage(R.string.UserOrPasswordIncorrect), alert());
        login("lily", "lily-1");
        assertEquals(I18nHelper.getMessage(R.string.UserDisabled), alert());

        assertEquals(ViewConstants.LOGIN_VIEW, NavigatorController.getInstance().getCurrentView());
        assertFalse(UserAccessorManager.getInstance().IsLogin());
        // A refused attempt writes no log entry.
        assertTrue(OperatorLogManager.getInstance().queryUserLogs().isEmpty());
    }

    @Test
    public void aRememberedUserIsLoggedInAtTheNextStartUntilTheLoginExpires() throws Exception {
        start();
        FragmentLoginBinding page = binding(ViewConstants.LOGIN_VIEW);
        // Ticking remember before logging in makes the login store IsEnabled and LogUserId in
        // user.properties.
        page.ckRemember.performClick();
        login("admin", "123456");
        Properties props = ConfigHelper.AppProperties();
        assertEquals("true", props.getProperty("IsEnabled"));
        assertEquals(String.valueOf(UserAccessorManager.getInstance().getLoginUser().id), props.getProperty("LogUserId"));

        // restart() keeps the files, so the new MainActivity reads the remembered user and opens
        // on the home page, skipping the login page.
        restart();
        assertEquals(ViewConstants.BUSINESS_HOME_VIEW, NavigatorController.getInstance().getCurrentView());
        assertEquals("admin", UserAccessorManager.getInstance().getLoginUser().userName);
        assertNotNull("user name in the header", find(binding(ViewConstants.BUSINESS_VIEW).getRoot(), "admin"));

        // EffectiveTime is 30 days ahead; once past it the login page is shown again
        ConfigHelper.setProperties(Collections.singletonMap("EffectiveTime",
                DateUtils.toSqlDateStr(new Date(System.currentTimeMillis() - 60_000))));
        // EffectiveTime was just written one minute in the past, so this start finds the
        // remembered login expired.
        restart();
        assertEquals(ViewConstants.LOGIN_VIEW, NavigatorController.getInstance().getCurrentView());
        assertFalse(UserAccessorManager.getInstance().IsLogin());
    }

    @Test
    public void aPasswordOlderThanTheSetPeriodMustBeChangedBeforeLoggingIn() {
        ConfigHelper.AppProperties();   // creates user.properties, as any earlier run has
        // Sets a period of 86400 s, one day. It is stored with 1 and 0 in the keys that the
        // settings page fills with days and hours; that test's 2 days and 3 hours give
        // 2*86400+3*3600.
        ConfigHelper.updatePwdAlarmTime(86400, "1", "0");
        // The last change was two days ago, which is longer than the one-day period, so the next
        // login must ask for a new password.
        ConfigHelper.updateLastPwdAlarmTime(DateUtils.toSqlDateStr(new Date(System.currentTimeMillis() - 2 * 86400_000L)));
        start();

        // The correct password does not log in here. The change-password window opens instead and
        // the page stays on login.
        login("admin", "123456");
        assertEquals(ViewConstants.LOGIN_VIEW, NavigatorController.getInstance().getCurrentView());
        assertFalse(UserAccessorManager.getInstance().IsLogin());
        UserEditDialogBinding edit = dialog(UserEditDialogBinding.class);
        // fill() sets the window's fields in layout order: old password, new password,
        // confirmation.
        fill(edit.getRoot(), "123456", "Abc-2025", "Abc-2025");
        edit.mConfirmButton.performClick();
        idle();

        assertNull("window closed", dialog(UserEditDialogBinding.class));
        // Saving the new password moves the period's start to now; this is checked to within a
        // minute.
        Date last = DateUtils.toSqlDate(ConfigHelper.AppProperties().getProperty("last_pwd_alarm_time"));
        assertTrue(System.currentTimeMillis() - last.getTime() < 60_000);
        // The login page clears its password field, so the user has to type the new one.
        assertEquals("", text(binding(ViewConstants.LOGIN_VIEW, FragmentLoginBinding.class).password));
        login("admin", "Abc-2025");
        assertEquals(ViewConstants.BUSINESS_HOME_VIEW, NavigatorController.getInstance().getCurrentView());
    }

    // ---- header: switch user, change own password ----

    @Test
    public void switchUserLogsOutToTheLoginPageAndForgetsTheRememberedLogin() {
        start();
        binding(ViewConstants.LOGIN_VIEW, FragmentLoginBinding.class).ckRemember.performClick();
        login("admin", "123456");

        // The header's switch-user icon asks for confirmation before logging out.
        binding(ViewConstants.BUSINESS_VIEW, FragmentMainBinding.class).imgSwitchUser.performClick();
        confirm();

        assertEquals(ViewConstants.LOGIN_VIEW, NavigatorController.getInstance().getCurrentView());
        assertFalse(UserAccessorManager.getInstance().IsLogin());
        FragmentLoginBinding page = binding(ViewConstants.LOGIN_VIEW);
        assertEquals("", text(page.password));
        assertFalse(page.ckRemember.isChecked());
        // Logging out through switch user sets the remembered flag to false. The stored password
        // stays, which the pick below shows.
        assertEquals("false", ConfigHelper.AppProperties().getProperty("IsEnabled"));
        OperatorLog log = OperatorLogManager.getInstance().queryUserLogs().get(0);
        assertEquals(OperatorLogManager.LogTypeLogout, log.logType);
        assertEquals("admin", log.userName);
        // the user list still fills in a remembered password
        pick(page.username, "admin");
        assertEquals("123456", text(page.password));
        assertTrue(page.ckRemember.isChecked());
    }

    @Test
    public void changeOwnPasswordChecksTheOldPasswordAndTheConfirmation() {
        start();
        login("admin", "123456");
        // Tapping the user name in the header opens the change-password window for the logged-in
        // user.
        click(binding(ViewConstants.BUSINESS_VIEW).getRoot(), "admin");
        UserEditDialogBinding edit = dialog(UserEditDialogBinding.class);

        // A wrong old password gives PasswordError. A mismatched confirmation, tried next, gives
        // PasswordNotMatch.
        fill(edit.getRoot(), "654321", "Abc-2025", "Abc-2025");
        edit.mConfirmButton.performClick();
        assertEquals(I18nHelper.getMessage(R.string.PasswordError), alert());
        fill(edit.getRoot(), "123456", "Abc-2025", "Abc-2026");
        edit.mConfirmButton.performClick();
        assertEquals(activity.getString(R.string.PasswordNotMatch), alert());
        fill(edit.getRoot(), "123456", "Abc-2025", "Abc-2025");
        edit.mConfirmButton.performClick();
        idle();

        assertNull("window closed", dialog(UserEditDialogBinding.class));
        assertEquals(I18nHelper.getMessage(R.string.UpdateSuccess), ShadowToast.getTextOfLatestToast());
        // After the change the old password is refused, which shows that the change reached the
        // stored user.
        switchUser();
        login("admin", "123456");
        assertEquals(I18nHelper.getMessage(R.string.UserOrPasswordIncorrect), alert());
        login("admin", "Abc-2025");
        assertEquals(ViewConstants.BUSINESS_HOME_VIEW, NavigatorController.getInstance().getCurrentView());
    }

    // ---- Settings › User ----

    @Test
    public void userListShowsEveryoneButRootToTheAdminAndOnlyThemselvesToAUser() {
        UserAccessorManager.getInstance().init();
        // 2 | 8 is 10, the mask asserted for lily's row below.
        UserAccessorManager.getInstance().addUser("lily", "lily-1", 2 | 8);
        start();
        login("admin", "123456");
        FragmentUserViewBinding users = openUserManagement();

        List<CustomTableUserRowBinding> rows = userRows(users.lv);
        // root is left out even when the admin is looking.
        assertEquals(Arrays.asList("admin", "lily"), names(users.lv));
        assertEquals("1", rows.get(0).getVm().getIndex());
        // admin's 30 is 2+4+8+16, with every box ticked. lily's 10 is 2 (Experiment) + 8 (Log),
        // the bits the boxes toggle in the reset test.
        assertEquals(30, rows.get(0).getVm().getPermission());
        assertEquals(10, rows.get(1).getVm().getPermission());

        switchUser();
        login("lily", "lily-1");
        users = openUserManagement();
        // A user without the admin role gets the NeedAdmin alert, the page stays in mode 0, and
        // the list shows only that user.
        assertEquals(I18nHelper.getMessage(R.string.NeedAdmin), alert());
        assertEquals(0, users.getVm().getLiveModel().getUserSetType());
        assertEquals(Arrays.asList("lily"), names(users.lv));
    }

    @Test
    public void adminAddsAUserWithTheTickedPermissions() {
        start();
        login("admin", "123456");
        FragmentUserViewBinding users = openUserManagement();
        click(users.getRoot(), I18nHelper.getMessage(R.string.User_AddUser));
        UserAddDialogBinding add = dialog(UserAddDialogBinding.class);
        // Mismatched passwords give PasswordNotMatch. Reusing the name admin, tried next, gives
        // UserExists; the window stays open after both.
        fill(add.getRoot(), "lily", "lily-1", "lily-2");
        add.mConfirmButton.performClick();
        assertEquals(activity.getString(R.string.PasswordNotMatch), alert());
        fill(add.getRoot(), "admin", "lily-1", "lily-1");
        add.mConfirmButton.performClick();
        assertEquals(activity.getString(R.string.UserExists), alert());
        fill(add.getRoot(), "lily", "lily-1", "lily-1");
        // Experiment is ticked when the window opens; tick Log too
        click(add.getRoot(), I18nHelper.getMessage(R.string.Setting_Log));
        add.mConfirmButton.performClick();
        idle();

        assertNull("window closed", dialog(UserAddDialogBinding.class));
        CustomTableUserRowBinding row = userRows(users.lv).get(1);
        assertEquals("lily", row.getVm().getUserName());
        assertEquals("2", row.getVm().getIndex());
        // 2 | 8: Experiment, ticked by default, plus Log.
        assertEquals(2 | 8, row.getVm().getPermission());
        AppUserTable lily = user("lily");
        // userType 2 is the type the transfer test gives the former admin; 1 is the type it gives
        // the new one.
        assertEquals(2, lily.userType);
        // The database stores the mask as a decimal string.
        assertEquals("10", lily.permission);
        assertEquals("lily-1", lily.password);
    }

    @Test
    public void adminDeletesTheSelectedUsersAfterConfirming() {
        UserAccessorManager.getInstance().init();
        UserAccessorManager.getInstance().addUser("lily", "lily-1", 2);
        UserAccessorManager.getInstance().addUser("tom", "tom-1", 2);
        start();
        login("admin", "123456");
        FragmentUserViewBinding users = openUserManagement();
        String delete = I18nHelper.getMessage(R.string.User_DeleteUser);
        // Delete with no row selected asks the admin to choose a user.
        click(users.getRoot(), delete);
        assertEquals(I18nHelper.getMessage(R.string.ChooseUser), alert());

        List<CustomTableUserRowBinding> rows = userRows(users.lv);
        // Rows 0, 1 and 2 are admin, lily and tom, in the order the users were added.
        select(rows.get(1));
        select(rows.get(2));
        click(users.getRoot(), delete);
        confirm();

        assertEquals(Arrays.asList("admin"), names(users.lv));
        assertNull(user("lily"));
        assertNull(user("tom"));
        assertNotNull("root stays", user("root"));
    }

    @Test
    public void adminResetsAPasswordDisablesAUserAndTogglesPermissions() {
        UserAccessorManager.getInstance().init();
        UserAccessorManager.getInstance().addUser("lily", "lily-1", 2);
        start();
        login("admin", "123456");
        FragmentUserViewBinding users = openUserManagement();
        CustomTableUserRowBinding row = userRows(users.lv).get(1);

        select(row);
        // InitPwd resets the selected user's password to 123456 and reports it in an alert.
        click(users.getRoot(), I18nHelper.getMessage(R.string.User_InitPwd));
        assertEquals(I18nHelper.getMessage(R.string.InitialPassword), alert());
        assertEquals("123456", user("lily").password);

        // the row's state drop-down, picked as its list does
        CustomDrop state = (CustomDrop) ((ViewGroup) row.getRoot()).getChildAt(3);
        // setSelectItemWithChange fires the change handler as a tap in the list would. The
        // DropItem value goes straight to isDisabled: 1 disables and 0 enables.
        state.setSelectItemWithChange(new DropItem(1, "", ""));
        assertEquals(1, user("lily").isDisabled);
        state.setSelectItemWithChange(new DropItem(0, "", ""));
        assertEquals(0, user("lily").isDisabled);

        // lily starts at 2. Ticking Log adds 8, giving 10, and unticking Experiment then removes
        // 2, giving 8.
        permissionBox(row, 2).performClick();    // Log
        assertEquals("10", user("lily").permission);
        permissionBox(row, 0).performClick();    // Experiment
        assertEquals("8", user("lily").permission);

        switchUser();
        // lily logs in with the reset password, re-enabled, and her session carries the new mask:
        // bit 2 is gone and bit 8 is set.
        login("lily", "123456");
        assertFalse(UserAccessorManager.getInstance().hasPermission(2));
        assertTrue(UserAccessorManager.getInstance().hasPermission(8));
    }

    @Test
    public void adminChangesTheSelectedUsersPassword() {
        UserAccessorManager.getInstance().init();
        UserAccessorManager.getInstance().addUser("lily", "lily-1", 2);
        start();
        login("admin", "123456");
        FragmentUserViewBinding users = openUserManagement();
        select(userRows(users.lv).get(1));

        click(users.getRoot(), I18nHelper.getMessage(R.string.User_ChangePassword));
        UserEditDialogBinding edit = dialog(UserEditDialogBinding.class);
        // Even the admin must give the selected user's current password as the old one.
        fill(edit.getRoot(), "lily-1", "Lily-2025", "Lily-2025");
        edit.mConfirmButton.performClick();
        idle();

        assertNull("window closed", dialog(UserEditDialogBinding.class));
        assertEquals("Lily-2025", user("lily").password);

        // A second change on the same visit takes the password just set as the old one.
        click(users.getRoot(), I18nHelper.getMessage(R.string.User_ChangePassword));
        edit = dialog(UserEditDialogBinding.class);
        fill(edit.getRoot(), "Lily-2025", "Lily-2026", "Lily-2026");
        edit.mConfirmButton.performClick();
        idle();
        assertEquals("Lily-2026", user("lily").password);
    }

    @Test
    public void adminHandsTheAdministratorRoleToTheSelectedUser() {
        UserAccessorManager.getInstance().init();
        AppUserTable lily = UserAccessorManager.getInstance().addUser("lily", "lily-1", 2);
        // lily is disabled before the transfer, so the check below shows that the transfer
        // re-enables her.
        UserAccessorManager.getInstance().disableUser(lily.id, 1);
        start();
        login("admin", "123456");
        FragmentUserViewBinding users = openUserManagement();
        select(userRows(users.lv).get(1));
        // No confirmation is asked for; the transfer shows its alert at once.
        click(users.getRoot(), I18nHelper.getMessage(R.string.User_TransferAdmin));

        assertEquals(I18nHelper.getMessage(R.string.TransferAdmin), alert());
        // The former admin loses management mode at once, so userSetType goes back to 0. The types
        // swap both in the database and in the logged-in user object.
        assertEquals(0, users.getVm().getLiveModel().getUserSetType());
        assertEquals(2, user("admin").userType);
        assertEquals(2, UserAccessorManager.getInstance().getLoginUser().userType);
        assertEquals(1, user("lily").userType);
        assertEquals(0, user("lily").isDisabled);
    }

    @Test
    public void adminSetsTheAutoLogoutAndPasswordPeriodsWhichTakeEffectAtOnce() {
        start();
        login("admin", "123456");
        FragmentUserViewBinding users = openUserPage();
        View page = users.getRoot();
        click(page, I18nHelper.getMessage(R.string.User_LogoutAfter));
        click(page, I18nHelper.getMessage(R.string.User_PwdAlarmEvery));
        // editTexts returns fields in layout order: logout minutes and seconds, then the password
        // period's days and hours, as the notes below say.
        List<EditText> fields = editTexts(page);
        fields.get(0).setText("0");     // min
        fields.get(1).setText("30");    // sec
        fields.get(2).setText("2");     // days
        fields.get(3).setText("3");     // hours
        click(page, I18nHelper.getMessage(R.string.FileOperatorType_Save));

        assertEquals(I18nHelper.getMessage(R.string.SuccessfulSetting), alert());
        Properties props = ConfigHelper.AppProperties();
        // logout_time is the total in seconds, 0*60+30 = 30. pwd_alarm_time is 2*86400+3*3600 =
        // 183600, while the _hour and _min keys keep the typed days and hours.
        assertEquals("30", props.getProperty("logout_time"));
        assertEquals("0", props.getProperty("logout_time_min"));
        assertEquals("30", props.getProperty("logout_time_sec"));
        assertEquals(String.valueOf(2 * 86400 + 3 * 3600), props.getProperty("pwd_alarm_time"));
        assertEquals("2", props.getProperty("pwd_alarm_time_hour"));
        assertEquals("3", props.getProperty("pwd_alarm_time_min"));

        // The new logout time applies without a restart: 31 s of looper time with no touch brings
        // the lock.
        idleFor(31);
        assertNotNull("locked 30 s after the last touch", screenSaver());
    }

    // ---- idle lock ----

    @Test
    public void theScreenLocksAfterTheSetIdleTimeAndEveryTouchRestartsTheCount() {
        ConfigHelper.AppProperties();   // creates user.properties, as any earlier run has
        // Sets 60 s, shown as 1 minute and 0 seconds.
        ConfigHelper.updateLogoutTime(60, "1", "0");
        start();
        login("admin", "123456");

        // 50 s, a touch, then 50 s more makes 100 s in all but never 60 s idle, so there is no
        // lock. 11 s more makes 61 s idle, and the lock comes.
        idleFor(50);
        touch();
        idleFor(50);
        assertNull(screenSaver());
        assertTrue(UserAccessorManager.getInstance().IsLogin());
        idleFor(11);

        assertNotNull(screenSaver());
        // Locking also logs the user out and writes a logout entry for them.
        assertFalse(UserAccessorManager.getInstance().IsLogin());
        OperatorLog log = OperatorLogManager.getInstance().queryUserLogs().get(0);
        assertEquals(OperatorLogManager.LogTypeLogout, log.logType);
        assertEquals("admin", log.userName);
    }

    @Test
    public void theLockedScreenOpensOnlyForAValidLoginAndThenLocksAgainWhenIdle() {
        ConfigHelper.AppProperties();   // creates user.properties, as any earlier run has
        ConfigHelper.updateLogoutTime(60, "1", "0");
        start();
        login("admin", "123456");
        idleFor(61);
        ScreenSaverDialogBinding lock = dialog(ScreenSaverDialogBinding.class);
        assertNotNull(lock);
        // The lock window keeps the user name and asks only for the password.
        assertEquals("admin", text(lock.username));
        assertEquals("", text(lock.password));

        // An empty password is answered with a toast without idling. The wrong password needs
        // idle() before its toast shows, and the lock stays.
        lock.login.performClick();
        assertEquals("无效的密码", ShadowToast.getTextOfLatestToast());
        lock.password.setText("12345");
        lock.login.performClick();
        idle();
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        assertNotNull(screenSaver());

        // The right password closes the lock, logs in again with a new login entry, and puts the
        // name back in the header's view model.
        lock.password.setText("123456");
        lock.login.performClick();
        idle();
        assertNull(screenSaver());
        assertTrue(UserAccessorManager.getInstance().IsLogin());
        assertEquals(OperatorLogManager.LogTypeLogin, OperatorLogManager.getInstance().queryUserLogs().get(0).logType);
        assertEquals("admin", VmProvider.get(MainViewModel.class).getLiveModel().getUserName());
        idleFor(61);
        assertNotNull("the idle count restarts after unlocking", screenSaver());
    }

    // ---- Settings › Log ----

    @Test
    public void logPageShowsAlarmsAndTheLoginLogoutAndRunEntries() {
        start();
        login("admin", "123456");
        OperatorLogManager logs = OperatorLogManager.getInstance();
        // addPcrRunLog returns the entry's id. updatePcrCompleteLog uses that id to set the end
        // time asserted at the end.
        int run = logs.addPcrRunLog("exp-1");
        logs.updatePcrCompleteLog(run);
        // switchUser writes a logout entry and the next login writes a login entry, giving four
        // user entries in all.
        switchUser();
        login("admin", "123456");
        logs.addAlarmLog("Lid over temperature");

        FragmentSettingViewBinding settings = openSettings();
        settings.setLogBtn.performClick();
        idle();
        // The log page sits three fragment levels deep: the main page, then settings, then log.
        FragmentLogViewBinding page = binding(ViewConstants.BUSINESS_VIEW, ViewConstants.BUSINESS_SETTING_VIEW, ViewConstants.BUSINESS_SETTING_LOG_VIEW);

        List<LogModel.LogRowItem> alarms = logRows(page.alarmLv);
        assertEquals(1, alarms.size());
        assertEquals("Lid over temperature", alarms.get(0).getContentText());
        assertEquals("admin", alarms.get(0).getUserName());

        // The Log_User tab switches the page to mode 1 and fills the user table.
        click(page.getRoot(), I18nHelper.getMessage(R.string.Log_User));
        assertEquals(1, page.getVm().getLiveModel().getUserSetType());
        List<LogModel.LogRowItem> entries = logRows(page.userLv);
        // Newest first: the second login, the logout, the run, then the first login.
        assertEquals(Arrays.asList(R.string.OperatorLog_Login, R.string.OperatorLog_Logout, R.string.OperatorLog_PcrRun, R.string.OperatorLog_Login).stream()
                .map(activity::getString).collect(Collectors.toList()),
                entries.stream().map(LogModel.LogRowItem::getType).collect(Collectors.toList()));
        // Index 2 is the run; its content is the experiment name passed to addPcrRunLog.
        assertEquals("exp-1", entries.get(2).getContentText());
        assertFalse("run end time", entries.get(2).getEndTime().isEmpty());
    }

    @Test
    public void holdingTheLogTabFiveSecondsClearsTheLogsWithTheMaintenancePassword() {
        start();
        login("admin", "123456");
        OperatorLogManager.getInstance().addAlarmLog("Lid over temperature");
        FragmentSettingViewBinding settings = openSettings();

        // Held for 4 s and released. The hold needs 5 s, and 2 more idle seconds show that nothing
        // fires after release.
        press(settings.setLogBtn, 4);
        idleFor(2);
        assertNull("released too early", dialog(CustomConfirmDialogBinding.class));

        // Holding for 5 s opens the password window.
        press(settings.setLogBtn, 5);
        CustomConfirmDialogBinding password = dialog(CustomConfirmDialogBinding.class);
        // Any other text is refused, and both logs keep their entries: one login plus one alarm.
        editTexts(password.getRoot()).get(0).setText("maintenance");
        password.mConfirmButton.performClick();
        assertEquals(I18nHelper.getMessage(R.string.PasswordError), alert());
        assertEquals(2, OperatorLogManager.getInstance().queryUserLogs().size()
                + OperatorLogManager.getInstance().queryAlarmLogs().size());

        press(settings.setLogBtn, 5);
        password = dialog(CustomConfirmDialogBinding.class);
        // The right password asks once more, and confirm() answers that, before the logs are
        // cleared.
        editTexts(password.getRoot()).get(0).setText("<MAINTENANCE_PASSWORD>");
        password.mConfirmButton.performClick();
        confirm();

        assertTrue(OperatorLogManager.getInstance().queryUserLogs().isEmpty());
        assertTrue(OperatorLogManager.getInstance().queryAlarmLogs().isEmpty());
        // The open log page's alarm table is refreshed to empty as well.
        FragmentLogViewBinding page = binding(ViewConstants.BUSINESS_VIEW, ViewConstants.BUSINESS_SETTING_VIEW, ViewConstants.BUSINESS_SETTING_LOG_VIEW);
        assertTrue(logRows(page.alarmLv).isEmpty());
    }

    // ---- root password from a USB key file ----

    @Test
    @Config(shadows = ShadowStandInUsbConnection.class)
    public void aKeyFileOnAUsbStickResetsTheRootPasswordOncePerDevice() throws Exception {
        start();
        login("admin", "123456");
        // Formats a fresh image in the temporary folder and keeps it so stop() can eject it.
        stick = StandInUsbStick.format(new File(temp.getRoot(), "stick.img"), 33 * 1024);
        insertStick();
        UsbFile key = stickRoot().createFile("reset.pwd");
        // The key file holds one encrypted line, a user name and a new password separated by a
        // space, ended by CRLF.
        key.write(0, ByteBuffer.wrap((encrypt("root Rt-2025") + "\r\n").getBytes(StandardCharsets.US_ASCII)));
        key.close();
        // Reinserting makes the app read the stick again. While admin is logged in, it shows no
        // reset prompt.
        reinsertStick();
        assertNull("not searched while someone is logged in", dialog(CustomDialogBinding.class));
        switchUser();

        // Once nobody is logged in, reinserting brings up the reset prompt; confirming it sets
        // root's password from the file.
        reinsertStick();
        assertEquals(I18nHelper.getMessage(R.string.ResetRootPwd), dialogContent());
        confirm();
        login("root", "Rt-2025");
        assertEquals(ViewConstants.BUSINESS_HOME_VIEW, NavigatorController.getInstance().getCurrentView());

        // the file now names this device, so it does nothing here a second time
        switchUser();
        reinsertStick();
        assertNull(dialog(CustomDialogBinding.class));
        // The app wrote this device's ConfigHelper.initUUID() value into the file, and with it
        // there the same file no longer prompts on this device.
        key = stickRoot().search("reset.pwd");
        ByteBuffer content = ByteBuffer.allocate((int) key.getLength());
        key.read(0, content);
        assertTrue(new String(content.array(), StandardCharsets.US_ASCII).contains(ConfigHelper.initUUID()));
    }

    // ---- helpers ----

    private void start() {
        // what LoadingActivity's start-up thread does before it starts MainActivity
        DropUtils.init();
        UserAccessorManager.getInstance().init();
        OperatorLogManager.getInstance().init();
        // setup() takes the activity through create, start and resume and makes it visible.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        idle();
    }

    /**
     * Closes the app and starts it again as a new process would: the managers' singletons and the
     * cached user.properties are dropped, the files stay.
     */
    private void restart() throws Exception {
        // Teardown comes before the statics are cleared, in the same order freshDevice uses, but
        // unlike freshDevice the files are kept.
        controller.pause().stop().destroy();
        UserAccessorManager.getInstance().release();
        OperatorLogManager.getInstance().release();
        clearStatic(UserAccessorManager.class, "instance");
        clearStatic(OperatorLogManager.class, "instance");
        clearStatic(ConfigHelper.class, "properties");
        start();
    }

    /**
     * Types into the drop-down's inner EditText rather than picking from the list, so names
     * missing from the list can be tried.
     */
    private void login(String user, String password) {
        FragmentLoginBinding page = binding(ViewConstants.LOGIN_VIEW);
        ((EditText) page.username.findViewById(R.id.custom_editTxt)).setText(user);
        page.password.setText(password);
        page.login.performClick();
        idle();
    }

    private void switchUser() {
        // Taps the header icon and answers its confirmation, which logs out to the login page.
        binding(ViewConstants.BUSINESS_VIEW, FragmentMainBinding.class).imgSwitchUser.performClick();
        confirm();
    }

    private FragmentSettingViewBinding openSettings() {
        // The system-settings entry is found by its label on the main page; the settings binding
        // is then looked up by tag under the main page.
        click(binding(ViewConstants.BUSINESS_VIEW).getRoot(), I18nHelper.getMessage(R.string.Setting_System));
        return binding(ViewConstants.BUSINESS_VIEW, ViewConstants.BUSINESS_SETTING_VIEW);
    }

    private FragmentUserViewBinding openUserPage() {
        openSettings().setUserBtn.performClick();
        idle();
        return binding(ViewConstants.BUSINESS_VIEW, ViewConstants.BUSINESS_SETTING_VIEW, ViewConstants.BUSINESS_SETTING_USER_VIEW);
    }

    private FragmentUserViewBinding openUserManagement() {
        FragmentUserViewBinding users = openUserPage();
        // On the user page, softUpdateBtn is what gives the admin the management table and its
        // buttons; a plain user gets the NeedAdmin alert instead.
        users.softUpdateBtn.performClick();
        idle();
        return users;
    }

    /**
     * Opens the drop-down with its arrow and taps the entry.
     */
    private void pick(CustomDropEditText drop, String value) {
        EditText edit = drop.findViewById(R.id.custom_editTxt);
        // x is 4 px inside the right padding, where the arrow is drawn, so the touch opens the
        // list and does not just focus the text.
        float x = edit.getWidth() - edit.getPaddingRight() - 4;
        long now = SystemClock.uptimeMillis();
        edit.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 10, 0));
        edit.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, 10, 0));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("drop-down open", popup);
        View list = popup.getContentView();
        // No window lays out the popup's list here, so it is measured 400 px wide and up to 800 px
        // high and laid out by hand; until then no rows exist to click.
        list.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 400, list.getMeasuredHeight());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));   // a frame binds the rows
        click(list, value);
    }

    private static AppUserTable user(String name) {
        // Reads every stored user, root included, so the asserts see the database rather than the
        // page. Returns null when the name is absent.
        return UserAccessorManager.getInstance().queryAll().stream().filter(u -> u.userName.equals(name)).findFirst().orElse(null);
    }

    /**
     * The binding of a page; the path goes from the activity's page down to the inner page.
     */
    @SuppressWarnings("unchecked")
    private <T extends ViewDataBinding> T binding(ViewConstants... path) {
        FragmentManager fm = activity.getSupportFragmentManager();
        Fragment page = null;
        // Each tag is the enum constant's name. Each later step searches the child fragment
        // manager of the page found before it, and a missing tag fails with that name.
        for (ViewConstants view : path) {
            page = fm.findFragmentByTag(view.name());
            assertNotNull(view.name(), page);
            fm = page.getChildFragmentManager();
        }
        // The binding is registered on the fragment's root view.
        return (T) DataBindingUtil.getBinding(page.requireView());
    }

    private <T extends ViewDataBinding> T binding(ViewConstants page, Class<T> type) {
        return type.cast(binding(page));
    }

    /**
     * The binding of the top showing dialog when it is of the given type, else null.
     */
    private <T extends ViewDataBinding> T dialog(Class<T> type) {
        idle();
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        // Walks from the most recently added fragment and inspects only the first showing dialog.
        // A type mismatch returns null rather than searching dialogs further down.
        for (int i = fragments.size() - 1; i >= 0; i--) {
            if (fragments.get(i) instanceof DialogFragment) {
                Dialog dialog = ((DialogFragment) fragments.get(i)).getDialog();
                if (dialog != null && dialog.isShowing()) {
                    // The binding sits on a descendant of the decor view, so findBinding searches
                    // for it depth first.
                    ViewDataBinding binding = findBinding(dialog.getWindow().getDecorView());
                    return type.isInstance(binding) ? type.cast(binding) : null;
                }
            }
        }
        return null;
    }

    private ScreenSaverWindow screenSaver() {
        idle();
        // The lock window's tag is its class's simple name. The result is null unless its dialog
        // exists and is showing.
        Fragment window = activity.getSupportFragmentManager().findFragmentByTag(ScreenSaverWindow.class.getSimpleName());
        return window == null || ((DialogFragment) window).getDialog() == null
                || !((DialogFragment) window).getDialog().isShowing() ? null : (ScreenSaverWindow) window;
    }

    /**
     * Reads the top alert's message and closes it with its button.
     */
    private String alert() {
        CustomAlertDialogBinding alert = dialog(CustomAlertDialogBinding.class);
        assertNotNull("alert shown", alert);
        // The message is read from the view model before the button closes the alert.
        String content = alert.getVm().getLiveModel().getDlgContent();
        alert.mConfirmButton.performClick();
        idle();
        return content;
    }

    private String dialogContent() {
        CustomDialogBinding dialog = dialog(CustomDialogBinding.class);
        assertNotNull("dialog shown", dialog);
        return dialog.getVm().getLiveModel().getDlgContent();
    }

    /**
     * Answers the top confirm or yes/no dialog with its visible OK or Yes button.
     */
    private void confirm() {
        CustomDialogBinding dialog = dialog(CustomDialogBinding.class);
        assertNotNull("dialog shown", dialog);
        // Looks for the platform's OK label first and then Yes. Only visible views are searched,
        // so a hidden button is skipped.
        View button = find(dialog.getRoot(), activity.getString(android.R.string.ok));
        if (button == null) button = find(dialog.getRoot(), activity.getString(android.R.string.yes));
        assertNotNull("OK or Yes", button);
        button.performClick();
        idle();
    }

    /**
     * Depth first; stops at the first view that carries a binding.
     */
    private static ViewDataBinding findBinding(View view) {
        ViewDataBinding binding = DataBindingUtil.getBinding(view);
        if (binding == null && view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount() && binding == null; i++) {
                binding = findBinding(group.getChildAt(i));
            }
        }
        return binding;
    }

    /**
     * The first visible view showing the text, or null.
     */
    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        // contentEquals compares the characters of the TextView's CharSequence, which may be
        // styled, with the String.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Taps the visible view showing the text, or the clickable layout around it.
     */
    private void click(View root, String text) {
        View view = find(root, text);
        assertNotNull(text, view);
        // Climbs parents until one has a click listener, since labels often sit inside the
        // clickable layout. If none has one, the topmost view is clicked.
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle();
    }

    /**
     * Depth first, so fields come back in layout order. An EditText's own children are not
     * searched.
     */
    private static List<EditText> editTexts(View view) {
        List<EditText> found = new ArrayList<>();
        if (view instanceof EditText) {
            found.add((EditText) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(editTexts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return found;
    }

    /**
     * Fills the first values.length fields and leaves the rest. A form with fewer fields than
     * values throws.
     */
    private static void fill(View form, String... values) {
        List<EditText> fields = editTexts(form);
        for (int i = 0; i < values.length; i++) {
            fields.get(i).setText(values[i]);
        }
    }

    private static String text(CustomDropEditText view) {
        return text((TextView) view.findViewById(R.id.custom_editTxt));
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    /**
     * The bindings of the rows the table shows.
     */
    private static <T extends ViewDataBinding> List<T> rows(RecyclerView list) {
        // RecyclerView creates its children only during layout, so the list is measured and laid
        // out at 1280×800. Rows that would fall below 800 px are not returned.
        list.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1280, 800);
        List<T> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(DataBindingUtil.getBinding(list.getChildAt(i)));
        }
        return rows;
    }

    private static List<CustomTableUserRowBinding> userRows(RecyclerView list) {
        return rows(list);
    }

    private static List<String> names(RecyclerView list) {
        return userRows(list).stream().map(r -> r.getVm().getUserName()).collect(Collectors.toList());
    }

    private static List<LogModel.LogRowItem> logRows(RecyclerView list) {
        // The explicit type argument makes rows() cast each binding to the log row binding.
        return UsersAndLogTest.<CustomTableLogAlarmRowBinding>rows(list).stream()
                .map(CustomTableLogAlarmRowBinding::getVm).collect(Collectors.toList());
    }

    /**
     * A row's first child is its selection control.
     */
    private void select(CustomTableUserRowBinding row) {
        ((ViewGroup) row.getRoot()).getChildAt(0).performClick();
        idle();
    }

    /**
     * The row's tick box of the k-th permission: Experiment, DataExport, Log, System.
     */
    private static View permissionBox(CustomTableUserRowBinding row, int k) {
        // The four boxes sit in the row's children 4 to 7, each wrapped in a layout whose first
        // child is the box itself.
        return ((ViewGroup) ((ViewGroup) row.getRoot()).getChildAt(4 + k)).getChildAt(0);
    }

    /**
     * Sent to the activity so its own touch handling sees the event; the lock tests show this
     * restarts the idle count. Only the down event is sent.
     */
    private void touch() {
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0);
        activity.dispatchTouchEvent(down);
        down.recycle();
        idle();
    }

    /**
     * Holds a finger on the view for the given seconds.
     */
    private void press(View view, int seconds) {
        // Down, then looper time moves on by the given seconds while the page's hold timer runs,
        // then up with a fresh timestamp.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        idleFor(seconds);
        now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 5, 5, 0));
        idle();
    }

    private void insertStick() {
        // insert() returns a device for the image, and the shadow reports that device attached to
        // the app.
        ShadowStandInUsbConnection.attach(activity, StandInUsbStick.insert(stick));
        idle();
    }

    private void reinsertStick() {
        // Detach, idle, then attach makes the app handle a fresh insertion and read the stick
        // again.
        ShadowStandInUsbConnection.detach(activity, StandInUsbStick.device());
        idle();
        insertStick();
    }

    private static UsbFile stickRoot() throws Exception {
        // Goes through the app's UsbManager to read the stick the app opened, then takes the first
        // partition's root directory.
        UsbMassStorageDevice device = UsbManager.getInstance().getUsbDevice();
        assertNotNull("stick read", device);
        return device.getPartitions().get(0).getFileSystem().getRootDirectory();
    }

    /**
     * A key file line as its maker writes it: AES with EncryptHelper's key, then Base64.
     */
    private static String encrypt(String text) throws Exception {
        Field field = EncryptHelper.class.getDeclaredField("AesKey");
        field.setAccessible(true);
        // The key is the first 16 bytes of SHA-256 over EncryptHelper's private AesKey string,
        // read by reflection, which gives AES-128. Encryption uses ECB with PKCS5 padding and the
        // output is Base64.
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(((String) field.get(null)).getBytes(StandardCharsets.UTF_8));
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(Arrays.copyOf(digest, 16), "AES"));
        return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
    }

    /**
     * Sets a private static field to null. The field must be declared on exactly that class, or
     * getDeclaredField throws.
     */
    private static void clearStatic(Class<?> owner, String name) throws ReflectiveOperationException {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, null);
    }

    /**
     * Runs every task due now on the main looper without moving its clock.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Moves the looper clock forward and runs the tasks that fall due in that span, with no real
     * waiting.
     */
    private static void idleFor(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }
}
