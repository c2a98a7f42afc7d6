package com.zalmelix.module_app.viewModel.experiment.common;

import java.util.ArrayList;
import java.util.List;

/**
 * What is recorded about a run: the instrument, start and end time, the program as it was run
 * (null until a run sets it), the temperature log and the message of a failed run.
 */
public class RunInfo {
    private String serialNo;
    private int instrumentVersion;
    private String startTime;
    private String endTime;
    private String message;
    private RunProgram program;
    private List<RunTemp> temps;

    public String getSerialNo() {
        return serialNo;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public int getInstrumentVersion() {
        return instrumentVersion;
    }

    public void setInstrumentVersion(int instrumentVersion) {
        this.instrumentVersion = instrumentVersion;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public RunProgram getProgram() {
        return program;
    }

    public void setProgram(RunProgram program) {
        this.program = program;
    }

    public List<RunTemp> getTemps() {
        if (temps == null)
            temps = new ArrayList<>();
        return temps;
    }

    public void setTemps(List<RunTemp> temps) {
        this.temps = temps;
    }
}
