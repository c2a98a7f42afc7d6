package com.zalmelix.module_app.enums;

/**
 * Outcome of the checks made before a run starts. Every value but Success has a message in
 * PcrRunHelper.getStartRunCheckErrorMsg.
 */
public enum StartRunCheckResult {
    Success,
    DiagnosisVersion,
    /**
     * The experiment already holds a result, so it cannot be run again.
     */
    HasResult,
    RunRequired,
    NotConnectUpper,
    NotLogin,
    NotConnectInstrument,
    NoRunPermission,
    InstrumentIsBusy,
    CanNotConnectUpper,
    CanNotAutoLogin,
    CanNotConnectSuitableInstrument
}
