package com.zalmelix.module_app.algorithms;

/**
 * Numeric helpers for fluorescence curves and calibration.
 */
public class NumericsMethods {
    // 防止被实例化
    private NumericsMethods() {
    }

    /**
     * Smooths an amplification curve for display: each inner point becomes the mean of itself
     * and its two neighbours; the end points stay. The smoothed curve is returned at ten points per
     * cycle ((n - 1) * 10 + 1 points, straight between the cycles), as the charts place point i at
     * x = 1 + 0.1 * i. Without smoothing a copy is returned. Null gives null.
     */
    public static double[] QuanBeautify(double[] values, boolean smooth) {
        if (values == null) {
            return null;
        }
        double[] s = values.clone();
        if (!smooth || values.length < 2) {
            return s;
        }
        for (int i = 1; i < values.length - 1; i++) {
            s[i] = (values[i - 1] + values[i] + values[i + 1]) / 3.0;
        }
        double[] result = new double[(s.length - 1) * 10 + 1];
        for (int k = 0; k < result.length - 1; k++) {
            result[k] = s[k / 10] + (s[k / 10 + 1] - s[k / 10]) * (k % 10) / 10.0;
        }
        result[result.length - 1] = s[s.length - 1];
        return result;
    }

    /**
     * Inverse of a square matrix by Gauss-Jordan elimination with partial pivoting. Null when the
     * matrix is null, not square or singular.
     */
    public static double[][] inverse(double[][] matrix) {
        if (matrix == null || matrix.length == 0) {
            return null;
        }
        int n = matrix.length;
        double[][] a = new double[n][2 * n];
        for (int i = 0; i < n; i++) {
            if (matrix[i] == null || matrix[i].length != n) {
                return null;
            }
            System.arraycopy(matrix[i], 0, a[i], 0, n);
            a[i][n + i] = 1;
        }
        for (int col = 0; col < n; col++) {
            int pivot = col;
            for (int row = col + 1; row < n; row++) {
                if (Math.abs(a[row][col]) > Math.abs(a[pivot][col])) {
                    pivot = row;
                }
            }
            if (Math.abs(a[pivot][col]) < 1e-12) {
                return null;
            }
            double[] tmp = a[col];
            a[col] = a[pivot];
            a[pivot] = tmp;
            double p = a[col][col];
            for (int j = 0; j < 2 * n; j++) {
                a[col][j] /= p;
            }
            for (int row = 0; row < n; row++) {
                if (row == col || a[row][col] == 0) {
                    continue;
                }
                double factor = a[row][col];
                for (int j = 0; j < 2 * n; j++) {
                    a[row][j] -= factor * a[col][j];
                }
            }
        }
        double[][] result = new double[n][n];
        for (int i = 0; i < n; i++) {
            System.arraycopy(a[i], n, result[i], 0, n);
        }
        return result;
    }
}
