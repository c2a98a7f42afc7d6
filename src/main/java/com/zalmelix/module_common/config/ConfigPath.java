/*
 * Builds the app's storage paths under one root folder in external storage and names the config,
 * database and import files kept there. init creates the main folders and fills the two import
 * lists. The getters only join strings and create nothing, so a per-serial folder needs
 * initSerialFolder before files are written into it.
 */
package com.zalmelix.module_common.config;

import android.os.Environment;

import com.zalmelix.module_common.enums.FileType;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ConfigPath {
    /**
     * 配置文件夹根目录
     */
    public static final String ConfigFolderName = "Config";


    /**
     * 实验-默认阴性判定
     */
    public static final String NegativeJudgement = "default_negative_judgement" + FileType.NormalConfigExt.getValue();
    /**
     * 实验-染料配置
     */
    public static final String DyeSetting = "dye_Setting" + FileType.ExperimentConfigExt.getValue();

    /**
     * Resolved once when the class loads, from Android's external storage directory; every path
     * below starts from it.
     */
    static final String RootFolder = Environment.getExternalStorageDirectory().getAbsolutePath()+ File.separator + "BigFish16-Lite";

    /**
     * 加入的模板
     */
    public static final String TemplateFolderName = "Template";
    /**
     * 自动化实验
     */
    public static final String AutoFolderName = "Auto";

    /**
     * 实验文件夹
     */
    public static final String ExperimentFolderName = "Experiment";

    public static final String CureFolderName = "Cure";

    /**
     * 数据库文件夹根目录
     */
    public static final String DbFolderName = "DataBase";

    /**
     * Log文件夹根目录
     */
    public static final String LogFolderName = "Logs";

    /**
     * 数据库文件夹根目录
     */
    public static final String DbRootFolder = RootFolder + File.separator + DbFolderName;
    /**
     * 用户数据库
     */
    public static final String DbAppUserName = "app_user" + FileType.DbExt.getValue();
    /**
     * 日志数据库
     */
    public static final String DbLogName = "app_log" + FileType.DbExt.getValue();

    /**
     * Baseline
     */
    public static final String Baseline = "baseline" + FileType.ExperimentConfigExt.getValue();
    /**
     * Refergain
     */
    public static final String Refergain = "refergain" + FileType.ExperimentConfigExt.getValue();
    /**
     * Intercross
     */
    public static final String Intercross = "intercross" + FileType.ExperimentConfigExt.getValue();

    /**
     * Well差异调节数据
     */
    public static final String WellDiffAdjust = "wellDiffAdjust" + FileType.ExperimentConfigExt.getValue();
    /**
     * Adjust导入的配置文件列表
     */
    public static final List<String> AdjustImportArrays = new ArrayList<>();
    /**
     * 其他导入的文件列表
     */
    public static final List<String> OtherImportArrays = new ArrayList<>();
    /**
     * 能量调节标定配置文件
     */
    public static final String BasegainIni = "basegain.ini";
    /**
     * 实验报告模板文件夹
     */
    public static final String ReportFolderName = "ReportTemplate";

    /**
     * Creates the config, cure, template, experiment and report folders; the database, log and
     * auto folders are not created here. Each call also appends to the import lists, so calling
     * init twice duplicates their entries.
     */
    public static void init(){
        //保证配置文件夹存在
        ensureDirExist(getConfigPath());
        ensureDirExist(getCureDir());
        ensureDirExist(getTemplateDir());
        ensureDirExist(getExperimentDir());
        ensureDirExist(getReportPath());
        initExportConfig();
    }

    /**
     * AdjustImportArrays gets six names (Baseline, Refergain, Intercross, WellDiffAdjust,
     * basegain.ini and DyeSetting), and OtherImportArrays gets two (the user database and
     * user.properties).
     */
    private static void initExportConfig(){
        AdjustImportArrays.add(Baseline);
        AdjustImportArrays.add(Refergain);
        AdjustImportArrays.add(Intercross);
        AdjustImportArrays.add(WellDiffAdjust);
        AdjustImportArrays.add(BasegainIni);

        OtherImportArrays.add(DbAppUserName);
        AdjustImportArrays.add(DyeSetting);
        OtherImportArrays.add("user.properties");
    }

    /**
     * Creates Config/serialNo, the folder that getConfigSerialPath and
     * getTemplateReferenceGainFilePath point into.
     */
    public static void initSerialFolder(String serialNo){
        ensureDirExist(getConfigSerialPath(serialNo));
    }

    public static String getDefaultNegativeJudgementSettingFile() {
        return getConfigPath() + File.separator + NegativeJudgement;
    }

    /**
     * File inside the serialNo folder, which only initSerialFolder creates.
     */
    public static String getTemplateReferenceGainFilePath(String serialNo){
        return getConfigSerialPath(serialNo) + File.separator + "Configtemplate_refergain.csv";
    }

    public static String getConfigPath(){
        return RootFolder + File.separator + ConfigFolderName;
    }

    public static String getLogPath(){
        return RootFolder + File.separator + LogFolderName;
    }

    public static String getReportPath(){
        return RootFolder + File.separator + ReportFolderName;
    }

    public static String getConfigSerialPath(String serialNo){
        return RootFolder + File.separator + ConfigFolderName+File.separator+serialNo;
    }

    /**
     * Both database paths sit under DbRootFolder, which no method here creates.
     */
    public static String getUserDbPath(){
        return RootFolder + File.separator + DbFolderName + File.separator+ DbAppUserName;
    }

    public static String getLogDbPath(){
        return RootFolder + File.separator + DbFolderName + File.separator+ DbLogName;
    }

    public static String getExperimentDir(){
        return RootFolder + File.separator + ExperimentFolderName;
    }
    public static String getAutoExperimentDir(){
        return RootFolder + File.separator + AutoFolderName;
    }
    public static String getTemplateDir(){
        return RootFolder + File.separator + TemplateFolderName;
    }
    public static String getCureDir(){
        return RootFolder + File.separator + CureFolderName;
    }

    /**
     * mkdirs also creates any missing parent folders; its result is not checked.
     */
    public static void ensureDirExist(String path){
        File file = new File(path);
        if(!file.exists())
        {
            //noinspection ResultOfMethodCallIgnored
            file.mkdirs();
        }
    }
}
