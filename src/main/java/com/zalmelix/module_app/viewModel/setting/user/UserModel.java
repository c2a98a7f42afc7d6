/*
 * Holds the bindable state of the user settings screen: the list of user rows, the shared
 * enable/disable choices offered in each row's drop list, and the auto-logout and password-alarm
 * settings. Each setting is kept both as a total (where -1 means off) and as two text fields. The
 * text setters normalise their input before storing and notifying, so the rest of the code can
 * parse what they hold as plain integers. UserViewModel fills this model from the config, reads it
 * back in its save step, and shares the row list with the grid adapter.
 */
package com.zalmelix.module_app.viewModel.setting.user;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.zalmelix.module_app.BR;
import com.zalmelix.module_app.enums.DisableTypeInDef;
import com.zalmelix.module_app.viewModel.DropItem;
import com.zalmelix.module_common.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class UserModel extends BaseObservable  {
    /**
     * Left package-private so UserViewModel can rebuild it in place and hand the same list to the
     * grid adapter; replacing the list instead of clearing it would separate the model from the
     * adapter.
     */
    List<UserRowItem> userRowItems = new ArrayList<>();
    private boolean selectedAll;
    private int userSetType;
    /**
     * One list shared by every row's drop adapter, so each call to onLoad adds two more entries to
     * what every row shows.
     */
    List<DropItem> drops = new ArrayList<>();
    /**
     * A value of -1 means the setting is off; save writes -1 when both text fields are zero or
     * empty, or when the total was already -1 before saving.
     */
    private int logoutTime = -1;
    private int pwdAlarmTime = -1;
    private String logoutMinTime;
    private String logoutSecTime;
    private String pwdAlarmHourTime;
    private String pwdAlarmMinTime;

    /**
     * Adds the entry for key 1 first and then the one for key 0, each with the same localised name
     * as value and label, so the drop list shows them in that order.
     */
    public void onLoad() {
        drops.add(new DropItem(1, DisableTypeInDef.localNameMaps.get(1), DisableTypeInDef.localNameMaps.get(1) ));
        drops.add(new DropItem(0, DisableTypeInDef.localNameMaps.get(0), DisableTypeInDef.localNameMaps.get(0) ));
    }

    @Bindable
    public int getUserSetType() {
        return userSetType;
    }

    public void setUserSetType(int userSetType) {
        this.userSetType = userSetType;
        this.notifyPropertyChanged(BR.userSetType);
    }

    @Bindable
    public boolean isSelectedAll() {
        return selectedAll;
    }

    public void setSelectedAll(boolean selectedAll) {
        this.selectedAll = selectedAll;
        this.notifyPropertyChanged(BR.selectedAll);
    }

    @Bindable
    public int getLogoutTime() {
        return logoutTime;
    }

    public void setLogoutTime(int logoutTime) {
        this.logoutTime = logoutTime;
        this.notifyPropertyChanged(BR.logoutTime);
    }

    @Bindable
    public int getPwdAlarmTime() {
        return pwdAlarmTime;
    }

    public void setPwdAlarmTime(int pwdAlarmTime) {
        this.pwdAlarmTime = pwdAlarmTime;
        this.notifyPropertyChanged(BR.pwdAlarmTime);
    }

    @Bindable
    public String getLogoutMinTime() {
        return logoutMinTime;
    }

    /**
     * A numeric input is cut down to its whole part, so "12.7" becomes "12". Any input that is not
     * a number, null included, becomes "999". No upper limit is applied here.
     */
    public void setLogoutMinTime(String logoutMinTime) {
        if (StringUtils.isNumber(logoutMinTime)) {
            this.logoutMinTime = String.valueOf(Double.valueOf(logoutMinTime).intValue());
        } else {
            this.logoutMinTime = "999";
        }
        this.notifyPropertyChanged(BR.logoutMinTime);
    }

    @Bindable
    public String getLogoutSecTime() {
        return logoutSecTime;
    }

    /**
     * The whole part is capped at 59, so "75" becomes "59" and "30.9" becomes "30". Input that is
     * not a number also becomes "59" rather than "0".
     */
    public void setLogoutSecTime(String logoutSecTime) {
        if (StringUtils.isNumber(logoutSecTime)) {
            int time = Double.valueOf(logoutSecTime).intValue();
            if( time > 59 ) {
                this.logoutSecTime = "59";
            } else {
                this.logoutSecTime = String.valueOf(time);
            }
        } else {
            this.logoutSecTime = "59";
        }
        this.notifyPropertyChanged(BR.logoutSecTime);
    }

    @Bindable
    public String getPwdAlarmHourTime() {
        return pwdAlarmHourTime;
    }

    /**
     * Works like setLogoutMinTime: a number keeps only its whole part and is not capped, while
     * input that is not a number becomes "99".
     */
    public void setPwdAlarmHourTime(String pwdAlarmHourTime) {
        if (StringUtils.isNumber(pwdAlarmHourTime)) {
            this.pwdAlarmHourTime = String.valueOf(Double.valueOf(pwdAlarmHourTime).intValue());
        } else {
            this.pwdAlarmHourTime = "99";
        }

        this.notifyPropertyChanged(BR.pwdAlarmHourTime);
    }

    @Bindable
    public String getPwdAlarmMinTime() {
        return pwdAlarmMinTime;
    }

    /**
     * The whole part is capped at 23 and input that is not a number also becomes "23", so this
     * field never holds more than 23 once the input is numeric.
     */
    public void setPwdAlarmMinTime(String pwdAlarmMinTime) {
        if (StringUtils.isNumber(pwdAlarmMinTime)) {
            int time = Double.valueOf(pwdAlarmMinTime).intValue();
            if (time > 23) {
                this.pwdAlarmMinTime = "23";
            } else {
                this.pwdAlarmMinTime = String.valueOf(time);
            }
        } else {
            this.pwdAlarmMinTime = "23";
        }
        this.notifyPropertyChanged(BR.pwdAlarmMinTime);
    }
}
