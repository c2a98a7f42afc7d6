package com.zalmelix.module_app.model;

/**
 * One melt peak: its temperature (Tm) and the height of the derivative curve there.
 */
public class MeltPeakInfo {
    private double temp;
    private double derivative;

    /*region Get Set*/
    public double getTemp() {
        return temp;
    }

    public void setTemp(double temp) {
        this.temp = temp;
    }

    public double getDerivative() {
        return derivative;
    }

    public void setDerivative(double derivative) {
        this.derivative = derivative;
    }
    /*endregion*/
}
