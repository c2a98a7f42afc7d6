/*
 * Integer codes 0 to 7 for message kinds, with an IntDef for lint and a holder whose type field is
 * set and read through setType and getType.
 */
package com.zalmelix.module_app.enums;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class MessageType {
    public static final int UpdateRunInfo = 0;
    public static final int ExperimentRunStart = 1;
    public static final int ExperimentRunStop = 2;
    public static final int AnalysisSuccessful = 3;

    public static final int ConnectFail = 4;

    public static final int UppLogin = 5;
    public static final int UppRunExperiment = 6;

    public static final int RunCheckFail = 7;

    @IntDef({UpdateRunInfo, ExperimentRunStart, ExperimentRunStop, AnalysisSuccessful, ConnectFail, UppLogin, UppRunExperiment, RunCheckFail})
    @Retention(RetentionPolicy.SOURCE)
    public @interface MessageTypeInDef {
    }

    @MessageTypeInDef
    private int type;

    /**
     * The parameter is not annotated, so any int is accepted and later returned unchanged by
     * getType.
     */
    public void setType(int type) {
        this.type = type;
    }

    @MessageTypeInDef
    public int getType() {
        return type;
    }
}
