package com.zalmelix.module_app.model;

/**
 * Ct result of one channel in one well. A Ct of 0 or less means no Ct was found, and a
 * concentration of 0 means none was computed.
 */
public class CtWcResult {
    private short wellIndex;
    private byte channelIndex;
    private double ct;
    private double concentration;

    /*region Get Set*/
    public short getWellIndex() {
        return wellIndex;
    }

    public void setWellIndex(short wellIndex) {
        this.wellIndex = wellIndex;
    }

    public byte getChannelIndex() {
        return channelIndex;
    }

    public void setChannelIndex(byte channelIndex) {
        this.channelIndex = channelIndex;
    }

    public double getCt() {
        return ct;
    }

    public void setCt(double ct) {
        this.ct = ct;
    }

    public double getConcentration() {
        return concentration;
    }

    public void setConcentration(double concentration) {
        this.concentration = concentration;
    }
    /*endregion*/
}
