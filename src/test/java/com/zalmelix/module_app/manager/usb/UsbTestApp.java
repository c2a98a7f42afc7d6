package com.zalmelix.module_app.manager.usb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.zalmelix.module_app.MainActivity;
import com.zalmelix.module_app.enums.ViewConstants;
import com.zalmelix.module_app.manager.log.OperatorLogManager;
import com.zalmelix.module_app.manager.user.UserAccessorManager;
import com.zalmelix.module_app.utils.drop.DropUtils;
import com.zalmelix.module_app.viewModel.VmProvider;
import com.zalmelix.module_app.viewModel.custom.TreeNode;
import com.zalmelix.module_app.viewModel.dialog.FileDialogUsbViewModel;
import com.zalmelix.module_app.viewModel.login.LoginViewModel;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import stubs.usb.ShadowStandInUsbConnection;
import stubs.usb.StandInUsbStick;

/**
 * The app as the file and USB tests drive it: MainActivity after LoadingActivity's start-up calls,
 * a stand-in stick (a FAT32 image, filled and read with mtools while it is out of the app), and
 * the dialogs answered through their own buttons.
 */
class UsbTestApp {
    ActivityController<MainActivity> controller;
    MainActivity activity;
    final File image = new File("target/usb-stick.img");

    /**
     * LoadingActivity's start-up calls, then MainActivity, logged in as the administrator. The USB
     * manager starts anew, so it registers with this activity.
     */
    UsbTestApp start() throws Exception {
        Field instance = UsbManager.class.getDeclaredField("_instance");
        instance.setAccessible(true);
        instance.set(null, null);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        DropUtils.init();
        UserAccessorManager.getInstance().init();
        OperatorLogManager.getInstance().init();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        idle();
        return this;
    }

    void login() {
        LoginViewModel login = VmProvider.get(LoginViewModel.class);
        login.getLiveModel().setUserName("admin");
        login.getLiveModel().setPassWord("123456");
        login.login();
        idle();
    }

    void stop() {
        if (UsbManager.getInstance().getUsbDevice() != null) {
            ShadowStandInUsbConnection.detach(activity, StandInUsbStick.device());
            idle();
        }
        StandInUsbStick.eject();
        image.delete();
        if (UserAccessorManager.getInstance().IsLogin()) {
            UserAccessorManager.getInstance().logout();
        }
        if (!activity.isDestroyed()) {
            controller.pause().stop().destroy();
        }
    }

    // ---- the stick ----

    /**
     * A new stick image holding the given files (a path's folders are made; each file holds its
     * own path as text).
     */
    void newStick(String... paths) throws Exception {
        StandInUsbStick.format(image, 33 * 1024);
        List<String> folders = new ArrayList<>();
        for (String path : paths) {
            String folder = path.contains("/") ? path.substring(0, path.lastIndexOf('/')) : "";
            if (!folder.isEmpty() && !folders.contains(folder)) {
                run("mmd", "-i", image.getPath(), "::/" + folder);
                folders.add(folder);
            }
            putOnStick(path, path);
        }
    }

    /**
     * Writes a file onto the stick while it is out of the app.
     */
    void putOnStick(String path, String text) throws Exception {
        File file = new File("target/usb-file.tmp");
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        run("mcopy", "-o", "-i", image.getPath(), file.getPath(), "::/" + path);
        file.delete();
    }

    void insert() {
        ShadowStandInUsbConnection.attach(activity, StandInUsbStick.insert(image));
        idle();
    }

    void remove() {
        ShadowStandInUsbConnection.detach(activity, StandInUsbStick.device());
        idle();
        StandInUsbStick.eject();
    }

    /**
     * The names on the stick in the folder (mdir -b lists full paths, one a line).
     */
    List<String> stickFiles(String folder) throws Exception {
        List<String> names = new ArrayList<>();
        for (String line : run("mdir", "-b", "-i", image.getPath(), "::/" + folder).split("\n")) {
            String path = line.trim().replaceAll("/$", "");
            if (!path.isEmpty()) names.add(path.substring(path.lastIndexOf('/') + 1));
        }
        names.sort(null);
        return names;
    }

    byte[] stickBytes(String path) throws Exception {
        File file = new File("target/usb-file.tmp");
        run("mcopy", "-o", "-i", image.getPath(), "::/" + path, file.getPath());
        byte[] bytes = Files.readAllBytes(file.toPath());
        file.delete();
        return bytes;
    }

    String stickText(String path) throws Exception {
        return new String(stickBytes(path), StandardCharsets.UTF_8);
    }

    static String run(String... command) throws Exception {
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertTrue(String.join(" ", command), process.waitFor(60, TimeUnit.SECONDS));
        assertEquals(output, 0, process.exitValue());
        return output;
    }

    // ---- pages and dialogs ----

    /**
     * The binding of a page; the path goes from the activity's page down to the inner page.
     */
    @SuppressWarnings("unchecked")
    <T extends ViewDataBinding> T page(ViewConstants... path) {
        FragmentManager fm = activity.getSupportFragmentManager();
        Fragment page = null;
        for (ViewConstants view : path) {
            page = fm.findFragmentByTag(view.name());
            assertNotNull(view.name(), page);
            fm = page.getChildFragmentManager();
        }
        return (T) DataBindingUtil.getBinding(page.requireView());
    }

    /**
     * The top showing dialog fragment, or null.
     */
    DialogFragment dialog() {
        idle();
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            if (fragments.get(i) instanceof DialogFragment) {
                Dialog dialog = ((DialogFragment) fragments.get(i)).getDialog();
                if (dialog != null && dialog.isShowing()) return (DialogFragment) fragments.get(i);
            }
        }
        return null;
    }

    View dialogView() {
        DialogFragment dialog = dialog();
        assertNotNull("a dialog is shown", dialog);
        return dialog.requireDialog().getWindow().getDecorView();
    }

    /**
     * All texts of the top dialog, joined by new lines.
     */
    String dialogText() {
        StringBuilder texts = new StringBuilder();
        collect(dialogView(), texts);
        return texts.toString();
    }

    /**
     * Types the text into the top dialog's input and presses its button.
     */
    void answer(String input, String button) {
        View dialog = dialogView();
        if (input != null) ((EditText) first(dialog, EditText.class)).setText(input);
        click(dialog, button);
    }

    void answer(String button) {
        answer(null, button);
    }

    /**
     * The USB file dialog: waits for its tree, picks the node of that name (null keeps the
     * dialog's own choice, the root) and confirms. Returns the names the tree offered.
     */
    List<String> pickOnStick(String name) throws Exception {
        DialogFragment dialog = dialog();
        assertNotNull("USB file dialog", dialog);
        assertEquals("fileDlg", dialog.getTag());
        FileDialogUsbViewModel files = new ViewModelProvider(dialog).get(FileDialogUsbViewModel.class);
        View view = dialog.requireDialog().getWindow().getDecorView();
        ListView list = (ListView) first(view, ListView.class);
        assertTrue("tree read", waitFor(() -> list.getAdapter() != null, 10000));
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            TreeNode node = (TreeNode) list.getAdapter().getItem(i);
            names.add(node.getName());
            if (node.getName().equals(name)) {
                list.getAdapter().getView(i, null, list).performClick();
                assertEquals(node, files.getLiveModel().getSelectedItem());
            }
        }
        assertTrue(name + " in " + names, name == null || names.contains(name));
        click(view, activity.getString(android.R.string.ok));
        names.sort(null);
        return names;
    }

    /**
     * Taps the visible view showing the text (the index-th of them), or the clickable layout
     * around it.
     */
    void click(View root, String text, int index) {
        List<View> views = new ArrayList<>();
        find(root, text, views);
        assertTrue(text, views.size() > index);
        View view = views.get(index);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle();
    }

    void click(View root, String text) {
        click(root, text, 0);
    }

    static View find(View root, String text) {
        List<View> views = new ArrayList<>();
        find(root, text, views);
        return views.isEmpty() ? null : views.get(0);
    }

    private static void find(View view, String text, List<View> found) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) found.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                find(((ViewGroup) view).getChildAt(i), text, found);
            }
        }
    }

    /**
     * The first row whose item passes the test, as the list's adapter builds and binds it (its
     * clicks go to the page).
     */
    static View row(ListView list, Predicate<Object> item) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (item.test(list.getAdapter().getItem(i))) {
                View row = list.getAdapter().getView(i, null, list);
                DataBindingUtil.getBinding(row).executePendingBindings();
                return row;
            }
        }
        throw new AssertionError("no such row");
    }

    /**
     * Ticks the box that starts the row.
     */
    static void tick(View row) {
        ((ViewGroup) row).getChildAt(0).performClick();
    }

    static View first(View view, Class<? extends View> type) {
        if (type.isInstance(view)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = first(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void collect(View view, StringBuilder texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) texts.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the main looper until the condition holds (background tasks post their results there).
     */
    static boolean waitFor(BooleanSupplier condition, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) return false;
            idle();
            Thread.sleep(20);
        }
        idle();
        return true;
    }
}
