/*
 * Bindable model for editing two quality temperatures as text together with a list of
 * NegativeMeltAliasModel rows; each temperature setter notifies its BR property.
 */
package com.zalmelix.module_app.viewModel.experiment.experimentAnalysis;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.zalmelix.module_app.BR;
import java.util.ArrayList;
import java.util.List;

public class NegativeMeltEditModel extends BaseObservable {
    private String qualityTemp1;

    private String qualityTemp2;

    /**
     * Starts as an empty list; setMeltAliasModelList replaces the reference without raising a
     * notification.
     */
    List<NegativeMeltAliasModel> meltAliasModelList = new ArrayList<>();

    @Bindable
    public String getQualityTemp1() {
        return qualityTemp1;
    }

    public void setQualityTemp1(String qualityTemp1) {
        this.qualityTemp1 = qualityTemp1;
        notifyPropertyChanged(BR.qualityTemp1);
    }

    @Bindable
    public String getQualityTemp2() {
        return qualityTemp2;
    }

    public void setQualityTemp2(String qualityTemp2) {
        this.qualityTemp2 = qualityTemp2;
        notifyPropertyChanged(BR.qualityTemp2);
    }

    public List<NegativeMeltAliasModel> getMeltAliasModelList() {
        return meltAliasModelList;
    }

    public void setMeltAliasModelList(List<NegativeMeltAliasModel> meltAliasModelList) {
        this.meltAliasModelList = meltAliasModelList;
    }
}
