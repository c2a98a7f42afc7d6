package com.zalmelix.module_app.viewModel.experiment.common;

import com.zalmelix.module_app.model.NegativeJudgementSetting;

/**
 * Experiment-wide analysis options: the negative judgement used by assays with judgement 0 (null
 * until first needed).
 */
public class AnalysisSetting2 {
    private NegativeJudgementSetting defaultNegativeJudgementSetting;

    public NegativeJudgementSetting getDefaultNegativeJudgementSetting() {
        return defaultNegativeJudgementSetting;
    }

    public void setDefaultNegativeJudgementSetting(NegativeJudgementSetting defaultNegativeJudgementSetting) {
        this.defaultNegativeJudgementSetting = defaultNegativeJudgementSetting;
    }
}
