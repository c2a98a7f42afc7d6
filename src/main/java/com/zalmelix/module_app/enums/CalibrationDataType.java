package com.zalmelix.module_app.enums;

/**
 * Which stored calibrations are applied to raw fluorescence: the baseline (background), the
 * crosstalk between channels, or all of them.
 */
public enum CalibrationDataType {
    Baseline,
    Crosstalk,
    All
}
