package com.zalmelix.module_app.manager.helper;

/**
 * Called on the run thread once a run has ended and its data has been stored in the experiment.
 */
public interface RunWorkerCompleted {
    void completed();
}
