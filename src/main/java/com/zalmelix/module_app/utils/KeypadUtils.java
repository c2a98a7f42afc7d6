package com.zalmelix.module_app.utils;

import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.zalmelix.module_app.custom.CustomKeypadDialog;
import com.zalmelix.module_app.viewModel.keypad.KeypadViewModel;

import java.lang.ref.WeakReference;

/**
 * Shows the on-screen keypad for an input field. Same activity registration rule as MsgBoxUtils:
 * init() must run before showKeypad.
 */
public class KeypadUtils {
    private volatile static WeakReference<AppCompatActivity> _context; // 利用弱引用防止內存泄露

    public static void init(AppCompatActivity context) {
        if (_context == null) {
            synchronized (KeypadUtils.class) {
                if (_context == null) {
                    _context = new WeakReference<>(context);
                }
            }
        } else if (_context.get() == null || _context.get().isDestroyed()) {
            _context = new WeakReference<>(context);
        }
    }

    // 防止被實例化
    private KeypadUtils() {
    }

    /**
     * Opens the keypad just below editText, starting from value. keypadType 0 is a number, 1 a
     * time "mm:ss". onConfirm gets the model whose getInputValue() is the typed text; the caller
     * writes it into the field. onCancel may be null.
     */
    public static void showKeypad(EditText editText, String value, int keypadType, KeypadViewModel.OnCancel onCancel, KeypadViewModel.OnConfirm onConfirm) {
        AppCompatActivity context = _context == null ? null : _context.get();
        if (context == null || context.isDestroyed()) {
            return;
        }
        int[] location = new int[2];
        int x = 0, y = 0;
        if (editText != null) {
            editText.getLocationOnScreen(location);
            x = location[0];
            y = location[1] + editText.getHeight();
        }
        new CustomKeypadDialog(value, keypadType, x, y, onCancel, onConfirm).show(context.getSupportFragmentManager());
    }
}
