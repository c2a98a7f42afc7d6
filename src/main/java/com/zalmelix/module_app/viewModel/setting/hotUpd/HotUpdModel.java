/*
 * Holds the bindable state of the hot-lid and upgrade settings screen: the names of the two chosen
 * upgrade files, the selected item type, the hot-lid control flag and two hot-lid temperatures.
 * Each setter stores its value and calls notifyPropertyChanged with the matching BR id, so bound
 * views refresh. The two temperature setters also clamp their input to a fixed range and store it
 * as a whole-number string.
 */
package com.zalmelix.module_app.viewModel.setting.hotUpd;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.zalmelix.module_app.BR;
import com.zalmelix.module_common.utils.StringUtils;

public class HotUpdModel extends BaseObservable {
    private String filmUpgradePath;

    /**
     * HotUpdViewModel sets this to 0 in clickHotSet and to 1 in clickSoftUpdate.
     */
    private int itemType;

    private String operatorUpgradePath;

    /**
     * Stays false until HotUpdViewModel.initSource copies the instrument's value in.
     */
    private boolean inControl = false;

    private String hotLidTemp;
    private String hotLidClosedTemp;
    @Bindable
    public String getFilmUpgradePath() {
        return filmUpgradePath;
    }

    public void setFilmUpgradePath(String filmUpgradePath) {
        this.filmUpgradePath = filmUpgradePath;
        notifyPropertyChanged(BR.filmUpgradePath);
    }

    @Bindable
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
        notifyPropertyChanged(BR.itemType);
    }

    @Bindable
    public String getOperatorUpgradePath() {
        return operatorUpgradePath;
    }

    public void setOperatorUpgradePath(String operatorUpgradePath) {
        this.operatorUpgradePath = operatorUpgradePath;
        notifyPropertyChanged(BR.operatorUpgradePath);
    }

    @Bindable
    public boolean isInControl() {
        return this.inControl;
    }

    public void setInControl(boolean inControl) {
        this.inControl = inControl;
        notifyPropertyChanged(BR.inControl);
    }

    @Bindable
    public String getHotLidTemp() {
        return hotLidTemp;
    }

    /**
     * Numeric text is cut to an int, dropping any fraction, and then clamped to 30..110. Text that
     * isStringUtils.isNumber rejects falls back to the upper bound. For example, "25.9" becomes 25
     * and is stored as "30", "72.6" is stored as "72", and "abc" is stored as "110".
     */
    public void setHotLidTemp(String hotLidTemp) {
        if (StringUtils.isNumber(hotLidTemp)) {
            int ret = Double.valueOf(hotLidTemp).intValue();
            if(ret < 30) {
                this.hotLidTemp = "30";
            }else if(ret > 110) {
                this.hotLidTemp = "110";
            }else {
                this.hotLidTemp = String.valueOf(ret);
            }
        }else {
            this.hotLidTemp = "110";
        }

        notifyPropertyChanged(BR.hotLidTemp);
    }

    @Bindable
    public String getHotLidClosedTemp() {
        return hotLidClosedTemp;
    }

    /**
     * This uses the same rule as setHotLidTemp, but the range is 4..105 and the fallback is 105.
     * For example, "3.5" becomes 3 and is stored as "4", and "120" is stored as "105".
     */
    public void setHotLidClosedTemp(String hotLidClosedTemp) {

        if (StringUtils.isNumber(hotLidClosedTemp)) {
            int ret = Double.valueOf(hotLidClosedTemp).intValue();
            if(ret < 4) {
                this.hotLidClosedTemp = "4";
            }else if(ret > 105) {
                this.hotLidClosedTemp = "105";
            }else {
                this.hotLidClosedTemp = String.valueOf(ret);
            }
        }else {
            this.hotLidClosedTemp = "105";
        }

        notifyPropertyChanged(BR.hotLidClosedTemp);
    }
}
