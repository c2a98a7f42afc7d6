package com.zalmelix.module_app.viewModel.experiment.program;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.zalmelix.module_app.BR;
import com.zalmelix.module_app.viewModel.experiment.common.Experiment;
import com.zalmelix.module_common.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Data-binding model of the program page: the stage view models, the read-only state and the hot
 * lid and reaction volume inputs.
 * 热盖设置和反应体积不属于温度程序，保存在实验属性（ExperimentProperty.properties）中。
 */
public class ProgramModel extends BaseObservable {
    /**
     * 实验属性键：是否自定义热盖温度（"true"/"false"）、热盖温度（℃）、反应体积（μL）
     */
    public static final String HotLidEditKey = "hotLidEdit";
    public static final String HotLidTempKey = "hotLidTemp";
    public static final String ReactionVolumeKey = "reactionVolume";

    public static final String DefaultHotTemp = "105";
    public static final String DefaultRefValue = "20";

    private final List<RunStageViewModel> runStageViewModels = new ArrayList<>();
    private Experiment experiment;

    private boolean readOnly;
    private boolean hotLidEdit;
    private String hotTemp = DefaultHotTemp;
    private String refValue = DefaultRefValue;

    public List<RunStageViewModel> getRunStageViewModels() {
        return runStageViewModels;
    }

    /**
     * Reads the hot lid and volume values of the experiment; later edits are written back to it.
     */
    public void setExperiment(Experiment experiment) {
        this.experiment = experiment;
        Map<String, String> properties = experiment.getExperimentProperty().getProperties();
        hotLidEdit = "true".equals(properties.get(HotLidEditKey));
        String temp = properties.get(HotLidTempKey);
        hotTemp = StringUtils.isNumber(temp) ? temp : DefaultHotTemp;
        String volume = properties.get(ReactionVolumeKey);
        refValue = StringUtils.isNumber(volume) ? volume : DefaultRefValue;
        notifyPropertyChanged(BR.hotLidEdit);
        notifyPropertyChanged(BR.hotTemp);
        notifyPropertyChanged(BR.refValue);
    }

    @Bindable
    public boolean getReadOnly() {
        return readOnly;
    }

    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
        notifyPropertyChanged(BR.readOnly);
    }

    @Bindable
    public boolean isHotLidEdit() {
        return hotLidEdit;
    }

    public void setHotLidEdit(boolean hotLidEdit) {
        this.hotLidEdit = hotLidEdit;
        putProperty(HotLidEditKey, String.valueOf(hotLidEdit));
        if (hotLidEdit) {
            putProperty(HotLidTempKey, hotTemp);
        }
        notifyPropertyChanged(BR.hotLidEdit);
    }

    @Bindable
    public String getHotTemp() {
        return hotTemp;
    }

    /**
     * Whole degrees, clamped to 30..110 like the instrument's hot lid setting. Non-numeric text
     * keeps the stored value; the property is notified either way.
     */
    public void setHotTemp(String hotTemp) {
        if (StringUtils.isNumber(hotTemp)) {
            int temp = (int) Math.round(Double.parseDouble(hotTemp));
            this.hotTemp = String.valueOf(Math.min(Math.max(temp, 30), 110));
            putProperty(HotLidTempKey, this.hotTemp);
        }
        notifyPropertyChanged(BR.hotTemp);
    }

    @Bindable
    public String getRefValue() {
        return refValue;
    }

    /**
     * Reaction volume in whole μL, clamped to 1..100. Non-numeric text keeps the stored value.
     */
    public void setRefValue(String refValue) {
        if (StringUtils.isNumber(refValue)) {
            int volume = (int) Math.round(Double.parseDouble(refValue));
            this.refValue = String.valueOf(Math.min(Math.max(volume, 1), 100));
            putProperty(ReactionVolumeKey, this.refValue);
        }
        notifyPropertyChanged(BR.refValue);
    }

    private void putProperty(String key, String value) {
        if (experiment != null) {
            experiment.getExperimentProperty().getProperties().put(key, value);
        }
    }
}
