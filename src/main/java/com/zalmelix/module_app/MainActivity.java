/*
 * Hosts the app's single activity: on creation it sets up the view-model provider, navigates to
 * the login view, initialises the UI helpers and managers, and loads the configured dyes. It wraps
 * its base context with the stored language, keeps the app running in the background when Back is
 * pressed, and checks each touch to dismiss the keyboard and reset the user monitor.
 */
package com.zalmelix.module_app;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.zalmelix.module_app.config.ConfigFile;
import com.zalmelix.module_app.enums.ViewConstants;
import com.zalmelix.module_app.locale.MultiLanguage;
import com.zalmelix.module_app.manager.file.FileManager;
import com.zalmelix.module_app.manager.usb.UsbManager;
import com.zalmelix.module_app.manager.user.UserAccessorManager;
import com.zalmelix.module_app.navigator.NavigatorController;
import com.zalmelix.module_app.utils.DyeHelper;
import com.zalmelix.module_app.utils.FileDialogHelper;
import com.zalmelix.module_app.utils.KeypadUtils;
import com.zalmelix.module_app.utils.MsgBoxUtils;
import com.zalmelix.module_app.utils.WaitingBoxUtils;
import com.zalmelix.module_app.utils.WindowUtils;
import com.zalmelix.module_app.viewModel.VmProvider;
import com.zalmelix.module_app.viewModel.experiment.common.DyeCollection;
import com.zalmelix.module_common.config.ConfigPath;
import com.zalmelix.module_common.utils.AppUtils;

public class MainActivity extends AppCompatActivity {
    private static final String TAG = "MainActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);

        // The view-model provider is initialised before navigating, so views reached through the
        // navigator can get their view models from it.
        VmProvider.init(this);
        NavigatorController.init(this).Navigate(ViewConstants.LOGIN_VIEW);

        {
            MsgBoxUtils.init(this);
            KeypadUtils.init(this);
            WindowUtils.init(this);
            WaitingBoxUtils.init(this);
            FileDialogHelper.init(this);

            UsbManager.init(this);
            FileManager.init(this);
            ConfigPath.init();

            LoadDye();
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        }
    }

    /**
     * Applies the saved dye collection to DyeHelper; when no setting is stored it returns early
     * and leaves DyeHelper unchanged. Afterwards known dyes on channels above 5 are dropped, so a
     * dye on channel 6 is removed while one on channel 5 stays.
     */
    public void LoadDye() {
        DyeCollection dyeSetting = ConfigFile.getDyeSetting();
        if (dyeSetting == null) {
            return;
        }
        DyeHelper.setUsedDyes(dyeSetting.getDyes());
        DyeHelper.getKnownDyes().removeIf(dye -> dye.getChannel() > 5);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The language-wrapped context is stored in AppUtils and passed to super, so resources
        // loaded by this activity follow the stored language.
        Context context = MultiLanguage.setApplicationLanguage(newBase);
        AppUtils.setLContext(context);
        super.attachBaseContext(context);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed and sends the task to the background instead of finishing the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            moveTaskToBack(false);
            return true;
        }
        return super.onKeyDown(keyCode,event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Only the initial press is checked; its raw screen coordinates are compared with the
        // focused field's global visible rectangle, and a press outside it clears focus and hides
        // the soft keyboard.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {

            Log.d(TAG, "touch event");
            View v = getCurrentFocus();
            if (v instanceof EditText) {
                Rect rect = new Rect();
                v.getGlobalVisibleRect(rect);
                if (!rect.contains((int) event.getRawX(), (int) event.getRawY())) {
                    v.clearFocus();
                    InputMethodManager inputMethodManager =(InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(),0);
                }
            }
        }
        // Runs for every touch action, not only presses, before normal dispatch continues.
        UserAccessorManager.getInstance().resetMonitor();
        return super.dispatchTouchEvent(event);
    }
}
