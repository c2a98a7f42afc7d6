/*
 * Bindable row holding an index, a selected flag, a melt alias and two positive-temperature
 * strings; each bindable setter stores the value and notifies its BR property so bound views
 * refresh.
 */
package com.zalmelix.module_app.viewModel.experiment.experimentAnalysis;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import com.zalmelix.module_app.BR;

public class NegativeMeltAliasModel extends BaseObservable {
    /**
     * Plain field with no notification, so changing it does not refresh bound views.
     */
    private int index;
    private boolean itemSelected;
    private String meltAlias;

    /**
     * Temperatures are kept as text, with no parsing or range check.
     */
    private String positiveTemp1;

    private String positiveTemp2;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    @Bindable
    public boolean getItemSelected() {
        return itemSelected;
    }

    /**
     * Notifies BR.itemSelected, so a bound view updates when the selection is toggled in code.
     */
    public void setItemSelected(boolean itemSelected) {
        this.itemSelected = itemSelected;
        notifyPropertyChanged(BR.itemSelected);
    }

    @Bindable
    public String getMeltAlias() {
        return meltAlias;
    }

    public void setMeltAlias(String meltAlias) {
        this.meltAlias = meltAlias;

        notifyPropertyChanged(BR.meltAlias);
    }

    @Bindable
    public String getPositiveTemp1() {
        return positiveTemp1;
    }

    public void setPositiveTemp1(String positiveTemp1) {
        this.positiveTemp1 = positiveTemp1;
        notifyPropertyChanged(BR.positiveTemp1);
    }

    @Bindable
    public String getPositiveTemp2() {
        return positiveTemp2;
    }

    public void setPositiveTemp2(String positiveTemp2) {
        this.positiveTemp2 = positiveTemp2;
        notifyPropertyChanged(BR.positiveTemp2);
    }

}
