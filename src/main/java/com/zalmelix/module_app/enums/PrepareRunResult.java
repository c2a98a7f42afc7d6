package com.zalmelix.module_app.enums;

/**
 * Result of preparing an experiment for a run. A refused run carries the reason; an accepted run
 * may carry warnings, or null when there are none.
 */
public class PrepareRunResult {
    private final boolean canRun;
    private final String[] messages;

    /**
     * A refused run with a single reason.
     */
    public PrepareRunResult(String message) {
        this(false, new String[]{message});
    }

    public PrepareRunResult(boolean canRun, String[] messages) {
        this.canRun = canRun;
        this.messages = messages;
    }

    public boolean isCanRun() {
        return canRun;
    }

    public String[] getMessages() {
        return messages;
    }
}
