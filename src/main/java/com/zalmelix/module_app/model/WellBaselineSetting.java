/*
 * Holds one well's baseline choice, either automatic or a manual start and end. It has a
 * field-wise comparison and a shallow clone, which is a full copy because all fields are
 * primitives.
 */
package com.zalmelix.module_app.model;

/**
 * The baseline of one well for one assay.
 */
public class WellBaselineSetting implements Cloneable {
    private int wellIndex;
    /**
     * Start and end are kept even while automatic is true, so switching back to manual brings them
     * back unchanged.
     */
    private boolean automaticBaseline = true;
    /**
     * The defaults are 3 and 15; the setters store any int, with no range or order check.
     */
    private int baselineStart = 3;
    private int baselineEnd = 15;

    /**
     * The well index is compared too, so two settings match only when they are for the same well.
     */
    public boolean areEqual(WellBaselineSetting other) {
        if (other == null) return false;
        return wellIndex == other.wellIndex
                && automaticBaseline == other.automaticBaseline
                && baselineStart == other.baselineStart
                && baselineEnd == other.baselineEnd;
    }

    @Override
    public WellBaselineSetting clone() {
        try {
            return (WellBaselineSetting) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    /*region Get Set*/
    public int getWellIndex() {
        return wellIndex;
    }

    public void setWellIndex(int wellIndex) {
        this.wellIndex = wellIndex;
    }

    public boolean isAutomaticBaseline() {
        return automaticBaseline;
    }

    public void setAutomaticBaseline(boolean automaticBaseline) {
        this.automaticBaseline = automaticBaseline;
    }

    public int getBaselineStart() {
        return baselineStart;
    }

    public void setBaselineStart(int baselineStart) {
        this.baselineStart = baselineStart;
    }

    public int getBaselineEnd() {
        return baselineEnd;
    }

    public void setBaselineEnd(int baselineEnd) {
        this.baselineEnd = baselineEnd;
    }
    /*endregion*/
}
