/*
 * Static entry point that passes a UI-started analysis of an Experiment to the shared
 * AnalysisService from ServiceHelper and adds no handling of its own.
 */
package com.zalmelix.module_app.manager.service;

import com.zalmelix.module_app.viewModel.experiment.common.Experiment;

/**
 * 界面发起的分析（打开文件、设置更改、报告前）走这里，交给共享的分析服务。
 */
public class UIServiceDataProvider {

    private UIServiceDataProvider() {
    }

    /**
     * 完整分析；异常抛给调用方（UIAnalysisHelper 据此恢复原设置）。
     */
    public static void analyze(Experiment experiment) {
        ServiceHelper.getAnalysisService().analyze(experiment);
    }
}
