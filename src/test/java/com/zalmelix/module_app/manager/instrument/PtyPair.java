package com.zalmelix.module_app.manager.instrument;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zalmelix.module_app.MainActivity;
import com.zalmelix.module_app.manager.log.OperatorLogManager;
import com.zalmelix.module_app.manager.usb.UsbManager;
import com.zalmelix.module_app.manager.user.UserAccessorManager;
import com.zalmelix.module_app.utils.drop.DropUtils;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

/**
 * Test helper for the serial-link tests: a pseudo-terminal pair made by socat (appEnd for the app,
 * farEnd for a stand-in), the app started as LoadingActivity starts it, and a bounded wait that
 * keeps the main looper running.
 */
class PtyPair {
    final String appEnd;
    final String farEnd;
    private final File dir;
    private final Process socat;

    PtyPair() throws IOException, InterruptedException {
        dir = Files.createTempDirectory("pty").toFile();
        appEnd = new File(dir, "app").getPath();
        farEnd = new File(dir, "far").getPath();
        socat = new ProcessBuilder("socat", "pty,raw,echo=0,link=" + appEnd, "pty,raw,echo=0,link=" + farEnd)
                .redirectErrorStream(true).start();
        waitFor(() -> new File(appEnd).exists() && new File(farEnd).exists(), 15000);
    }

    void close() throws InterruptedException {
        socat.destroy();
        socat.waitFor();
        for (File file : dir.listFiles()) file.delete();
        dir.delete();
    }

    /**
     * LoadingActivity's start-up calls, then MainActivity (on the login page). The singletons that
     * keep the previous test's activity or subscribers (the event bus, the USB manager) start anew.
     */
    static ActivityController<MainActivity> startApp() throws Exception {
        resetStatic(EventBus.class, "defaultInstance");
        resetStatic(UsbManager.class, "_instance");
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        ARouter.init(app);
        DropUtils.init();
        UserAccessorManager.getInstance().init();
        OperatorLogManager.getInstance().init();
        InstrumentManager.Instance().init();
        InstrumentManager.Instance().autoConnect();
        InstrumentManager.Instance().autoPcConnect();
        ActivityController<MainActivity> activity = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        return activity;
    }

    /**
     * Ends the app's use of the links (closed, so the next test's autoConnect opens its own pair).
     */
    static void closeLinks() {
        Instrument device = InstrumentManager.Instance().getMDeviceIns();
        device.setConnected(false);
        device.setInfoRead(false);
        if (device.getConnection() != null) device.getConnection().close();
        if (InstrumentManager.Instance().getPcIns().getConnection() != null) {
            InstrumentManager.Instance().getPcIns().getConnection().close();
        }
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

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

    private static void resetStatic(Class<?> type, String name) throws ReflectiveOperationException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, null);
    }
}
