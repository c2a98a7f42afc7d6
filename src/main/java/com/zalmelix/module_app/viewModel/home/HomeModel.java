/*
 * Holds the home screen's chosen view type, saves it in user settings and switches inner
 * navigation between the tiling view (0) and the detail view (1). Each applied change asks both
 * template view models, when VmProvider returns them, to reload their file tables, then notifies
 * bindings through BR.viewType. setDefaultView restores the saved type, defaulting to 0, and
 * forces the switch even when the value has not changed.
 */
package com.zalmelix.module_app.viewModel.home;

import android.util.Log;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.zalmelix.module_app.BR;
import com.zalmelix.module_app.enums.ViewConstants;
import com.zalmelix.module_app.navigator.NavigatorController;
import com.zalmelix.module_app.viewModel.VmProvider;
import com.zalmelix.module_common.config.UserSettings;

import java.security.InvalidParameterException;

public class HomeModel extends BaseObservable {
    private final String VIEW_TYPE_SETTING_KEY = "home.view-type";
    private int viewType;

    public HomeModel()
    {
        // -1 matches neither view, so the first setViewType call with 0 or 1 goes ahead even
        // without force.
        viewType = -1;
    }

    @Bindable
    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        setViewType(viewType, false);
    }

    public void setViewType(int viewType, boolean force) {
        // An unchanged type skips navigation and reloading, unless force is set as setDefaultView
        // does.
        if(!force && this.viewType == viewType)
            return;
        this.viewType = viewType;
        UserSettings.getInstance().setInt(VIEW_TYPE_SETTING_KEY, viewType);
        Log.i(HomeViewModel.TAG, "切换首页视图: " + viewType);
        switch (this.viewType)
        {
            case 0:
                NavigatorController.getInstance().NavigateInner(ViewConstants.BUSINESS_HOME_TILING_VIEW);
                break;
            case 1:
                NavigatorController.getInstance().NavigateInner(ViewConstants.BUSINESS_HOME_DETAIL_VIEW);
                break;
            default:
                throw new InvalidParameterException("未知视图id: " + viewType);
        }

        // 重新加载两个模板视图的table
        HomeTilingViewModel homeTilingViewModel = VmProvider.get(HomeTilingViewModel.class);
        if(homeTilingViewModel != null)
            homeTilingViewModel.initSource();
        HomeDetailViewModel homeDetailViewModel = VmProvider.get(HomeDetailViewModel.class);
        if(homeDetailViewModel != null)
            homeDetailViewModel.initSource();
        notifyPropertyChanged(BR.viewType);
    }

    public void setDefaultView()
    {
        int defaultViewType = UserSettings.getInstance().getInt(VIEW_TYPE_SETTING_KEY, 0);
        setViewType(defaultViewType, true);
    }
}
