/*
 * Robolectric tests that drive the file manager's tabs through the real screens. Each test first
 * seeds files in ConfigPath's experiment, template or curve folder, or on a stick built by
 * UsbTestApp. It then opens a tab through MainViewModel.openFileManager and that tab's radio
 * button, clicks buttons found by their localized labels and answers the dialogs. Finally it
 * checks both the sorted FileModel names in the list adapter and the files on disk or on the
 * stick. start wipes the local folders and then logs in, and stop shuts the app down after each
 * test; paste and import work is awaited by polling waitFor for up to 15 seconds.
 */
package com.zalmelix.module_app.manager.usb;

import static com.zalmelix.module_app.manager.usb.UsbTestApp.idle;
import static com.zalmelix.module_app.manager.usb.UsbTestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmelix.module_app.R;
import com.zalmelix.module_app.databinding.FragmentAboutViewBinding;
import com.zalmelix.module_app.databinding.FragmentFileCureViewBinding;
import com.zalmelix.module_app.databinding.FragmentFileExperimentViewBinding;
import com.zalmelix.module_app.databinding.FragmentFileManagerViewBinding;
import com.zalmelix.module_app.databinding.FragmentFileTemplateViewBinding;
import com.zalmelix.module_app.databinding.FragmentFileUsbViewBinding;
import com.zalmelix.module_app.databinding.FragmentSettingViewBinding;
import com.zalmelix.module_app.enums.ViewConstants;
import com.zalmelix.module_app.utils.I18nHelper;
import com.zalmelix.module_app.viewModel.VmProvider;
import com.zalmelix.module_app.viewModel.file.FileModel;
import com.zalmelix.module_app.viewModel.main.MainViewModel;
import com.zalmelix.module_common.config.ConfigPath;
import com.zalmelix.module_common.utils.AppUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Stream;

import stubs.usb.ShadowStandInUsbConnection;

/**
 * The file manager's four tabs (experiments, templates, standard curves, USB stick), driven
 * through their pages' buttons, rows and breadcrumbs, with a stand-in stick for the USB tab.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowStandInUsbConnection.class)
public class FileManagerTest {
    /**
     * JUnit 4 builds a new test instance for each test method, so every test gets its own
     * UsbTestApp.
     */
    private final UsbTestApp app = new UsbTestApp();

    @Before
    public void start() throws Exception {
        // The folders stay from test to test (their root is fixed when ConfigPath loads).
        for (String dir : new String[]{ConfigPath.getExperimentDir(), ConfigPath.getTemplateDir(), ConfigPath.getCureDir()}) {
            // The check is needed because Files.walk throws on a start path that does not exist,
            // for example before any test has created the folder.
            if (new File(dir).exists()) {
                // try-with-resources closes the directory stream that Files.walk keeps open.
                try (Stream<Path> files = Files.walk(Paths.get(dir))) {
                    // Reverse path order puts "dir/sub/f" before "dir/sub" and that before "dir",
                    // so each folder is already empty when File.delete reaches it; File.delete
                    // does not remove a non-empty folder. The root folder itself is deleted last.
                    files.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
                }
            }
        }
        // The folders are cleaned before the app starts, so the screens that open afterwards only
        // see files the test itself writes.
        app.start().login();
    }

    @After
    public void stop() {
        app.stop();
    }

    @Test
    public void experimentTabBrowsesFoldersAndCreatesRenamesAndDeletes() throws Exception {
        File root = new File(ConfigPath.getExperimentDir());
        write(root, "a.exp");
        write(root, "notes.txt");
        write(new File(root, "202501"), "b.exp");
        FragmentFileExperimentViewBinding page = openTab(tabs -> tabs.fileExpBtn, ViewConstants.BUSINESS_FILE_EXP_VIEW);
        // notes.txt is on disk but not listed, so this tab shows folders and .exp files only; the
        // sorted names put "202501" before "a.exp".
        assertEquals(Arrays.asList("202501", "a.exp"), names(page.fileLv));

        row(page.fileLv, "202501").performClick();
        assertEquals(Arrays.asList("b.exp"), names(page.fileLv));
        // Crumb 0 is the root of the breadcrumb, so clicking it returns from 202501 to the top
        // level.
        crumb(page.breadLv, 0).performClick();
        assertEquals(Arrays.asList("202501", "a.exp"), names(page.fileLv));

        app.click(page.getRoot(), text(R.string.folderNew));
        app.answer("2025", ok());
        assertTrue(new File(root, "2025").isDirectory());
        // "2025" sorts before "202501" because it is a prefix of it.
        assertEquals(Arrays.asList("2025", "202501", "a.exp"), names(page.fileLv));

        select(page.fileLv, "a.exp");
        app.click(page.getRoot(), text(R.string.fileRename));
        app.answer("c.exp", ok());
        assertTrue(new File(root, "c.exp").isFile());
        assertFalse(new File(root, "a.exp").exists());

        // Ticking the header row selects every listed entry: 2025, 202501 (with b.exp inside) and
        // c.exp. notes.txt was never listed, so it survives the delete.
        UsbTestApp.tick(page.tbHeader.getRoot());   // select all
        app.click(page.getRoot(), text(R.string.File_Delete));
        app.answer(ok());
        assertEquals(Arrays.asList("notes.txt"), sorted(root.list()));
        assertEquals(Collections.emptyList(), names(page.fileLv));
    }

    @Test
    public void aFolderPastedIntoItselfIsNotCopiedIntoItsOwnCopy() throws Exception {
        write(new File(ConfigPath.getExperimentDir(), "A"), "a.exp");
        FragmentFileExperimentViewBinding page = openTab(tabs -> tabs.fileExpBtn, ViewConstants.BUSINESS_FILE_EXP_VIEW);
        // The folder is selected and copied, then opened with a row click, so the paste below
        // targets the copied folder itself.
        select(page.fileLv, "A");
        app.click(page.getRoot(), text(R.string.File_Copy));
        row(page.fileLv, "A").performClick();
        app.click(page.getRoot(), text(R.string.File_Paste));
        // Paste shows a dialog while it runs; the test waits up to 15000 ms for it to close before
        // reading the list.
        assertTrue("paste ended", waitFor(() -> !ShadowDialog.getLatestDialog().isShowing(), 15000));
        // Inside A only a.exp remains, so no nested copy of A was made.
        assertEquals(Arrays.asList("a.exp"), names(page.fileLv));
    }

    @Test
    public void usbTabComesAndGoesWithTheStickAndManagesItsFiles() throws Exception {
        // A slash in a stick path creates a folder, so the stick root holds "data" and "x.tpl".
        app.newStick("x.tpl", "data/y.exp");
        FragmentFileManagerViewBinding tabs = openFileManager();
        // The USB tab stays disabled until a stick is inserted.
        assertFalse(tabs.fileUsbBtn.isEnabled());
        app.insert();
        assertTrue(tabs.fileUsbBtn.isEnabled());
        FragmentFileUsbViewBinding page = openTab(t -> t.fileUsbBtn, ViewConstants.BUSINESS_FILE_USB_VIEW);
        assertEquals(Arrays.asList("data", "x.tpl"), names(page.fileLv));

        row(page.fileLv, "data").performClick();
        assertEquals(Arrays.asList("y.exp"), names(page.fileLv));
        crumb(page.breadLv, 0).performClick();
        assertEquals(Arrays.asList("data", "x.tpl"), names(page.fileLv));

        app.click(page.getRoot(), text(R.string.folderNew));
        app.answer("new", ok());
        select(page.fileLv, "data");
        app.click(page.getRoot(), text(R.string.File_Delete));
        app.answer(ok());
        select(page.fileLv, "x.tpl");
        app.click(page.getRoot(), text(R.string.fileRename));
        app.answer("z.tpl", ok());
        app.click(page.getRoot(), text(R.string.FileOperatorType_Open));
        // Opening a stick file is refused with this toast rather than opening the file.
        assertEquals(text(R.string.OpenUsbFileInLocal), ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("new", "z.tpl"), names(page.fileLv));

        app.remove();
        assertFalse(tabs.fileUsbBtn.isEnabled());
        assertEquals(Collections.emptyList(), names(page.fileLv));
        // After removal the list is empty, but the stick's root still shows the new folder and the
        // rename, and "data" is gone, so each operation reached the stick itself.
        assertEquals(Arrays.asList("new", "z.tpl"), app.stickFiles(""));
    }

    @Test
    public void filesCopiedInALocalTabArePastedOntoTheStickAskingBeforeReplacing() throws Exception {
        File cure = new File(ConfigPath.getCureDir());
        write(cure, "s2.std");
        // The local s1.std holds "local", unlike the stick's copy whose content equals its name,
        // so the content shows which version survived.
        Files.write(new File(cure, "s1.std").toPath(), "local".getBytes(StandardCharsets.UTF_8));
        app.newStick("s1.std", "s3.std");
        app.insert();
        FragmentFileCureViewBinding local = openTab(t -> t.fileCureBtn, ViewConstants.BUSINESS_FILE_CURE_VIEW);
        select(local.fileLv, "s1.std");
        select(local.fileLv, "s2.std");
        app.click(local.getRoot(), text(R.string.File_Copy));

        FragmentFileUsbViewBinding usb = openTab(t -> t.fileUsbBtn, ViewConstants.BUSINESS_FILE_USB_VIEW);
        app.click(usb.getRoot(), text(R.string.File_Paste));
        assertTrue(waitFor(() -> app.dialog() != null, 15000));
        // The paste stops at a conflict dialog that names the clashing file s1.std.
        assertTrue(app.dialogText(), app.dialogText().toLowerCase().contains("s1.std"));
        // Answering no keeps the stick's s1.std, while s2.std, which has no clash, is still
        // pasted.
        app.answer(app.activity.getString(android.R.string.no));
        // Three rows means s1, s2 and s3 are listed, so the paste has finished.
        assertTrue(waitFor(() -> names(usb.fileLv).size() == 3, 15000));
        app.remove();
        assertEquals(Arrays.asList("s1.std", "s2.std", "s3.std"), app.stickFiles(""));
        assertEquals("kept", "s1.std", app.stickText("s1.std"));
        assertEquals("s2.std", app.stickText("s2.std"));
    }

    @Test
    public void filesCopiedOnTheStickArePastedIntoALocalTabOnlyWhenOfItsType() throws Exception {
        app.newStick("t1.tpl", "e1.exp", "dir/t2.tpl");
        app.insert();
        FragmentFileUsbViewBinding usb = openTab(t -> t.fileUsbBtn, ViewConstants.BUSINESS_FILE_USB_VIEW);
        // Two files and the folder "dir" are selected; "dir" holds t2.tpl.
        for (String name : new String[]{"t1.tpl", "e1.exp", "dir"}) select(usb.fileLv, name);
        app.click(usb.getRoot(), text(R.string.File_Copy));

        FragmentFileTemplateViewBinding local = openTab(t -> t.fileTemplateBtn, ViewConstants.BUSINESS_FILE_TEMPLATE_VIEW);
        app.click(local.getRoot(), text(R.string.File_Paste));
        File templates = new File(ConfigPath.getTemplateDir());
        assertTrue(waitFor(() -> names(local.fileLv).contains("t1.tpl"), 15000));
        // Only t1.tpl arrives: e1.exp is not a template, and "dir" is skipped even though a
        // template sits inside it.
        assertEquals(Arrays.asList("t1.tpl"), sorted(templates.list()));
        assertEquals("t1.tpl", read(new File(templates, "t1.tpl")));
    }

    @Test
    public void templateImportPicksATemplateOnTheStickAndNeverOverwrites() throws Exception {
        app.newStick("t1.tpl", "e1.exp");
        File templates = new File(ConfigPath.getTemplateDir());
        templates.mkdirs();
        Files.write(new File(templates, "t1.tpl").toPath(), "local".getBytes(StandardCharsets.UTF_8));
        app.insert();
        FragmentFileTemplateViewBinding page = openTab(t -> t.fileTemplateBtn, ViewConstants.BUSINESS_FILE_TEMPLATE_VIEW);
        app.click(page.getRoot(), text(R.string.ImportUsbFile));
        // The picker offers only stick templates, so e1.exp is not among the choices.
        assertEquals("templates only", Arrays.asList("t1.tpl"), app.pickOnStick("t1.tpl"));
        // Because t1.tpl already exists locally, the import is saved under the name "t1-", then
        // the localized copyName text, then "1.tpl".
        String copy = "t1-" + AppUtils.getString(R.string.copyName) + "1.tpl";
        assertTrue(waitFor(() -> names(page.fileLv).contains(copy), 15000));
        assertEquals(sorted(new String[]{"t1.tpl", copy}), names(page.fileLv));
        // The local file keeps its content "local", so the import did not overwrite it.
        assertEquals("local", read(new File(templates, "t1.tpl")));
        assertEquals("t1.tpl", read(new File(templates, copy)));
    }

    @Test
    public void standardCurvesAreDeletedOnlyInTheHiddenAdminMode() throws Exception {
        write(new File(ConfigPath.getCureDir()), "s.std");
        FragmentFileCureViewBinding page = openTab(t -> t.fileCureBtn, ViewConstants.BUSINESS_FILE_CURE_VIEW);
        // In normal mode the curve tab has no delete button.
        assertNull(UsbTestApp.find(page.getRoot(), text(R.string.File_Delete)));

        VmProvider.get(MainViewModel.class).openSetting();
        idle();
        FragmentSettingViewBinding settings = app.page(ViewConstants.BUSINESS_VIEW, ViewConstants.BUSINESS_SETTING_VIEW);
        settings.setAboutBtn.performClick();
        idle();
        FragmentAboutViewBinding about = app.page(ViewConstants.BUSINESS_VIEW, ViewConstants.BUSINESS_SETTING_VIEW,
                ViewConstants.BUSINESS_SETTING_ABOUT_VIEW);
        // Holding the software label for five seconds brings up the password prompt.
        hold(about.software, 5);
        app.answer("123456", ok());
        // A rejected password gives a PasswordError dialog, which is closed with Confirm before
        // trying again.
        assertTrue(app.dialogText().contains(I18nHelper.getMessage(R.string.PasswordError)));
        app.answer(text(R.string.Btn_Confirm));
        hold(about.software, 5);
        app.answer("<MAINTENANCE_PASSWORD>", ok());

        page = app.page(ViewConstants.BUSINESS_VIEW, ViewConstants.BUSINESS_FILE_VIEW, ViewConstants.BUSINESS_FILE_CURE_VIEW);
        // With the admin mode on, this tab has no import button but offers delete.
        assertNull(UsbTestApp.find(page.getRoot(), text(R.string.ImportUsbFile)));
        select(page.fileLv, "s.std");
        app.click(page.getRoot(), text(R.string.File_Delete));
        app.answer(ok());
        assertFalse(new File(ConfigPath.getCureDir(), "s.std").exists());
    }

    // ---- helpers ----

    private interface Tab {
        /**
         * Picks one tab's radio button from the manager binding, so openTab serves all four tabs.
         */
        RadioButton of(FragmentFileManagerViewBinding tabs);
    }

    private FragmentFileManagerViewBinding openFileManager() {
        VmProvider.get(MainViewModel.class).openFileManager();
        // Idling the main looper lets the pending navigation finish before the page binding is
        // looked up by its path of view constants.
        idle();
        return app.page(ViewConstants.BUSINESS_VIEW, ViewConstants.BUSINESS_FILE_VIEW);
    }

    private <T extends ViewDataBinding> T openTab(Tab tab, ViewConstants page) {
        // The manager is reopened on each call, so a tab can be reached from whatever screen is
        // showing.
        tab.of(openFileManager()).performClick();
        idle();
        return app.page(ViewConstants.BUSINESS_VIEW, ViewConstants.BUSINESS_FILE_VIEW, page);
    }

    private String text(int id) {
        // Buttons are found by their localized label, so these lookups follow the activity's
        // locale.
        return app.activity.getString(id);
    }

    private String ok() {
        return text(android.R.string.ok);
    }

    private static void write(File dir, String name) throws Exception {
        dir.mkdirs();
        // Each file's content is its own name, which read later uses to tell copies apart.
        Files.write(new File(dir, name).toPath(), name.getBytes(StandardCharsets.UTF_8));
    }

    private static String read(File file) throws Exception {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    private static List<String> sorted(String[] names) {
        // list.sort(null) sorts in natural String order, the same order that names uses, so the
        // two lists compare directly.
        List<String> list = new ArrayList<>(Arrays.asList(names));
        list.sort(null);
        return list;
    }

    private static List<String> names(ListView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Names come from the adapter's items, not from rendered rows, and every item is cast
            // to FileModel.
            names.add(((FileModel) list.getAdapter().getItem(i)).getName());
        }
        // Sorting makes the assertions independent of the order the adapter uses.
        names.sort(null);
        return names;
    }

    private static View row(ListView list, String name) {
        return UsbTestApp.row(list, item -> name.equals(((FileModel) item).getName()));
    }

    private static void select(ListView list, String name) {
        // Selection goes through tick, since performClick on a row opens a folder, as the first
        // test shows.
        UsbTestApp.tick(row(list, name));
    }

    private static View crumb(RecyclerView bread, int index) {
        // A RecyclerView makes its child views only during layout, so it is measured and laid out
        // at exactly 1280 by 48 first; the index counts only crumbs that fit in that width.
        bread.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(48, View.MeasureSpec.EXACTLY));
        bread.layout(0, 0, 1280, 48);
        return bread.getChildAt(index);
    }

    /**
     * Holds a finger on the view for the given seconds.
     */
    private static void hold(View view, int seconds) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        // Advancing the main looper's clock by the given seconds lets long-press timers fire while
        // the finger is down.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
        // The clock has moved, so the time is read again to give the up event a later timestamp
        // than the down event.
        now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 5, 5, 0));
        idle();
    }
}
