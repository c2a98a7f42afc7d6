/*
 * Holds the judgement mode and its reference values, and offers a field-wise comparison and a
 * copy.
 */
package com.zalmelix.module_app.model;

import java.util.Objects;

/**
 * How a result is judged negative or positive. Judgement: 0 not judged, 1 by concentration
 * against referenceConcentration, 2 by Ct against referenceCt. printReferenceValue, when set, is
 * printed instead of the numeric reference.
 */
public class NegativeJudgementSetting implements Cloneable {
    /**
     * By default the judgement is by Ct with a cutoff of 35; referenceConcentration starts at 0
     * and printReferenceValue at null.
     */
    private int judgement = 2;
    private double referenceCt = 35;
    private double referenceConcentration;
    private String printReferenceValue;

    /**
     * This is a value comparison only; equals is not overridden, so lists and maps still match
     * these objects by identity.
     */
    public boolean areEqual(NegativeJudgementSetting other) {
        if (other == null) return false;
        // Unlike ==, Double.compare counts NaN as equal to NaN and 0.0 as unequal to -0.0, so two
        // NaN reference values still compare equal.
        return judgement == other.judgement
                && Double.compare(referenceCt, other.referenceCt) == 0
                && Double.compare(referenceConcentration, other.referenceConcentration) == 0
                && Objects.equals(printReferenceValue, other.printReferenceValue);
    }

    @Override
    public NegativeJudgementSetting clone() {
        try {
            // A shallow copy is enough, since every field is a primitive or an immutable String.
            return (NegativeJudgementSetting) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    /*region Get Set*/
    public int getJudgement() {
        return judgement;
    }

    public void setJudgement(int judgement) {
        this.judgement = judgement;
    }

    public double getReferenceCt() {
        return referenceCt;
    }

    public void setReferenceCt(double referenceCt) {
        this.referenceCt = referenceCt;
    }

    public double getReferenceConcentration() {
        return referenceConcentration;
    }

    public void setReferenceConcentration(double referenceConcentration) {
        this.referenceConcentration = referenceConcentration;
    }

    public String getPrintReferenceValue() {
        return printReferenceValue;
    }

    public void setPrintReferenceValue(String printReferenceValue) {
        this.printReferenceValue = printReferenceValue;
    }
    /*endregion*/
}
