/*
 * Robolectric check of the boot chain. A BootReceiver test-boot action starts
 * BootForegroundService, whose start command posts a foreground notification on channel
 * "boot.channel" and starts LoadingActivity, while an unrelated broadcast starts no service.
 */
package com.zalmelix.module_app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BootTest {
    @Test
    public void bootBroadcastStartsTheServiceThatOpensTheLoadingScreen() {
        Application app = RuntimeEnvironment.getApplication();
        new BootReceiver().onReceive(app, new Intent(BootReceiver.ACTION_TEST_BOOT));
        // getNextStartedService removes the recorded start, so the null check at the end only sees
        // what the second broadcast started.
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(BootForegroundService.class.getName(), service.getComponent().getClassName());

        BootForegroundService boot = Robolectric.buildService(BootForegroundService.class, service).create().get();
        // onStartCommand is called by hand, because create() on the service controller runs
        // onCreate only.
        boot.onStartCommand(service, 0, 1);
        assertNotNull(shadowOf(boot).getLastForegroundNotification());
        assertNotNull(app.getSystemService(NotificationManager.class).getNotificationChannel("boot.channel"));
        assertEquals(LoadingActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // Any other action is ignored.
        new BootReceiver().onReceive(app, new Intent(Intent.ACTION_SCREEN_ON));
        // ACTION_SCREEN_ON must leave no started service behind.
        assertNull(shadowOf(app).getNextStartedService());
    }
}
