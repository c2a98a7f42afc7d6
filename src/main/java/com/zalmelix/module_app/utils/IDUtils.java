/*
 * Builds names and ids from the current time, formatted with the default format locale.
 * experimentFileName strips forbidden characters from experimentName and appends the experiment
 * extension. Each call reads the clock again.
 */
package com.zalmelix.module_app.utils;

import com.zalmelix.module_common.enums.FileType;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class IDUtils {
    public static String experimentName(String experimentTitle) {
        String id = dateFormat("yyyyMMdd-HHmmss");
        return String.format("%s-%s", id, experimentTitle);
    }

    public static String experimentFileName(String experimentTitle) {
        String fileName = experimentName(experimentTitle);
        return FileUtils.clearFileName(fileName) + FileType.Experiment.getValue();
    }

    public static String experimentDir() {
        return dateFormat("yyyyMM");
    }

    /**
     * Hour resolution plus a 1-based index padded to at least two digits: index 0 ends in "01",
     * while 99 ends in "100".
     */
    public static String sampleId(int index) {
        String id = dateFormat("yyyyMMddHH");
        return String.format(Locale.getDefault(),
                "%s%02d", id, index + 1);
    }

    private static String dateFormat(String pat) {
        return new SimpleDateFormat(pat, Locale.getDefault(Locale.Category.FORMAT))
                .format(new Date());
    }
}
