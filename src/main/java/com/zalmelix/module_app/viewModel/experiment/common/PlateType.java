package com.zalmelix.module_app.viewModel.experiment.common;

/**
 * Plate layouts. Wells are numbered row-major from 0; rows are named A, B, ... and columns 1, 2,
 * ..., so on Pt16 well 9 is B2.
 */
public enum PlateType {
    /**
     * 16孔板：2行 × 8列
     */
    Pt16(2, 8);

    private final int rowCount;
    private final int columnCount;

    PlateType(int rowCount, int columnCount) {
        this.rowCount = rowCount;
        this.columnCount = columnCount;
    }

    public int getRowCount() {
        return rowCount;
    }

    public int getColumnCount() {
        return columnCount;
    }

    public int getWellCount() {
        return rowCount * columnCount;
    }

    /**
     * Both indexes count from 0: (0, 0) is "A1", (1, 7) is "B8".
     */
    public String getWellName(int row, int column) {
        return String.valueOf((char) ('A' + row)) + (column + 1);
    }
}
