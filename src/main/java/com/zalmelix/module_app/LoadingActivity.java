/*
 * Gates start-up on the storage permissions and the draw-over-other-apps permission, checking both
 * again on every onResume. A refused grant or a missing overlay permission ends the process. Once
 * everything is held, a worker thread initialises the managers and then messages mHandler. The
 * handler, running on the main thread, opens MainActivity and closes this screen.
 */
package com.zalmelix.module_app;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zalmelix.module_app.config.ConfigHelper;
import com.zalmelix.module_app.manager.instrument.InstrumentManager;
import com.zalmelix.module_app.manager.log.OperatorLogManager;
import com.zalmelix.module_app.manager.user.UserAccessorManager;
import com.zalmelix.module_app.utils.I18nHelper;
import com.zalmelix.module_app.utils.drop.DropUtils;
import com.zalmelix.module_common.utils.AppUtils;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

public class LoadingActivity extends AppCompatActivity {
    private static final String TAG = "LoadingActivity";

    private static final String[] NECESSARY_PERMISSIONS = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,  // 写入
            Manifest.permission.READ_EXTERNAL_STORAGE    // 读取
    };
    private static final int PERMISSIONS_REQUEST_CODE = 1;

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the activity, the
     * main thread. The worker's message therefore lands there, and startActivity runs on the UI
     * thread.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // Skips the hand-off if the activity is already closing, so MainActivity is not opened
            // from a screen on its way out.
            if (!isFinishing()) {
                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(intent);
                finish();
            }
        }
    };

    /**
     * Set once a request has been made, so the onResume that follows the system permission dialog
     * does not ask again.
     */
    private boolean permissionsRequested = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // When the app already has a task, a launcher tap can place this activity on top of it.
        // Finishing here returns to the existing screens instead of running start-up again.
        if (!isTaskRoot())
        {
            Intent iBefore = getIntent();
            if (iBefore != null)
            {
                String action = iBefore.getAction();
                if (iBefore.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(action))
                {
                    finish();
                    return;
                }
            }
        }
        setContentView(R.layout.activity_loading);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSIONS_REQUEST_CODE) {
            // A single denied entry is enough. Dismissing the dialog by any means exits the
            // process with status 1.
            boolean hasPermissionDenied = Arrays.stream(grantResults).anyMatch(
                    grantResult -> grantResult == PackageManager.PERMISSION_DENIED);
            if (hasPermissionDenied) {
                new AlertDialog.Builder(this)
                        .setTitle(I18nHelper.getMessage(R.string.errorTitle))
                        .setMessage(I18nHelper.getMessage(R.string.PermissionDenied))
                        .setPositiveButton(I18nHelper.getMessage(R.string.Btn_Confirm), null)
                        .setOnDismissListener(dialog -> {
                            Log.e(TAG, "未获得全部必要权限！");
                            System.exit(1);
                        }).show();
            }
        }
        Log.d(TAG, "onRequestPermissionsResult " + requestCode);
    }

    private List<String> requirePermissions() {
        // Keeps only permissions not yet granted, so an empty list means every necessary
        // permission is held.
        List<String> unpermittedList = Arrays.stream(NECESSARY_PERMISSIONS)
                .filter(permission -> !permission.isEmpty() && ContextCompat.checkSelfPermission(
                        LoadingActivity.this, permission) != PackageManager.PERMISSION_GRANTED)
                .collect(Collectors.toList());
        return unpermittedList;
    }

    @Override
    protected void onResume() {
        super.onResume();
        List<String> unpermittedList = requirePermissions();

        if (!unpermittedList.isEmpty()) {
            if (!permissionsRequested) {
                Log.i(TAG, "未获得这些权限的授权: " + unpermittedList);
                requestPermissions(unpermittedList.toArray(new String[0]), PERMISSIONS_REQUEST_CODE);
                // 申请权限
            }
            // Set even when no request was sent, so after the first request this path only waits
            // for the result callback.
            permissionsRequested = true;
        } else if (!Settings.canDrawOverlays(this)) {
            Intent permission = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()));
            startActivity(permission);
            Log.e(TAG, "未获得 SYSTEM_ALERT_WINDOW 权限！");
            System.exit(1);
        } else {
            // The message to mHandler goes out after the auto-connect calls but before
            // ConfigHelper.initUUID. MainActivity can therefore start while that call is still
            // running.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    ARouter.init((Application) AppUtils.getContext());
                    DropUtils.init();
                    UserAccessorManager.getInstance().init();
                    OperatorLogManager.getInstance().init();
                    InstrumentManager.Instance().init();
                    InstrumentManager.Instance().autoConnect();
                    InstrumentManager.Instance().autoPcConnect();
                    mHandler.sendEmptyMessage(0);
                    ConfigHelper.initUUID();
                }
            }).start();
        }
    }
}
