/*
 * Holds one eagerly created AnalysisService and one InstrumentCalibrationConfigService in static
 * fields and returns those same instances to every caller. The private constructor prevents
 * instantiation.
 */
package com.zalmelix.module_app.manager.service;

/**
 * 服务入口：分析服务与仪器校准配置服务，各一个共享实例。
 */
public class ServiceHelper {
    private static final AnalysisService analysisService = new AnalysisService();
    private static final InstrumentCalibrationConfigService instrumentCalibrationConfigService = new InstrumentCalibrationConfigService();

    private ServiceHelper() {
    }

    public static AnalysisService getAnalysisService() {
        return analysisService;
    }

    public static InstrumentCalibrationConfigService getInstrumentCalibrationConfigService() {
        return instrumentCalibrationConfigService;
    }
}
