package com.zalmelix.module_common.enums;

/**
 * File kinds and their extensions. The value includes the leading dot and is compared with
 * String.endsWith, so All ("") matches every file.
 */
public enum FileType {
    All(""),
    /**
     * 实验文件
     */
    Experiment(".exp"),
    /**
     * 模板文件
     */
    Template(".tpl"),
    /**
     * 标准曲线文件
     */
    StandardCure(".std"),
    /**
     * 固件升级文件
     */
    Firmware(".bin"),
    APK(".apk"),
    /**
     * U盘中的root密码重置文件
     */
    PwdExt(".pwd"),
    /**
     * 数据库文件
     */
    DbExt(".db"),
    /**
     * 普通配置文件（如默认阴性判定）
     */
    NormalConfigExt(".json"),
    /**
     * 实验配置文件（染料、校准数据）
     */
    ExperimentConfigExt(".cfg");

    private final String value;

    FileType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
