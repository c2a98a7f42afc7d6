/*
 * Formats chart axis labels: X-axis values go through StringUtils.convertAxisTimeFormat, Y-axis
 * values print as plain floats, and any other axis gets an empty label.
 */
package com.zalmelix.module_app.viewModel.experiment.experimentOperation;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.zalmelix.module_common.utils.StringUtils;

public class CustomAxisValueFormatter implements IAxisValueFormatter {
    public CustomAxisValueFormatter() {
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        if (axis instanceof XAxis) {
            // The cast truncates toward zero, so 12.9 is formatted as 12.
            return StringUtils.convertAxisTimeFormat((int) value);
        } else if (axis instanceof YAxis) {
            return String.valueOf(value);
        } else {
            return "";
        }
    }
}
