/*
 * Drives the settings pages through Robolectric with a stick image attached by
 * ShadowStandInUsbConnection, and checks what ends up on the stick and in the device's config
 * folders. Each test gets a freshly started app logged in as administrator, and stop tears it
 * down. Tests fill the stick with newStick or putOnStick while it is out, insert it, tap views by
 * their string resources, and answer dialogs through UsbTestApp. They remove the stick again
 * before reading it back with stickFiles or stickText. The calibration test also links a socat
 * pseudo-terminal pair to an InstrumentStandIn, so the instrument manager connects and reports a
 * serial number.
 */
package com.zalmelix.module_app.manager.usb;

import static com.zalmelix.module_app.manager.usb.UsbTestApp.idle;
import static com.zalmelix.module_app.manager.usb.UsbTestApp.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.RadioButton;

import androidx.databinding.ViewDataBinding;

import com.zalmelix.module_app.R;
import com.zalmelix.module_app.config.ConfigHelper;
import com.zalmelix.module_app.databinding.FragmentAdjustParamsViewBinding;
import com.zalmelix.module_app.databinding.FragmentSettingViewBinding;
import com.zalmelix.module_app.enums.LoginResult;
import com.zalmelix.module_app.enums.ViewConstants;
import com.zalmelix.module_app.manager.instrument.Instrument;
import com.zalmelix.module_app.manager.instrument.InstrumentManager;
import com.zalmelix.module_app.manager.log.OperatorLogManager;
import com.zalmelix.module_app.manager.user.UserAccessorManager;
import com.zalmelix.module_app.utils.EncryptHelper;
import com.zalmelix.module_app.utils.I18nHelper;
import com.zalmelix.module_app.viewModel.VmProvider;
import com.zalmelix.module_app.viewModel.main.MainViewModel;
import com.zalmelix.module_app.viewModel.setting.adjustParams.AdjustParamsItem;
import com.zalmelix.module_app.viewModel.setting.hotUpd.HotUpdViewModel;
import com.zalmelix.module_common.config.ConfigPath;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.function.Function;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import stubs.instrument.InstrumentStandIn;
import stubs.usb.ShadowStandInUsbConnection;

/**
 * The settings pages that read and write the stand-in stick: backup, restore and factory recovery,
 * calibration parameters, the upgrade files, and the root-password key file read on insertion.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowStandInUsbConnection.class)
public class UsbFilesTest {
    /**
     * JUnit builds a new test instance for each test method, so each test has its own helper,
     * controller and activity.
     */
    private final UsbTestApp app = new UsbTestApp();

    @Before
    public void start() throws Exception {
        // login goes through LoginViewModel from VmProvider, so it must come after start has set
        // up MainActivity.
        app.start().login();
    }

    @After
    public void stop() {
        // Detaches the stick if the USB manager still holds it and ejects it, so a test that fails
        // part-way leaves nothing inserted for the next one.
        app.stop();
    }

    @Test
    public void backupCopiesTheCheckedItemsIntoTheChosenFolderOnTheStick() throws Exception {
        // The log file is never checked for backup, which is why the stick listing below shows no
        // log, only the two checked items beside readme.txt.
        write(new File(ConfigPath.getLogPath(), "app.log"), "log");
        app.newStick("old/readme.txt");
        app.insert();
        View page = openSetting(s -> s.setBackupBtn, ViewConstants.BUSINESS_SETTING_BACKUP_VIEW).getRoot();
        app.click(page, text(R.string.Backup_Backup));
        app.click(page, text(R.string.Backup_btn_toUsb));
        // With no item ticked, the to-USB button opens no folder dialog at all.
        assertNull("nothing checked: no folder asked for", app.dialog());
        app.click(page, text(R.string.Backup_UserDb));
        app.click(page, text(R.string.Backup_MachineSetting));
        app.click(page, text(R.string.Backup_btn_toUsb));
        app.pickOnStick("old");
        // The export runs off the main thread; waitFor pumps the main looper for up to ten seconds
        // until the success dialog shows.
        assertTrue(waitFor(() -> app.dialog() != null && app.dialogText().contains(text(R.string.ExportSuccess)), 10000));

        // The image is read with mtools only while it is out of the app, so the stick is removed
        // first.
        app.remove();
        assertEquals(Arrays.asList("Config", "app_user.db", "readme.txt"), app.stickFiles("old"));
        // File.list gives no fixed order, and stickFiles returns sorted names, so the device
        // listing is sorted before the two are compared.
        List<String> config = new ArrayList<>(Arrays.asList(new File(ConfigPath.getConfigPath()).list()));
        config.sort(null);
        assertEquals(config, app.stickFiles("old/Config"));
        assertArrayEquals(Files.readAllBytes(new File(ConfigPath.getUserDbPath()).toPath()), app.stickBytes("old/app_user.db"));
    }

    @Test
    public void restoreReplacesOnlyAFileItKnowsAndOffersARestart() throws Exception {
        // Each file on a new stick holds its own path as text, so a restored user.properties
        // should read "user.properties", as checked at the end.
        app.newStick("notes.txt", "user.properties");
        app.insert();
        View page = openSetting(s -> s.setBackupBtn, ViewConstants.BUSINESS_SETTING_BACKUP_VIEW).getRoot();
        app.click(page, text(R.string.Backup_Backup));
        app.click(page, text(R.string.fileDialogTitle));
        // notes.txt is not a file restore knows, so pressing Restore shows no dialog and changes
        // nothing.
        app.pickOnStick("notes.txt");
        app.click(page, text(R.string.Backup_Restore));
        assertNull(app.dialog());

        app.click(page, text(R.string.fileDialogTitle));
        app.pickOnStick("user.properties");
        // find matches only visible TextViews, so this shows the chosen name is displayed on the
        // page.
        assertNotNull("chosen file shown", UsbTestApp.find(page, "user.properties"));
        app.click(page, text(R.string.Backup_Restore));
        assertTrue(waitFor(() -> app.dialog() != null, 15000));
        assertTrue(app.dialogText().contains(text(R.string.ConfirmRestart)));
        app.answer(text(android.R.string.cancel));   // its OK ends the process
        // The config file now holds the stick's text, so the restore copied the file before asking
        // for a restart.
        assertEquals("user.properties", read(new File(ConfigPath.getConfigPath(), "user.properties")));
    }

    @Test
    public void factoryRecoveryNeedsItsPasswordThenClearsTheCheckedItems() throws Exception {
        write(new File(ConfigPath.getLogPath(), "app.log"), "log");
        File settings = new File(ConfigPath.getConfigPath(), "user.properties");
        // A settings file that recovery should delete; the log file above should go too.
        write(settings, "locale=zh");
        View page = openSetting(s -> s.setBackupBtn, ViewConstants.BUSINESS_SETTING_BACKUP_VIEW).getRoot();
        app.click(page, text(R.string.Backup_Factory));
        app.click(page, text(R.string.Backup_FactoryRestore));
        // A wrong password gives an error dialog, which is dismissed before the second try.
        app.answer("123456", text(android.R.string.ok));
        assertTrue(app.dialogText().contains(I18nHelper.getMessage(R.string.RecoverPasswordError)));
        app.answer(text(R.string.Btn_Confirm));

        app.click(page, text(R.string.Backup_FactoryRestore));
        app.answer("RECOVER_PASSWORD_PLACEHOLDER", text(android.R.string.ok));
        app.answer(text(R.string.Recovery_UserData));   // unticked: the user database stays
        app.answer(text(android.R.string.ok));
        assertTrue(app.dialogText().contains(I18nHelper.getMessage(R.string.ConfirmRestart)));
        // The ticked items are cleared: the settings file is gone, the log folder is empty and no
        // operator log entries remain, while the unticked user database file is still there.
        assertFalse(settings.exists());
        assertEquals(0, new File(ConfigPath.getLogPath()).list().length);
        assertTrue(OperatorLogManager.getInstance().queryUserLogs().isEmpty());
        assertTrue(new File(ConfigPath.getUserDbPath()).isFile());
    }

    @Test
    public void calibrationFilesAreImportedFromAndExportedToTheStick() throws Exception {
        File dir = Files.createTempDirectory("pty").toFile();
        // socat joins two raw pseudo-terminals and links them into dir as "app" and "far"; the
        // instrument stub talks on one end and the app on the other.
        Process socat = new ProcessBuilder("socat", "pty,raw,echo=0,link=" + dir + "/app", "pty,raw,echo=0,link=" + dir + "/far")
                .redirectErrorStream(true).start();
        InstrumentStandIn instrument = new InstrumentStandIn(1);
        try {
            // socat creates the links after it starts, so the test waits up to 15 seconds for both
            // before using them.
            assertTrue(waitFor(() -> new File(dir, "far").exists() && new File(dir, "app").exists(), 15000));
            instrument.start(dir + "/far");
            // The port property is set before init and connect, which is the order this test
            // relies on.
            System.setProperty("instrument.port", dir + "/app");
            InstrumentManager.Instance().init();
            assertTrue(InstrumentManager.Instance().connect());
            // The serial number names the device folder that calibration files are imported into.
            String serial = InstrumentManager.Instance().getMDeviceIns().getSerialNo();

            // The stick holds an unrelated .cfg file, a file named ConfigPath.Refergain, and an
            // export folder that already holds readme.txt.
            app.newStick("other.cfg", ConfigPath.Refergain, "export/readme.txt");
            app.insert();
            FragmentAdjustParamsViewBinding page = openSetting(s -> s.setAdjustParamsBtn, ViewConstants.BUSINESS_SETTING_ADJUST_PARAMS_VIEW);
            app.click(page.getRoot(), text(R.string.fileDialogTitle));
            app.pickOnStick("other.cfg");
            app.click(page.getRoot(), text(R.string.ImportUsbFile));
            assertNull("not a calibration file: nothing imported", app.dialog());
            // The rejected file must not reach the device's serial folder.
            assertFalse(new File(ConfigPath.getConfigSerialPath(serial), "other.cfg").exists());
            app.click(page.getRoot(), text(R.string.fileDialogTitle));
            app.pickOnStick(ConfigPath.Refergain);
            app.click(page.getRoot(), text(R.string.ImportUsbFile));
            assertTrue(waitFor(() -> app.dialog() != null, 15000));
            assertTrue(app.dialogText().contains(text(R.string.ConfirmRestart)));
            app.answer(text(android.R.string.cancel));   // its OK ends the process
            // The imported file holds its own name as text, as newStick writes it.
            assertEquals(ConfigPath.Refergain, read(new File(ConfigPath.getConfigSerialPath(serial), ConfigPath.Refergain)));

            // Ticks the row whose AdjustParamsItem type is 2; the export below expects that choice
            // to write the Refergain file.
            UsbTestApp.tick(UsbTestApp.row(page.caliParamsLv, item -> ((AdjustParamsItem) item).getType() == 2));
            app.click(page.getRoot(), text(R.string.Adjust_Export));
            app.pickOnStick("export");
            assertTrue(waitFor(() -> app.dialog() != null && app.dialogText().contains(text(R.string.ExportSuccess)), 10000));
            app.remove();
            assertEquals(ConfigPath.Refergain, app.stickText("export/" + ConfigPath.Refergain));
        } finally {
            // Cleanup runs even after a failed assertion: the instrument connection is closed, the
            // stub and socat are stopped, the property is cleared and the temporary links and
            // folder are deleted, so later tests start unconnected.
            Instrument device = InstrumentManager.Instance().getMDeviceIns();
            device.setConnected(false);
            if (device.getConnection() != null) device.getConnection().close();
            instrument.stop();
            socat.destroy();
            socat.waitFor();
            System.clearProperty("instrument.port");
            for (File file : dir.listFiles()) file.delete();
            dir.delete();
        }
    }

    @Test
    public void upgradeFilesPickedFromTheStickAreCheckedBeforeUse() throws Exception {
        String firmware = "16pcrMain_Android_2.0.bin";
        app.newStick("other.bin", firmware, "app.apk");
        View page = openSetting(s -> s.setHotUpdBtn, ViewConstants.BUSINESS_SETTING_HOT_UPD_VIEW).getRoot();
        app.insert();
        HotUpdViewModel vm = VmProvider.get(HotUpdViewModel.class);
        app.click(page, text(R.string.HotUpd_Upgrade));
        // The index picks which of the page's matching buttons is tapped: 0 for the firmware file,
        // 1 for the app file, and 2 for the app upgrade further on.
        app.click(page, text(R.string.fileDialogTitle), 0);
        // The dialog offers only the two .bin files, not app.apk; pickOnStick returns the offered
        // names sorted.
        assertEquals("firmware files only", Arrays.asList(firmware, "other.bin"), app.pickOnStick("other.bin"));
        assertTrue(app.dialogText().contains(text(R.string.ChooseTrueFile)));
        app.answer(text(R.string.Btn_Confirm));
        // Picking other.bin shows ChooseTrueFile and leaves the firmware path empty, while the
        // name in the test's firmware constant is accepted.
        assertEquals("", vm.getLiveModel().getFilmUpgradePath());
        app.click(page, text(R.string.fileDialogTitle), 0);
        app.pickOnStick(firmware);
        assertEquals(firmware, vm.getLiveModel().getFilmUpgradePath());

        // The app: copied to the download folder, then refused unless it is this app's package.
        new File(ConfigHelper.install).mkdirs();   // the device's download folder
        // Where the app file should be copied, so its contents can be checked after the refusal.
        String apk = new File(ConfigHelper.install, "app.apk").getPath();
        app.click(page, text(R.string.fileDialogTitle), 1);
        assertEquals(Arrays.asList("app.apk"), app.pickOnStick("app.apk"));
        app.click(page, text(R.string.HotUpd_Upgrade), 2);
        assertTrue(waitFor(() -> app.dialog() != null, 10000));
        assertTrue(app.dialogText().contains(text(R.string.InvalidApk)));
        app.answer(text(R.string.Btn_Confirm));
        // The refused package still leaves its copy in the download folder, and the chosen path is
        // kept.
        assertEquals("app.apk", read(new File(apk)));
        assertEquals("app.apk", vm.getLiveModel().getOperatorUpgradePath());

        PackageInfo ours = new PackageInfo();
        ours.packageName = "com.bigfish.bf16.lite";
        // Gives the copied archive package info with the name the app accepts, so the next upgrade
        // goes ahead.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setPackageArchiveInfo(apk, ours);
        app.click(page, text(R.string.HotUpd_Upgrade), 2);
        Intent[] install = new Intent[1];
        // A lambda cannot assign a local variable, so the started intent is caught in a
        // one-element array.
        assertTrue(waitFor(() -> (install[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, 10000));
        assertEquals(Intent.ACTION_VIEW, install[0].getAction());
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        // The install intent's content URI has the package name as its authority and points at the
        // copied file in the Download folder.
        assertEquals("com.bigfish.bf16.lite", install[0].getData().getAuthority());
        assertTrue(install[0].getData().getPath().endsWith("/Download/app.apk"));
        // After the install intent starts, the app upgrade path is cleared.
        assertEquals("", vm.getLiveModel().getOperatorUpgradePath());

        // Taking the stick out drops the chosen firmware.
        app.remove();
        // Removing the stick clears the firmware path that was picked from it.
        assertEquals("", vm.getLiveModel().getFilmUpgradePath());

        // Closing the app leaves no cleared page listening to the stick.
        app.controller.pause().stop().destroy();
        // Both handler lists of the USB manager are empty once the activity has been destroyed.
        assertTrue(UsbManager.getInstance()._addHandles.isEmpty() && UsbManager.getInstance()._removeHandles.isEmpty());
    }

    @Test
    public void aRootKeyFileIsOfferedOnlyWhileNobodyIsLoggedIn() throws Exception {
        app.newStick();
        // The key file holds one encrypted line ending in CRLF, as encrypt produces it.
        app.putOnStick("reset.pwd", encrypt("root Rt-2025") + "\r\n");
        app.insert();
        // While someone is logged in, inserting the stick shows no dialog.
        assertNull("logged in: not offered", app.dialog());
        app.remove();

        // switchUser asks for confirmation; OK logs the user out before the stick goes back in.
        VmProvider.get(MainViewModel.class).switchUser();
        app.answer(text(android.R.string.ok));
        app.insert();
        assertTrue(app.dialogText().contains(text(R.string.ResetRootPwd)));
        // The offer is declined with "no".
        app.answer(text(android.R.string.no));
        app.remove();
        // Root still cannot log in with the password from the file, and the stick's key file
        // contains no ConfigHelper.initUUID() text, so declining changes nothing.
        assertEquals(LoginResult.UserOrPasswordIncorrect, UserAccessorManager.getInstance().login("root", "Rt-2025", false));
        assertFalse(app.stickText("reset.pwd").contains(ConfigHelper.initUUID()));
    }

    // ---- helpers ----

    private <T extends ViewDataBinding> T openSetting(Function<FragmentSettingViewBinding, RadioButton> tab, ViewConstants page) {
        // The settings fragment only exists after the main looper has run, so idle comes before
        // looking it up, and again after the tab click before reading the inner page.
        VmProvider.get(MainViewModel.class).openSetting();
        idle();
        FragmentSettingViewBinding settings = app.page(ViewConstants.BUSINESS_VIEW, ViewConstants.BUSINESS_SETTING_VIEW);
        tab.apply(settings).performClick();
        idle();
        // The binding is found by fragment tags along business view, settings view, then the page;
        // the caller's type parameter must match that page's binding or the cast fails at use.
        return app.page(ViewConstants.BUSINESS_VIEW, ViewConstants.BUSINESS_SETTING_VIEW, page);
    }

    private String text(int id) {
        // Labels are resolved through the activity, so they match the texts shown in the app's
        // current locale.
        return app.activity.getString(id);
    }

    private static void write(File file, String text) throws Exception {
        // Creates missing parent folders first; the log folder may not exist yet in a fresh run.
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    private static String read(File file) throws Exception {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    /**
     * A key file line as its maker writes it: AES with EncryptHelper's key, then Base64.
     */
    private static String encrypt(String text) throws Exception {
        // AesKey is private, so reflection reads the static field's string value.
        Field field = EncryptHelper.class.getDeclaredField("AesKey");
        field.setAccessible(true);
        // The AES key is the first 16 bytes of the SHA-256 digest of that string's UTF-8 bytes,
        // which makes a 128-bit key for ECB with PKCS5 padding.
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(((String) field.get(null)).getBytes(StandardCharsets.UTF_8));
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(Arrays.copyOf(digest, 16), "AES"));
        return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
    }
}
