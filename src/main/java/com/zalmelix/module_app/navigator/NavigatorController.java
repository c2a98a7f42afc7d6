/*
 * Keeps one controller per Activity, replaced by init, which holds two maps: the fragment created
 * for each view, and the view last shown in each container id, which getCurrentView and
 * getCurrentInnerView read back. Navigate and NavigateInner both go through show. It looks up the
 * page class in PAGES, picks the fragment manager and container from the view's id and viewId, and
 * hides the container's previous page while adding or showing the new one. A host page must be
 * created and attached before anything is placed in it. After each request that gets past show's
 * checks, MainViewModel gets the view's viewId and a back-home flag.
 */
package com.zalmelix.module_app.navigator;

import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zalmelix.module_app.LoginView;
import com.zalmelix.module_app.MainView;
import com.zalmelix.module_app.R;
import com.zalmelix.module_app.enums.ViewConstants;
import com.zalmelix.module_app.view.experiment.ExperimentAnalysisView;
import com.zalmelix.module_app.view.experiment.ExperimentOperationView;
import com.zalmelix.module_app.view.experiment.ExperimentView;
import com.zalmelix.module_app.view.experiment.ProgramView;
import com.zalmelix.module_app.view.experiment.ProjectView;
import com.zalmelix.module_app.view.experiment.ReportView;
import com.zalmelix.module_app.view.experiment.SampleView;
import com.zalmelix.module_app.view.file.FileCureView;
import com.zalmelix.module_app.view.file.FileExperimentView;
import com.zalmelix.module_app.view.file.FileManagerView;
import com.zalmelix.module_app.view.file.FileTemplateView;
import com.zalmelix.module_app.view.file.FileUsbView;
import com.zalmelix.module_app.view.home.HomeDetailView;
import com.zalmelix.module_app.view.home.HomeTilingView;
import com.zalmelix.module_app.view.home.HomeView;
import com.zalmelix.module_app.view.setting.AboutView;
import com.zalmelix.module_app.view.setting.AdjustParamsView;
import com.zalmelix.module_app.view.setting.BackupView;
import com.zalmelix.module_app.view.setting.HotUpdView;
import com.zalmelix.module_app.view.setting.LanguageView;
import com.zalmelix.module_app.view.setting.LogView;
import com.zalmelix.module_app.view.setting.SettingView;
import com.zalmelix.module_app.view.setting.UserView;
import com.zalmelix.module_app.viewModel.VmProvider;
import com.zalmelix.module_app.viewModel.main.MainViewModel;

import java.lang.ref.WeakReference;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

/**
 * 页面导航：三层 Fragment 容器。
 * LOGIN_VIEW / BUSINESS_VIEW 放在 activity_main 的 app_main 中；四个外层业务页放在 MainView 的
 * business_main 中；内层页放在所属外层页的容器（business_home / _experiment / _file / _setting）中。
 *
 * 每个页面只创建一次，之后只做显示/隐藏：页面的 onLoad/onShow 只在创建视图时调用，视图模型只绑定
 * 一次控件和适配器，所以页面不能被替换重建。每次切换后由调用方调用视图模型的 initSource 刷新数据。
 */
public class NavigatorController {
    private static final String TAG = "NavigatorController";

    /**
     * 每个页面对应的 Fragment 类
     */
    private static final Map<ViewConstants, Class<? extends Fragment>> PAGES = new EnumMap<>(ViewConstants.class);

    static {
        // A view missing from this map makes show log a warning and change nothing.
        PAGES.put(ViewConstants.LOGIN_VIEW, LoginView.class);
        PAGES.put(ViewConstants.BUSINESS_VIEW, MainView.class);

        PAGES.put(ViewConstants.BUSINESS_HOME_VIEW, HomeView.class);
        PAGES.put(ViewConstants.BUSINESS_HOME_TILING_VIEW, HomeTilingView.class);
        PAGES.put(ViewConstants.BUSINESS_HOME_DETAIL_VIEW, HomeDetailView.class);

        PAGES.put(ViewConstants.BUSINESS_EXPERIMENT_VIEW, ExperimentView.class);
        PAGES.put(ViewConstants.BUSINESS_EXPERIMENT_PROJECT_VIEW, ProjectView.class);
        PAGES.put(ViewConstants.BUSINESS_EXPERIMENT_PROGRAM_VIEW, ProgramView.class);
        PAGES.put(ViewConstants.BUSINESS_EXPERIMENT_SAMPLE_VIEW, SampleView.class);
        PAGES.put(ViewConstants.BUSINESS_EXPERIMENT_OPERATION_VIEW, ExperimentOperationView.class);
        PAGES.put(ViewConstants.BUSINESS_EXPERIMENT_ANALYSIS_VIEW, ExperimentAnalysisView.class);
        PAGES.put(ViewConstants.BUSINESS_EXPERIMENT_REPORT_VIEW, ReportView.class);

        PAGES.put(ViewConstants.BUSINESS_FILE_VIEW, FileManagerView.class);
        PAGES.put(ViewConstants.BUSINESS_FILE_EXP_VIEW, FileExperimentView.class);
        PAGES.put(ViewConstants.BUSINESS_FILE_TEMPLATE_VIEW, FileTemplateView.class);
        PAGES.put(ViewConstants.BUSINESS_FILE_CURE_VIEW, FileCureView.class);
        PAGES.put(ViewConstants.BUSINESS_FILE_USB_VIEW, FileUsbView.class);

        PAGES.put(ViewConstants.BUSINESS_SETTING_VIEW, SettingView.class);
        PAGES.put(ViewConstants.BUSINESS_SETTING_LANGUAGE_VIEW, LanguageView.class);
        PAGES.put(ViewConstants.BUSINESS_SETTING_USER_VIEW, UserView.class);
        PAGES.put(ViewConstants.BUSINESS_SETTING_ADJUST_PARAMS_VIEW, AdjustParamsView.class);
        PAGES.put(ViewConstants.BUSINESS_SETTING_HOT_UPD_VIEW, HotUpdView.class);
        PAGES.put(ViewConstants.BUSINESS_SETTING_LOG_VIEW, LogView.class);
        PAGES.put(ViewConstants.BUSINESS_SETTING_ABOUT_VIEW, AboutView.class);
        PAGES.put(ViewConstants.BUSINESS_SETTING_BACKUP_VIEW, BackupView.class);
    }

    /**
     * This is volatile so that a thread calling getInstance sees a fully built controller once
     * init has stored it.
     */
    private static volatile NavigatorController instance;

    /**
     * Held weakly so that this statically held controller does not keep a destroyed Activity
     * alive; once the reference is cleared, show logs and returns.
     */
    private final WeakReference<AppCompatActivity> activityRef;
    /**
     * 已创建的页面
     */
    private final Map<ViewConstants, Fragment> fragments = new EnumMap<>(ViewConstants.class);
    /**
     * 每个容器当前显示的页面，键为容器 id
     */
    private final Map<Integer, ViewConstants> shown = new HashMap<>();

    private NavigatorController(AppCompatActivity activity) {
        activityRef = new WeakReference<>(activity);
    }

    /**
     * 每个新的 Activity 重新建立导航器，旧 Activity 的页面不再使用。
     */
    public static NavigatorController init(AppCompatActivity activity) {
        synchronized (NavigatorController.class) {
            // Always replaces the instance, so the new one starts with empty fragments and shown
            // maps.
            instance = new NavigatorController(activity);
        }
        return instance;
    }

    /**
     * init 之前为 null
     */
    public static NavigatorController getInstance() {
        return instance;
    }

    /**
     * 切换整页（登录页、业务页）或业务页中的外层页（首页、实验、文件、设置）。
     * 已登录后再次进入业务页时回到首页，上一个用户打开的页面不会留给下一个用户。
     */
    public void Navigate(ViewConstants view) {
        // Checked before show, because show adds BUSINESS_VIEW to fragments when it first creates
        // it. Only a business page created earlier, as after a logout and a new login, is sent
        // back home.
        boolean reshowBusiness = view == ViewConstants.BUSINESS_VIEW && fragments.containsKey(view);
        show(view);
        if (reshowBusiness) {
            MainViewModel mainViewModel = VmProvider.get(MainViewModel.class);
            if (mainViewModel != null) {
                mainViewModel.backHome();
            }
        }
    }

    /**
     * 切换外层页中的子页，子页放在它所属的外层页（getViewId 相同）的容器里。
     */
    public void NavigateInner(ViewConstants view) {
        // Takes the same path as Navigate without the back-home step; show, not the caller, works
        // out the host and the container.
        show(view);
    }

    /**
     * 当前整页；在业务页中时为当前外层页。没有时为 NONE。
     */
    public ViewConstants getCurrentView() {
        // Example: with the business page up and an outer page shown in business_main, that outer
        // page is returned. Right after the business page first appears, before any outer page,
        // BUSINESS_VIEW is returned.
        ViewConstants page = shownIn(R.id.app_main);
        if (page == ViewConstants.BUSINESS_VIEW && shown.containsKey(R.id.business_main)) {
            return shownIn(R.id.business_main);
        }
        return page;
    }

    /**
     * 当前外层页中显示的子页，没有时为 NONE。
     */
    public ViewConstants getCurrentInnerView() {
        ViewConstants outer = getCurrentView();
        // These views have no inner container, so NONE is returned without a lookup.
        if (outer == ViewConstants.NONE || outer == ViewConstants.LOGIN_VIEW || outer == ViewConstants.BUSINESS_VIEW) {
            return ViewConstants.NONE;
        }
        // Keyed by the outer page's viewId, the same way show keys inner pages, so the lookup
        // matches what show recorded.
        return shownIn(innerContainerOf(outer.getViewId()));
    }

    private ViewConstants shownIn(int containerId) {
        ViewConstants view = shown.get(containerId);
        return view == null ? ViewConstants.NONE : view;
    }

    private void show(ViewConstants view) {
        Class<? extends Fragment> pageClass = PAGES.get(view);
        AppCompatActivity activity = activityRef.get();
        // Returns before touching any state, so shown and MainViewModel stay as they were.
        if (pageClass == null || activity == null) {
            Log.w(TAG, "无法切换页面: " + view);
            return;
        }

        FragmentManager fm;
        int containerId;
        boolean isPage = view == ViewConstants.LOGIN_VIEW || view == ViewConstants.BUSINESS_VIEW;
        if (isPage) {
            fm = activity.getSupportFragmentManager();
            containerId = R.id.app_main;
        } else {
            // 外层页由 MainView 承载，子页由所属外层页承载
            boolean isOuter = view.getId() == view.getViewId();
            // The host must be created and attached: MainView for an outer page, or the outer page
            // found by outerOf for an inner one. Since whole-page commits run later, an outer page
            // can only be shown once the business page's transaction has executed.
            Fragment host = fragments.get(isOuter ? ViewConstants.BUSINESS_VIEW : outerOf(view.getViewId()));
            if (host == null || !host.isAdded()) {
                Log.w(TAG, "所属页面还未创建: " + view);
                return;
            }
            fm = host.getChildFragmentManager();
            containerId = isOuter ? R.id.business_main : innerContainerOf(view.getViewId());
        }

        ViewConstants current = shownIn(containerId);
        Fragment target = fragments.get(view);
        // Skipped only when the view is already current and already created; a repeat call still
        // updates MainViewModel below.
        if (current != view || target == null) {
            FragmentTransaction transaction = fm.beginTransaction();
            // This is null the first time a container is used, since NONE is never put into
            // fragments, so nothing is hidden.
            Fragment currentFragment = fragments.get(current);
            if (currentFragment != null && currentFragment != target) {
                transaction.hide(currentFragment);
            }
            if (target == null) {
                // Built through the manager's FragmentFactory by class name, so a factory set on
                // that manager takes effect; the tag is the enum name.
                target = fm.getFragmentFactory().instantiate(activity.getClassLoader(), pageClass.getName());
                // Stored before the commit, so a nested show for this view during a pending commit
                // finds it and does not add a second instance.
                fragments.put(view, target);
                transaction.add(containerId, target, view.name());
            } else {
                transaction.show(target);
            }
            // 整页切换可能发生在登录页创建视图的过程中（自动登录），这时 Activity 的 FragmentManager
            // 正在执行事务，只能异步提交。外层页和子页立即提交，调用方随后就要用到新页面和它的子页。
            // 程序在后台时（空闲退出、上位机登录）也要能切换，所以允许丢失状态。
            if (isPage) {
                transaction.commitAllowingStateLoss();
            } else {
                transaction.commitNowAllowingStateLoss();
            }
            // Recorded even while a whole-page commit is still pending, so getCurrentView reports
            // the new view at once.
            shown.put(containerId, view);
        }

        MainViewModel mainViewModel = VmProvider.get(MainViewModel.class);
        if (mainViewModel != null) {
            // Runs on every call that got past the early returns; canBackHome is false only for
            // views that share the home page's viewId.
            mainViewModel.setViewId(view.getViewId());
            mainViewModel.setCanBackHome(view.getViewId() != ViewConstants.BUSINESS_HOME_VIEW.getViewId());
        }
    }

    /**
     * 外层页：id 与 viewId 相同
     */
    private static ViewConstants outerOf(int viewId) {
        // Scans all constants and returns NONE when no outer page has the viewId.
        // fragments.get(NONE) is then null, so show logs and stops.
        for (ViewConstants view : ViewConstants.values()) {
            if (view.getViewId() == viewId && view.getId() == viewId) {
                return view;
            }
        }
        return ViewConstants.NONE;
    }

    private static int innerContainerOf(int viewId) {
        if (viewId == ViewConstants.BUSINESS_EXPERIMENT_VIEW.getViewId()) {
            return R.id.business_experiment;
        } else if (viewId == ViewConstants.BUSINESS_FILE_VIEW.getViewId()) {
            return R.id.business_file;
        } else if (viewId == ViewConstants.BUSINESS_SETTING_VIEW.getViewId()) {
            return R.id.business_setting;
        }
        // Any other viewId maps to business_home.
        return R.id.business_home;
    }
}
