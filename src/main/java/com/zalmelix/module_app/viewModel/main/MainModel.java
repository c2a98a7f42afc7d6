/*
 * Bindable header state for the main screen: the current view id, user name, display time, lid
 * state and two back-button flags. canBackExperiment is derived, not set: setViewId and setRunning
 * both recompute it, so it is true only while an experiment is running and the view is one of the
 * three business home views.
 */
package com.zalmelix.module_app.viewModel.main;

import android.util.Log;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.zalmelix.module_app.BR;
import com.zalmelix.module_app.enums.ViewConstants;

import java.util.Arrays;

public class MainModel extends BaseObservable {
    private int viewId;            // View ID
    private String userName;       // 当前用户名
    private boolean canBackHome;
    private boolean canBackExperiment;
    /**
     * Starts true, so the lid shows as open until the first clock update reads the instrument.
     */
    private boolean coverOpened = true;
    /**
     * Has no getter and is not bindable; it only feeds canBackExperiment.
     */
    private boolean running;

    // 显示时间
    private String displayTime;

    @Bindable
    public boolean isCoverOpened() {
        return coverOpened;
    }

    public void setCoverOpened(boolean coverOpened) {
        this.coverOpened = coverOpened;
        notifyPropertyChanged(BR.coverOpened);
    }

    @Bindable
    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;

        notifyPropertyChanged(BR.userName);
    }

    @Bindable
    public String getDisplayTime() {
        return displayTime;
    }

    public void setDisplayTime(String displayTime) {
        this.displayTime = displayTime;

        notifyPropertyChanged(BR.displayTime);
    }

    @Bindable
    public boolean isCanBackHome() {
        return canBackHome;
    }

    public void setCanBackHome(boolean canBackHome) {
        this.canBackHome = canBackHome;

        notifyPropertyChanged(BR.canBackHome);
    }

    @Bindable
    public int getViewId() {
        return viewId;
    }

    public void setViewId(int viewId) {
        this.viewId = viewId;
        // Recomputed before viewId is notified, so observers of canBackExperiment hear of it
        // first.
        updateCanBackExperiment();

        notifyPropertyChanged(BR.viewId);
    }

    public void setRunning(boolean running) {
        this.running = running;
        updateCanBackExperiment();
    }

    @Bindable
    public boolean isCanBackExperiment() {
        return canBackExperiment;
    }

    public void updateCanBackExperiment(){
        int[] ints = new int[]{ViewConstants.BUSINESS_HOME_VIEW.getViewId(),
                ViewConstants.BUSINESS_HOME_DETAIL_VIEW.getViewId(),
                ViewConstants.BUSINESS_HOME_TILING_VIEW.getViewId()};
        // Example: running true with viewId equal to BUSINESS_HOME_DETAIL_VIEW's id gives true;
        // the same view with running false, or any view outside the three, gives false.
        boolean result = running && Arrays.stream(ints).anyMatch(x -> x == viewId);
        Log.d(getClass().getName(), String.format("设置是否可返回实验: running = %b viewId = %d result = %b", running, viewId, result));
        canBackExperiment = result;
        // Notifies on every recompute, even when the value is unchanged.
        notifyPropertyChanged(BR.canBackExperiment);
    }
}
