package com.zalmelix.module_app.viewModel.experiment.common;

/**
 * Calibration used by a run: the gains and the instrument's crosstalk calibration (null when the
 * instrument has none).
 */
public class Calibration {
    private CaliGain gain;
    private CaliCrosstalk crosstalk;

    public CaliGain getGain() {
        if (gain == null)
            gain = new CaliGain();
        return gain;
    }

    public void setGain(CaliGain gain) {
        this.gain = gain;
    }

    public CaliCrosstalk getCrosstalk() {
        return crosstalk;
    }

    public void setCrosstalk(CaliCrosstalk crosstalk) {
        this.crosstalk = crosstalk;
    }
}
