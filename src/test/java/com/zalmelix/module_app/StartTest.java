/*
 * Checks the launch path under Robolectric. It grants the storage permissions and the overlay
 * right the launcher needs, builds LoadingActivity, and polls the main looper until that activity
 * has started another one. The started intent must name MainActivity. MainActivity is then built
 * from that same intent, and once the looper drains the navigator must be on the login page.
 */
package com.zalmelix.module_app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.zalmelix.module_app.enums.ViewConstants;
import com.zalmelix.module_app.navigator.NavigatorController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void launcherStartsTheMainActivityOnTheLoginPage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        ShadowSettings.setCanDrawOverlays(true);

        LoadingActivity loading = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        Intent next = null;
        // Polls at most 400 times, 50 ms apart, so about 20 s of real time. Each pass idles the
        // looper so that whatever LoadingActivity's start-up work has posted can run and start the
        // next activity.
        for (int i = 0; i < 400 && next == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(loading).getNextStartedActivity();
        }
        assertNotNull("LoadingActivity did not start MainActivity", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        Robolectric.buildActivity(MainActivity.class, next).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ViewConstants.LOGIN_VIEW, NavigatorController.getInstance().getCurrentView());
    }
}
