/*
 * Holds the fixed column-name strings used as lookup keys when a report page is filled. Each
 * constant's value is spelled exactly like its own name, so a key read from a template can be
 * matched against them directly.
 */
package com.zalmelix.module_app.viewModel.experiment.report;

/**
 * 报告打印项的列名，PreviewPrintViewModel 按列名取对应的检测值。
 */
public final class KnownColumns {
    /**
     * 绝对定量检测结果（Ct 或浓度）
     */
    public static final String AqTestResult = "AqTestResult";
    /**
     * 绝对定量参考值
     */
    public static final String AqReferenceValue = "AqReferenceValue";
    /**
     * 浓度单位
     */
    public static final String ConcentrationUnit = "ConcentrationUnit";
    /**
     * 溶解曲线结果（达标峰的温度）
     */
    public static final String MeltResult = "MeltResult";
    /**
     * 溶解曲线结果文字（阳性/阴性）
     */
    public static final String MeltResultTxt = "MeltResultTxt";
    /**
     * 溶解曲线结论
     */
    public static final String MeltConclusion = "MeltConclusion";

    /**
     * The private constructor means no instance is ever made, and the class is final, so it stays
     * a holder of constants only.
     */
    private KnownColumns() {
    }
}
