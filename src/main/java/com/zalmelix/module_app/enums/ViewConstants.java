package com.zalmelix.module_app.enums;

/**
 * Pages shown by the NavigatorController. LOGIN_VIEW and BUSINESS_VIEW fill the activity; the four
 * BUSINESS_*_VIEW pages (home, experiment, file, setting) fill the business shell, and every other
 * entry is an inner page of one of those four.
 *
 * getId() is unique per page: an outer page uses its own view id, an inner page its SubViewInDef
 * number. getViewId() names the outer page a view belongs to, so an inner page shares it with its
 * outer page. MainModel.viewId holds this value: 20001 (the experiment pages) shows the save menu
 * in the header, and the home pages (20000) allow the way back to a running experiment.
 */
public enum ViewConstants {
    NONE(0, SubViewInDef.NONE),

    LOGIN_VIEW(10001, 10001),
    BUSINESS_VIEW(10002, 10002),

    BUSINESS_HOME_VIEW(20000, 20000),
    BUSINESS_HOME_TILING_VIEW(20000, SubViewInDef.HOME_TILING),
    BUSINESS_HOME_DETAIL_VIEW(20000, SubViewInDef.HOME_DETAIL),

    BUSINESS_EXPERIMENT_VIEW(20001, 20001),
    BUSINESS_EXPERIMENT_PROJECT_VIEW(20001, SubViewInDef.PROJECT),
    BUSINESS_EXPERIMENT_PROGRAM_VIEW(20001, SubViewInDef.PROGRAM),
    BUSINESS_EXPERIMENT_SAMPLE_VIEW(20001, SubViewInDef.SAMPLE),
    BUSINESS_EXPERIMENT_OPERATION_VIEW(20001, SubViewInDef.EXP_RUN),
    BUSINESS_EXPERIMENT_ANALYSIS_VIEW(20001, SubViewInDef.EXP_ANL),
    BUSINESS_EXPERIMENT_REPORT_VIEW(20001, SubViewInDef.EXP_REPORT),

    BUSINESS_FILE_VIEW(20002, 20002),
    BUSINESS_FILE_EXP_VIEW(20002, SubViewInDef.FILE_EXP),
    BUSINESS_FILE_TEMPLATE_VIEW(20002, SubViewInDef.FILE_TEMPLATE),
    BUSINESS_FILE_CURE_VIEW(20002, SubViewInDef.FILE_CURE),
    BUSINESS_FILE_USB_VIEW(20002, SubViewInDef.FILE_USB),

    BUSINESS_SETTING_VIEW(20003, 20003),
    BUSINESS_SETTING_LANGUAGE_VIEW(20003, SubViewInDef.LANGUAGE),
    BUSINESS_SETTING_USER_VIEW(20003, SubViewInDef.USER),
    BUSINESS_SETTING_ADJUST_PARAMS_VIEW(20003, SubViewInDef.ADJUST_PARAMS),
    BUSINESS_SETTING_HOT_UPD_VIEW(20003, SubViewInDef.HOT_UPD),
    BUSINESS_SETTING_LOG_VIEW(20003, SubViewInDef.LOG),
    BUSINESS_SETTING_ABOUT_VIEW(20003, SubViewInDef.ABOUT),
    BUSINESS_SETTING_BACKUP_VIEW(20003, SubViewInDef.BACKUP);

    private final int viewId;
    private final int id;

    ViewConstants(int viewId, int id) {
        this.viewId = viewId;
        this.id = id;
    }

    /**
     * Id of the outer page, shared by all its inner pages. Not unique, so not a key for pages.
     */
    public int getViewId() {
        return viewId;
    }

    public int getId() {
        return id;
    }
}
