package com.zalmelix.module_app.viewModel.experiment.common;

/**
 * Crosstalk calibration of an instrument: coefficients[i][j] is the share of the signal of the dye
 * on channel j that channel i reads (channels counted from 0).
 */
public class CaliCrosstalk {
    private double[][] coefficients;

    public double[][] getCoefficients() {
        return coefficients;
    }

    public void setCoefficients(double[][] coefficients) {
        this.coefficients = coefficients;
    }
}
