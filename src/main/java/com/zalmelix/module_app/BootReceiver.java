/*
 * Treats the boot-completed broadcast and the custom test action alike by starting
 * BootForegroundService, and ignores every other action.
 */
package com.zalmelix.module_app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class BootReceiver extends BroadcastReceiver {
    public static final String ACTION_TEST_BOOT = "com.bigfish.bf16.TEST_BOOT";

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.i("Boot", "系统已启动! action = " + intent.getAction());
        if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())
                || ACTION_TEST_BOOT.equals(intent.getAction())) {

            // A receiver cannot start a plain background service on Android 8 and later, hence the
            // foreground variant, which the service answers with startForeground.
            context.startForegroundService(new Intent(context, BootForegroundService.class));
        }
    }
}
