package com.zalmelix.module_app.model;

/**
 * Genotype call of one well for one detector. data holds the allele 1 and allele 2 values
 * (fluorescence or Ct, by the detector's data kind). Genotype: 0 undetermined, 1 homozygote
 * allele 1, 2 homozygote allele 2, 3 heterozygote, 4 no template control.
 */
public class SnpWdResult {
    private short wellIndex;
    private String detectorName;
    private int genotype;
    // 是否手动分型
    private boolean manual;
    private double[] data = new double[2];

    /*region Get Set*/
    public short getWellIndex() {
        return wellIndex;
    }

    public void setWellIndex(short wellIndex) {
        this.wellIndex = wellIndex;
    }

    public String getDetectorName() {
        return detectorName;
    }

    public void setDetectorName(String detectorName) {
        this.detectorName = detectorName;
    }

    public int getGenotype() {
        return genotype;
    }

    public void setGenotype(int genotype) {
        this.genotype = genotype;
    }

    public boolean isManual() {
        return manual;
    }

    public void setManual(boolean manual) {
        this.manual = manual;
    }

    public double[] getData() {
        return data;
    }

    public void setData(double[] data) {
        this.data = data;
    }
    /*endregion*/
}
