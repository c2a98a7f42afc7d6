/*
 * Static numeric routines on plain double arrays, with x taken as the 1-based cycle number
 * wherever a curve is involved: summary statistics, least-squares lines, baseline detection and
 * subtraction, threshold crossing, a four-parameter sigmoid fit and melt derivatives. autoBaseline
 * and subtractBaseline both build on linearFit. fitSigmoid runs its own damped least-squares loop
 * over sigmoid, sigmoidGradient, sigmoidCost and solve. No state is kept between calls, and input
 * arrays are only read, except that subtractBaseline writes residualSd[0].
 */
package com.zalmelix.module_app.manager.service;

import java.util.Arrays;

/**
 * 分析用的数值方法：均值与标准差、直线回归、基线、Ct（阈值交点）、S 型曲线拟合、熔解导数。
 * Pure functions on arrays, so the analysis can be checked without the Android runtime.
 */
public final class AnalysisMath {

    /**
     * Holds only static members, so it is never instantiated.
     */
    private AnalysisMath() {
    }

    /**
     * Least-squares line y = slope * x + intercept with its R² and the standard error of the
     * estimate (0 for two points).
     */
    public static class LinearFit {
        public double slope;
        public double intercept;
        public double r2;
        public double standardError;
        /**
         * Number of points used, which is the shorter of the two input lengths.
         */
        public int count;
    }

    /**
     * An empty array gives 0 rather than NaN, so a sample with no Ct gets mean 0, which
     * analyzeRelativeQuantity then skips as "no Ct".
     */
    public static double mean(double[] values) {
        double sum = 0;
        for (double v : values) sum += v;
        return values.length == 0 ? 0 : sum / values.length;
    }

    /**
     * Sample standard deviation (n - 1); null for fewer than two values.
     */
    public static Double sd(double[] values) {
        // Null rather than 0, so a single replicate reads as "no spread" instead of zero spread.
        if (values.length < 2) return null;
        double m = mean(values);
        double sum = 0;
        for (double v : values) sum += (v - m) * (v - m);
        // Example: {1, 2, 3} gives mean 2 and squared sum 2; 2 / (3 - 1) = 1, so the SD is 1.
        return Math.sqrt(sum / (values.length - 1));
    }

    public static double median(double[] values) {
        if (values.length == 0) return 0;
        // Sorts a clone, so the caller's array keeps its order.
        double[] sorted = values.clone();
        Arrays.sort(sorted);
        int n = sorted.length;
        // Example: {4, 1, 3, 2} sorts to 1, 2, 3, 4; n = 4 is even, so the result is (2 + 3) / 2 =
        // 2.5.
        return n % 2 == 1 ? sorted[n / 2] : (sorted[n / 2 - 1] + sorted[n / 2]) / 2;
    }

    /**
     * Null when there are fewer than two points or all x are equal.
     */
    public static LinearFit linearFit(double[] x, double[] y) {
        // Any extra elements in the longer array are ignored.
        int n = Math.min(x.length, y.length);
        if (n < 2) return null;
        double mx = 0, my = 0;
        for (int i = 0; i < n; i++) {
            mx += x[i];
            my += y[i];
        }
        mx /= n;
        my /= n;
        double sxx = 0, sxy = 0, syy = 0;
        for (int i = 0; i < n; i++) {
            sxx += (x[i] - mx) * (x[i] - mx);
            sxy += (x[i] - mx) * (y[i] - my);
            syy += (y[i] - my) * (y[i] - my);
        }
        // sxx is 0 only when every x is equal, and then the slope would be undefined.
        if (sxx <= 0) return null;
        LinearFit fit = new LinearFit();
        fit.count = n;
        // Example: x {1, 2, 3}, y {2, 4, 7} gives mx 2, my 4.333, sxx 2 and sxy 5, so the slope is
        // 2.5 and the intercept is 4.333 - 5 = -0.667.
        fit.slope = sxy / sxx;
        fit.intercept = my - fit.slope * mx;
        // A constant y lies exactly on the fitted horizontal line, so it is reported as R² = 1
        // instead of dividing by zero.
        fit.r2 = syy <= 0 ? 1 : (sxy * sxy) / (sxx * syy);
        double ssRes = 0;
        for (int i = 0; i < n; i++) {
            double r = y[i] - (fit.slope * x[i] + fit.intercept);
            ssRes += r * r;
        }
        // Uses n - 2 degrees of freedom; two points always fit exactly, so they get 0.
        fit.standardError = n > 2 ? Math.sqrt(ssRes / (n - 2)) : 0;
        return fit;
    }

    /**
     * 自动基线：从第 3 个循环（不足 8 个循环时从第 1 个）开始；以前 5 个基线循环拟合直线，曲线高出该
     * 直线 6 倍噪声（且不少于扩增幅度的 0.5%）的第一个循环为起峰，基线在其前 2 个循环结束（至少 3 个
     * 循环）；无明显扩增的曲线以全部循环为基线。Returns {start, end}, cycles from 1.
     */
    public static int[] autoBaseline(double[] y) {
        int n = y.length;
        // A curve this short is used whole as its baseline; an empty curve gives {1, 1}.
        if (n < 8) return new int[]{1, Math.max(1, n)};
        int start = 3;
        double[] xs = new double[5];
        double[] ys = new double[5];
        // Early window: cycles 3 to 7, that is, indices 2 to 6.
        for (int i = 0; i < 5; i++) {
            xs[i] = start + i;
            ys[i] = y[start - 1 + i];
        }
        // The five x values are distinct, so the fit is never null here.
        LinearFit early = linearFit(xs, ys);
        // 早期噪声：一阶差分的标准差 / √2
        double[] diffs = new double[4];
        // Differences of independent noise have twice its variance, so sd / √2 estimates the
        // noise, and a linear drift only shifts the differences by a constant.
        for (int i = 0; i < 4; i++) diffs[i] = ys[i + 1] - ys[i];
        Double d = sd(diffs);
        double noise = d == null ? 0 : d / Math.sqrt(2);
        double amplitude = 0;
        // Amplitude is the largest rise of any cycle above the early line extrapolated to that
        // cycle; index i is cycle i + 1.
        for (int i = 0; i < n; i++) amplitude = Math.max(amplitude, y[i] - (early.slope * (i + 1) + early.intercept));
        // No clear amplification: for example, amplitude 10 with noise 1 is below 20, so cycles 3
        // to n all form the baseline.
        if (amplitude <= 20 * noise || amplitude <= 0) {
            return new int[]{start, n};
        }
        // Example: noise 2 and amplitude 1000 give a rise of max(12, 5) = 12.
        double rise = Math.max(6 * noise, 0.005 * amplitude);
        int takeoff = n;
        for (int i = start - 1; i < n; i++) {
            if (y[i] - (early.slope * (i + 1) + early.intercept) > rise) {
                takeoff = i + 1;
                break;
            }
        }
        // The baseline always covers at least cycles 3 to 5. Takeoff at cycle 20 gives end 17, and
        // no takeoff gives end n - 3.
        int end = Math.max(start + 2, takeoff - 3);
        return new int[]{start, Math.min(end, n)};
    }

    /**
     * Subtracts the line fitted to the baseline cycles (from 1, inclusive). residualSd[0], when
     * given, receives the standard deviation of the result over the baseline cycles.
     */
    public static double[] subtractBaseline(double[] y, int start, int end, double[] residualSd) {
        int n = y.length;
        // Start is clamped to [1, n] and end to [start, n], so a reversed range shrinks to the
        // single start cycle.
        int s = Math.max(1, Math.min(start, n));
        int e = Math.max(s, Math.min(end, n));
        int count = e - s + 1;
        double[] xs = new double[count];
        double[] ys = new double[count];
        for (int i = 0; i < count; i++) {
            xs[i] = s + i;
            ys[i] = y[s - 1 + i];
        }
        // A one-cycle range has no fit, so the curve is simply lowered by that cycle's value
        // (slope 0).
        LinearFit fit = linearFit(xs, ys);
        double slope = fit == null ? 0 : fit.slope;
        double intercept = fit == null ? mean(ys) : fit.intercept;
        double[] out = new double[n];
        // The line is evaluated at every cycle, including cycles outside the baseline range, where
        // it is extrapolated.
        for (int i = 0; i < n; i++) out[i] = y[i] - (slope * (i + 1) + intercept);
        if (residualSd != null && residualSd.length > 0) {
            // copyOfRange with indices s - 1 to e covers exactly cycles s to e.
            double[] res = Arrays.copyOfRange(out, s - 1, e);
            Double d = sd(res);
            residualSd[0] = d == null ? 0 : d;
        }
        return out;
    }

    /**
     * Ct: the last cycle where the curve rises through the threshold, linearly interpolated
     * between the two cycles (cycles from 1). 0 when the curve does not end above the threshold.
     */
    public static double ct(double[] y, double threshold) {
        int n = y.length;
        // !(threshold > 0) also rejects NaN. A curve whose last cycle is below the threshold has
        // no Ct.
        if (n < 2 || !(threshold > 0) || y[n - 1] < threshold) return 0;
        // Scanning backwards finds the last upward crossing, so an early noisy crossing that falls
        // back does not count.
        for (int i = n - 1; i > 0; i--) {
            if (y[i - 1] < threshold && y[i] >= threshold) {
                // Index i is cycle i + 1 and index i - 1 is cycle i. Example: threshold 100, y[8]
                // = 80 and y[9] = 120 give 9 + 20 / 40 = 9.5. The divisor is positive because y[i]
                // ≥ threshold > y[i - 1].
                return i + (threshold - y[i - 1]) / (y[i] - y[i - 1]);
            }
        }
        return 0;
    }

    /**
     * S 型曲线拟合：y = a + (b - a) / (1 + e^(-(x - c) / d))，x 为循环号（从 1 开始），
     * 以阻尼最小二乘法（Levenberg-Marquardt）求解。Returns the fitted values, or null when the fit
     * fails or shows no rise.
     */
    public static double[] fitSigmoid(double[] y) {
        int n = y.length;
        // Fewer than six cycles are too few for four parameters.
        if (n < 6) return null;
        double a = min(y), b = max(y);
        if (b - a <= 0) return null;
        // c starts at the first cycle that reaches halfway between min and max.
        double c = n / 2.0;
        for (int i = 0; i < n; i++) {
            if (y[i] >= (a + b) / 2) {
                c = i + 1;
                break;
            }
        }
        // Parameters in order {a, b, c, d}; the width d starts at 1.5 cycles.
        double[] p = {a, b, c, 1.5};
        double lambda = 1e-3;
        double cost = sigmoidCost(y, p);
        for (int iter = 0; iter < 200; iter++) {
            // Builds the normal equations JᵀJ · step = Jᵀr from the model gradient and residual at
            // every cycle.
            double[][] jtj = new double[4][4];
            double[] jtr = new double[4];
            for (int i = 0; i < n; i++) {
                double[] g = sigmoidGradient(i + 1, p);
                double r = y[i] - sigmoid(i + 1, p);
                for (int j = 0; j < 4; j++) {
                    jtr[j] += g[j] * r;
                    for (int k = 0; k < 4; k++) jtj[j][k] += g[j] * g[k];
                }
            }
            // Marquardt damping: a small λ gives almost a plain Gauss-Newton step, and a large λ
            // gives a short, gradient-like step.
            for (int j = 0; j < 4; j++) jtj[j][j] *= 1 + lambda;
            double[] step = solve(jtj, jtr);
            if (step == null) break;
            double[] q = new double[4];
            for (int j = 0; j < 4; j++) q[j] = p[j] + step[j];
            // Keeps d away from 0, because the exponent divides by it; copySign keeps its sign,
            // and a d of exactly 0 becomes +1e-3.
            if (Math.abs(q[3]) < 1e-3) q[3] = Math.copySign(1e-3, q[3]);
            double newCost = sigmoidCost(y, q);
            // An accepted step relaxes damping, with a floor at 1e-12, and ends the loop when the
            // relative gain is below 1e-10. A rejected step raises λ tenfold and gives up above
            // 1e12.
            if (newCost < cost) {
                boolean done = cost - newCost < 1e-10 * (1 + cost);
                p = q;
                cost = newCost;
                lambda = Math.max(lambda / 10, 1e-12);
                if (done) break;
            } else {
                lambda *= 10;
                if (lambda > 1e12) break;
            }
        }
        // Rejects a falling or inverted fit, and a NaN parameter fails these tests too.
        if (!(p[3] > 0) || !(p[1] > p[0])) return null;
        double[] out = new double[n];
        for (int i = 0; i < n; i++) {
            out[i] = sigmoid(i + 1, p);
            if (!Double.isFinite(out[i])) return null;
        }
        return out;
    }

    private static double sigmoid(double x, double[] p) {
        return p[0] + (p[1] - p[0]) / (1 + Math.exp(-(x - p[2]) / p[3]));
    }

    private static double[] sigmoidGradient(double x, double[] p) {
        // Partial derivatives in order a, b, c, d, by the chain rule through u = (x - c) / d. With
        // f = 1 / (1 + e), df/du = f² · e.
        double e = Math.exp(-(x - p[2]) / p[3]);
        double f = 1 / (1 + e);
        double df = f * f * e; // d f / d((x - c) / d)
        return new double[]{1 - f, f, -(p[1] - p[0]) * df / p[3], -(p[1] - p[0]) * df * (x - p[2]) / (p[3] * p[3])};
    }

    private static double sigmoidCost(double[] y, double[] p) {
        double sum = 0;
        for (int i = 0; i < y.length; i++) {
            double r = y[i] - sigmoid(i + 1, p);
            sum += r * r;
        }
        // An overflowing cost becomes MAX_VALUE, so a trial step that blows up is always rejected
        // by newCost < cost.
        return Double.isFinite(sum) ? sum : Double.MAX_VALUE;
    }

    /**
     * Gaussian elimination with partial pivoting; null when the matrix is singular.
     */
    private static double[] solve(double[][] m, double[] v) {
        int n = v.length;
        // Works on an augmented copy, so the caller's matrix is left as it was.
        double[][] a = new double[n][n + 1];
        for (int i = 0; i < n; i++) {
            System.arraycopy(m[i], 0, a[i], 0, n);
            a[i][n] = v[i];
        }
        for (int col = 0; col < n; col++) {
            int pivot = col;
            // Partial pivoting picks the row with the largest magnitude in this column, which
            // limits rounding error.
            for (int r = col + 1; r < n; r++) if (Math.abs(a[r][col]) > Math.abs(a[pivot][col])) pivot = r;
            // A pivot this small counts as singular; fitSigmoid then stops iterating and keeps its
            // current parameters.
            if (Math.abs(a[pivot][col]) < 1e-300) return null;
            double[] tmp = a[col];
            a[col] = a[pivot];
            a[pivot] = tmp;
            // Gauss-Jordan: the column is cleared in every other row, above and below, so the
            // matrix ends diagonal and each x[i] is a single division.
            for (int r = 0; r < n; r++) {
                if (r == col) continue;
                double f = a[r][col] / a[col][col];
                for (int k = col; k <= n; k++) a[r][k] -= f * a[col][k];
            }
        }
        double[] x = new double[n];
        for (int i = 0; i < n; i++) x[i] = a[i][n] / a[i][i];
        return x;
    }

    /**
     * 熔解导数 -dF/dT，温度等间隔（步长 h）。method 0 用中心差分，其他值用 5 点 Savitzky-Golay
     * 导数（同时平滑）；两端用单侧差分。
     */
    public static double[] negativeDerivative(double[] f, double h, int method) {
        int n = f.length;
        double[] d = new double[n];
        // Fewer than two points, or a zero step, give all zeros.
        if (n < 2 || h == 0) return d;
        for (int i = 0; i < n; i++) {
            double value;
            // The Savitzky-Golay weights -2, -1, 0, 1, 2 over 10h need two neighbours on each
            // side. Index 1 and index n - 2 fall back to the central difference, and the two ends
            // use one-sided differences.
            if (method != 0 && i >= 2 && i < n - 2) {
                value = (-2 * f[i - 2] - f[i - 1] + f[i + 1] + 2 * f[i + 2]) / (10 * h);
            } else if (i == 0) {
                value = (f[1] - f[0]) / h;
            } else if (i == n - 1) {
                value = (f[n - 1] - f[n - 2]) / h;
            } else {
                value = (f[i + 1] - f[i - 1]) / (2 * h);
            }
            // Negated, so fluorescence falling with temperature gives positive peaks. Example: f =
            // 10, 8, 6 with h = 1 gives -(6 - 10) / 2 = 2 at the middle point.
            d[i] = -value;
        }
        return d;
    }

    public static double[] smooth3(double[] y) {
        int n = y.length;
        double[] s = new double[n];
        for (int i = 0; i < n; i++) {
            // Both end points are kept as they are; each inner point becomes the mean of itself
            // and its two neighbours.
            if (i == 0 || i == n - 1) s[i] = y[i];
            else s[i] = (y[i - 1] + y[i] + y[i + 1]) / 3;
        }
        return s;
    }

    public static double max(double[] y) {
        // Starts at -MAX_VALUE, because Double.MIN_VALUE is the smallest positive double; an empty
        // array returns -MAX_VALUE (and min returns MAX_VALUE).
        double m = -Double.MAX_VALUE;
        for (double v : y) m = Math.max(m, v);
        return m;
    }

    public static double min(double[] y) {
        double m = Double.MAX_VALUE;
        for (double v : y) m = Math.min(m, v);
        return m;
    }
}
