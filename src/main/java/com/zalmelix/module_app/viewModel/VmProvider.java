/*
 * Keeps a weak reference to an activity and uses it as the owner for ViewModelProvider, so any
 * code can fetch activity-scoped view models without holding the activity. get returns null until
 * init registers an activity, and again once that activity is destroyed or collected.
 */
package com.zalmelix.module_app.viewModel;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.zalmelix.module_app.navigator.NavigatorController;

import java.lang.ref.WeakReference;

public class VmProvider {
    private static volatile WeakReference<AppCompatActivity> _context;

    public static <T extends ViewModel> T get(Class<T> modelClass) {
        if (_context == null) {
            return null;
        }

        AppCompatActivity context = _context.get();
        if (context == null || context.isDestroyed()) {
            return null;
        }

        // View models live in the activity's store, so repeated calls for one activity return the
        // same instance.
        return new ViewModelProvider(context).get(modelClass);
    }

    private VmProvider(AppCompatActivity context) {
        _context = new WeakReference<>(context);
    }

    /**
     * The reference is replaced only when none exists or the held activity is gone or destroyed,
     * so a second live activity does not take over.
     */
    public static void init(AppCompatActivity context) {
        if (_context == null) {
            synchronized (NavigatorController.class) {
                if (_context == null) {
                    _context = new WeakReference<>(context);
                }
            }
        } else {
            AppCompatActivity current = _context.get();
            if (current == null || current.isDestroyed()) {
                _context = new WeakReference<>(context);
            }
        }
    }
}
