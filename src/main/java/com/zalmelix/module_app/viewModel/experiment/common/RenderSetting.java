package com.zalmelix.module_app.viewModel.experiment.common;

/**
 * How an assay is drawn: the colour (ARGB) of its curves and cells.
 */
public class RenderSetting implements Cloneable {
    private int backColor;

    public int getBackColor() {
        return backColor;
    }

    public void setBackColor(int backColor) {
        this.backColor = backColor;
    }

    @Override
    public RenderSetting clone() {
        try {
            return (RenderSetting) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }
}
