/*
 * Codes for the app's sub views, numbered 0 to 19 without gaps, with an IntDef so that lint can
 * flag an int annotated as SubView that holds another value.
 */
package com.zalmelix.module_app.enums;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Sub View
 */
public class SubViewInDef {
    /**
     * NONE is 0, so an unset int field annotated as SubView reads as NONE.
     */
    public static final int NONE = 0;
    public static final int PROJECT = 1;
    public static final int PROGRAM = 2;
    public static final int SAMPLE = 3;

    public static final int EXP_RUN = 4;
    public static final int EXP_ANL = 5;
    public static final int EXP_REPORT = 6;
    public static final int LANGUAGE = 7;

    public static final int USER = 8;
    public static final int ADJUST_PARAMS = 9;
    public static final int HOT_UPD = 10;
    public static final int LOG = 11;
    public static final int ABOUT = 12;

    public static final int BACKUP = 13;
    public static final int FILE_EXP = 14;
    public static final int FILE_TEMPLATE = 15;
    public static final int FILE_CURE = 16;
    public static final int FILE_USB = 17;

    public static final int HOME_TILING = 18;
    public static final int HOME_DETAIL = 19;

    /**
     * SOURCE retention means this list exists only for build-time checks, and any new constant
     * must be added here too to pass them.
     */
    @IntDef({NONE, PROJECT, PROGRAM, SAMPLE, EXP_RUN, EXP_ANL, EXP_REPORT, LANGUAGE, USER, ADJUST_PARAMS, HOT_UPD, LOG, ABOUT, BACKUP, FILE_EXP, FILE_TEMPLATE, FILE_CURE, FILE_USB, HOME_TILING, HOME_DETAIL})
    @Retention(RetentionPolicy.SOURCE)
    public @interface SubView {
    }
}
