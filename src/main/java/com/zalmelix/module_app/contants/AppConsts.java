package com.zalmelix.module_app.contants;

/**
 * Instrument-related defaults used when an experiment is prepared for a run.
 */
public class AppConsts {
    /**
     * Instrument version this build is fixed to. 0 fixes none, so the version reported by the
     * connected instrument decides.
     */
    private static final int InstrumentVersion = 0;

    /**
     * Gain used for a channel whose reference gain was not measured (a stored 0).
     */
    private static final byte DefaultGainValue = 50;

    public static byte DefaultGain() {
        return DefaultGainValue;
    }

    public static int getInstrumentVersion() {
        return InstrumentVersion;
    }
}
