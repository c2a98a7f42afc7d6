/*
 * Produces calibrated copies of an experiment's raw readings. The public calibrate picks which
 * corrections apply, then walks the readings in order. For each reading it uses the inverse of the
 * coefficient block that matches the reading's channel count, and the private calibrate copies,
 * subtracts and multiplies. The inverse is cached between readings and recomputed only when the
 * channel count changes.
 */
package com.zalmelix.module_app.algorithms;

import com.zalmelix.module_app.enums.CalibrationDataType;
import com.zalmelix.module_app.enums.RawFlrData;
import com.zalmelix.module_app.model.CaliBackground;
import com.zalmelix.module_app.viewModel.experiment.common.CaliCrosstalk;
import com.zalmelix.module_app.viewModel.experiment.common.Experiment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Calibrates raw fluorescence with the instrument's stored calibrations: the baseline (background
 * per channel and well) is subtracted, then the crosstalk between channels is removed by solving
 * measured = coefficients × signal for each well. The raw data is not changed; every reading gets
 * a calibrated copy whose isCalibrated flags name the channels that were corrected.
 */
public class CalibrationAlg {

    public Collection<RawFlrData> calibrate(Experiment experiment, CalibrationDataType type) {
        // A type of Crosstalk skips the baseline and a type of Baseline skips the crosstalk; any
        // other type applies both.
        CaliBackground baseline = type != CalibrationDataType.Crosstalk ? experiment.getBaseline() : null;
        CaliCrosstalk crosstalk = type != CalibrationDataType.Baseline ? experiment.getCalibration().getCrosstalk() : null;
        double[][] coefficients = crosstalk == null ? null : crosstalk.getCoefficients();

        List<RawFlrData> result = new ArrayList<>();
        // -1 forces the first computation. With 5×5 coefficients and readings of 4, 4 and 6
        // channels, the sizes are 4, 4 and 5, so the inverse is computed twice.
        int inverseSize = -1;
        double[][] inverse = null;
        for (RawFlrData raw : experiment.getRawData()) {
            int channelCount = raw.getIntensities() == null ? 0 : raw.getIntensities().length;
            // Size 0, when there are no coefficients or no channels, leaves inverse null, so the
            // reading gets no crosstalk correction.
            int size = coefficients == null ? 0 : Math.min(channelCount, coefficients.length);
            if (size != inverseSize) {
                inverseSize = size;
                // leadingBlock gives null for a short or missing row, and NumericsMethods.inverse
                // gives null for null or singular input, so such readings get the baseline
                // correction only.
                inverse = size == 0 ? null : NumericsMethods.inverse(leadingBlock(coefficients, size));
            }
            result.add(calibrate(raw, baseline, inverse));
        }
        return result;
    }

    /**
     * The coefficients among the first size channels (the channels a reading has).
     */
    private static double[][] leadingBlock(double[][] matrix, int size) {
        double[][] block = new double[size][size];
        for (int i = 0; i < size; i++) {
            if (matrix[i] == null || matrix[i].length < size) {
                return null;
            }
            System.arraycopy(matrix[i], 0, block[i], 0, size);
        }
        return block;
    }

    private static RawFlrData calibrate(RawFlrData raw, CaliBackground baseline, double[][] inverse) {
        double[][] source = raw.getIntensities();
        int channelCount = source == null ? 0 : source.length;
        double[][] values = new double[channelCount][];
        boolean[] calibrated = new boolean[channelCount];
        for (int channel = 0; channel < channelCount; channel++) {
            // Each channel row is cloned so the raw reading's arrays are left unchanged.
            values[channel] = source[channel].clone();
            // Flags already on the raw reading are carried over; channels without one start false.
            if (raw.getIsCalibrated() != null && channel < raw.getIsCalibrated().length) {
                calibrated[channel] = raw.getIsCalibrated()[channel];
            }
        }

        // 扣除背景
        double[][] backgrounds = baseline == null ? null : baseline.getBackgrounds();
        if (backgrounds != null) {
            // Only channels and wells present in both arrays are corrected; surplus background
            // values are ignored and surplus wells keep their raw value.
            for (int channel = 0; channel < Math.min(channelCount, backgrounds.length); channel++) {
                if (backgrounds[channel] == null) {
                    continue;
                }
                for (int well = 0; well < Math.min(values[channel].length, backgrounds[channel].length); well++) {
                    values[channel][well] -= backgrounds[channel][well];
                }
                // The channel is flagged even if only some of its wells had a background value.
                calibrated[channel] = true;
            }
        }

        // 串扰校正：只对系数矩阵覆盖的通道
        if (inverse != null) {
            int n = inverse.length;
            int wellCount = n == 0 ? 0 : values[0].length;
            // Each well's values are copied first because every output channel needs the
            // uncorrected values of all channels. With inverse [[1,-0.1],[0,1]] and measured (100,
            // 50), channel 0 becomes 100 - 5 = 95 and channel 1 stays 50. Writing in place would
            // feed corrected values into later channels.
            double[] measured = new double[n];
            for (int well = 0; well < wellCount; well++) {
                for (int channel = 0; channel < n; channel++) {
                    // Where a channel has fewer wells than channel 0, its missing value counts as
                    // 0.
                    measured[channel] = well < values[channel].length ? values[channel][well] : 0;
                }
                for (int channel = 0; channel < n; channel++) {
                    // Wells a channel does not have are left out, not written.
                    if (well >= values[channel].length) {
                        continue;
                    }
                    double signal = 0;
                    for (int k = 0; k < n; k++) {
                        signal += inverse[channel][k] * measured[k];
                    }
                    values[channel][well] = signal;
                }
            }
            // Only the channels the matrix covers are flagged; later channels keep the flags left
            // by the baseline step.
            for (int channel = 0; channel < n; channel++) {
                calibrated[channel] = true;
            }
        }

        // The result carries only intensities and flags; no other field of the raw reading is set
        // on it.
        RawFlrData data = new RawFlrData();
        data.setIntensities(values);
        data.setIsCalibrated(calibrated);
        return data;
    }
}
