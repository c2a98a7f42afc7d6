package com.zalmelix.module_app.utils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.zalmelix.module_app.accessor.table.AppUserTable;
import com.zalmelix.module_app.viewModel.experiment.experimentAnalysis.AnalysisSettingModel;
import com.zalmelix.module_app.viewModel.experiment.experimentAnalysis.CurveSettingViewModel;
import com.zalmelix.module_app.viewModel.experiment.experimentAnalysis.NegativeCtSettingModel;
import com.zalmelix.module_app.viewModel.experiment.experimentAnalysis.NegativeMeltEditModel;
import com.zalmelix.module_app.viewModel.experiment.program.SeniorSettingModel;
import com.zalmelix.module_app.viewModel.experiment.report.PreviewPrintModel;
import com.zalmelix.module_app.viewModel.experiment.report.PreviewPrintViewModel;
import com.zalmelix.module_app.viewModel.experiment.report.ReportPrintSettingModel;
import com.zalmelix.module_app.viewModel.experiment.sample.SampleRangeAddModel;
import com.zalmelix.module_app.viewModel.experiment.sample.SampleRangeAddViewModel;
import com.zalmelix.module_app.viewModel.setting.backup.BackupModel;
import com.zalmelix.module_app.viewModel.setting.backup.RecoveryViewModel;
import com.zalmelix.module_app.viewModel.setting.user.UserAddViewModel;
import com.zalmelix.module_app.viewModel.setting.user.UserEditModel;
import com.zalmelix.module_app.viewModel.setting.user.UserEditViewModel;
import com.zalmelix.module_app.window.PreviewPrintWindow;
import com.zalmelix.module_app.window.analysis.AnalysisSettingWindow;
import com.zalmelix.module_app.window.analysis.CurveSettingWindow;
import com.zalmelix.module_app.window.analysis.NegativeMeltEditWindow;
import com.zalmelix.module_app.window.analysis.NegativeSettingWindow;
import com.zalmelix.module_app.window.program.SeniorSettingWindow;
import com.zalmelix.module_app.window.report.ReportPrintSettingWindow;
import com.zalmelix.module_app.window.sample.SampleRangeAddWindow;
import com.zalmelix.module_app.window.screen.ScreenSaverWindow;
import com.zalmelix.module_app.window.setting.RecoveryWindow;
import com.zalmelix.module_app.window.setting.UserAddWindow;
import com.zalmelix.module_app.window.setting.UserEditWindow;

import java.lang.ref.WeakReference;

/**
 * Static helpers that open the windows (DialogFragments of the window package) on the activity
 * registered through init(). Same registration rule as MsgBoxUtils. Each callback hears only the
 * button that completes the window (confirm or save); every button closes it.
 */
public class WindowUtils {

    // 利用弱引用防止內存泄露
    private volatile static WeakReference<AppCompatActivity> _context;

    public static void init(AppCompatActivity context) {
        if (_context == null) {
            synchronized (WindowUtils.class) {
                if (_context == null) {
                    _context = new WeakReference<>(context);
                }
            }
        } else if (_context.get() == null || _context.get().isDestroyed()) {
            _context = new WeakReference<>(context);
        }
    }

    // 防止被實例化
    private WindowUtils() {
    }

    /**
     * The registered activity's fragment manager, or null when there is no live activity or it has
     * saved its state (a window cannot be shown then).
     */
    private static FragmentManager getFragmentManager() {
        AppCompatActivity context = _context == null ? null : _context.get();
        if (context == null || context.isDestroyed()) {
            return null;
        }
        FragmentManager fragmentManager = context.getSupportFragmentManager();
        return fragmentManager.isStateSaved() ? null : fragmentManager;
    }

    public static void showUserAddWindow(UserAddViewModel.OnClickButton<AppUserTable> onClickButton) {
        FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager != null) {
            new UserAddWindow(onClickButton).show(fragmentManager);
        }
    }

    /**
     * Changes the password of userId, whose current password is password. The callback gets the
     * model holding the new password.
     */
    public static void showUserEditWindow(int userId, String password, UserEditViewModel.OnClickButton<UserEditModel> onClickButton) {
        FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager != null) {
            new UserEditWindow(userId, password, onClickButton).show(fragmentManager);
        }
    }

    /**
     * The analysis settings of the open experiment, prepared by the caller (AnalysisHelper).
     * clickType 1 means confirmed, with the edits written back.
     */
    public static void showAnalysisSettingWindow(AnalysisSettingWindow.OnClickButton<AnalysisSettingModel> onClickButton) {
        FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager != null) {
            new AnalysisSettingWindow(onClickButton).show(fragmentManager);
        }
    }

    /**
     * The curve display settings; the callback writes the confirmed model into the document's
     * CurveSettingConfig.
     */
    public static void showCurveSettingWindow(CurveSettingViewModel.OnClickButton onClickButton) {
        FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager != null) {
            new CurveSettingWindow(onClickButton).show(fragmentManager);
        }
    }

    /**
     * The negative judgement of the open experiment; its default setting must exist.
     */
    public static void showNegativeSettingWindow(NegativeSettingWindow.OnClickButton<NegativeCtSettingModel> onClickButton) {
        FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager != null) {
            new NegativeSettingWindow(onClickButton).show(fragmentManager);
        }
    }

    /**
     * Opened from the negative judgement window to edit the melt ranges held by model.
     */
    public static void showNegativeMeltEditWindow(NegativeMeltEditModel model, NegativeMeltEditWindow.OnClickButton<NegativeMeltEditModel> onClickButton) {
        FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager != null) {
            new NegativeMeltEditWindow(model, onClickButton).show(fragmentManager);
        }
    }

    /**
     * reportType is the report page's type (ReportTypeInDef).
     */
    public static void showReportPrintWindow(ReportPrintSettingWindow.OnClickButton<ReportPrintSettingModel> onClickButton, int reportType) {
        FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager != null) {
            new ReportPrintSettingWindow(onClickButton, reportType).show(fragmentManager);
        }
    }

    /**
     * printType 1 exports to USB, 2 prints; see PreviewPrintWindow.
     */
    public static void showPreviewPrintWindow(PreviewPrintViewModel.OnClickButton<PreviewPrintModel> onClickButton, int reportType, int printType) {
        FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager != null) {
            new PreviewPrintWindow(onClickButton, reportType, printType).show(fragmentManager);
        }
    }

    /**
     * The advanced settings of one program step; model is filled by the caller and handed back on
     * confirm.
     */
    public static void showSeniorWindow(SeniorSettingModel model, SeniorSettingWindow.OnClickButton<SeniorSettingModel> onClickButton) {
        FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager != null) {
            new SeniorSettingWindow(model, onClickButton).show(fragmentManager);
        }
    }

    public static void showSampleRangeAddWindow(SampleRangeAddViewModel.OnClickButton<SampleRangeAddModel> onClickButton) {
        FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager != null) {
            new SampleRangeAddWindow(onClickButton).show(fragmentManager);
        }
    }

    public static void showRecoveryWindow(RecoveryViewModel.OnClickButton<BackupModel> onClickButton) {
        FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager != null) {
            new RecoveryWindow(onClickButton).show(fragmentManager);
        }
    }

    /**
     * The idle lock. It is opened once: while a lock window is up, another timeout adds none. The
     * timer can fire while the app is in the background, so the lock is added even after the
     * activity saved its state; it shows when the activity comes back.
     */
    public static void showScreenSaverWindow() {
        AppCompatActivity context = _context == null ? null : _context.get();
        if (context == null || context.isDestroyed()) {
            return;
        }
        FragmentManager fragmentManager = context.getSupportFragmentManager();
        String tag = ScreenSaverWindow.class.getSimpleName();
        if (fragmentManager.findFragmentByTag(tag) == null) {
            fragmentManager.beginTransaction().add(new ScreenSaverWindow(), tag).commitAllowingStateLoss();
        }
    }
}
