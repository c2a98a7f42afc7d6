/*
 * Codes 0 to 4 name the file operation modes, with an IntDef for lint and a holder whose type is
 * set and read through setType and getType. A static table built once at class load gives each
 * mode's localized label through AppUtils.getLContext.
 */
package com.zalmelix.module_app.enums;

import androidx.annotation.IntDef;

import com.zalmelix.module_app.R;
import com.zalmelix.module_common.utils.AppUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;
import java.util.Map;

/**
 * 文件操作模式
 */
public class FileOperatorTypeInDef {
    public static final int Open = 0x00;
    public static final int Save = 0x01;
    public static final int SaveAs = 0x02;

    public static final int SaveTemplate = 0x03;
    public static final int ExportCure = 0x04;

    @IntDef({Open, Save, SaveAs, SaveTemplate, ExportCure})
    @Retention(RetentionPolicy.SOURCE)
    public @interface FileOperatorType {
    }

    /**
     * setType's parameter lacks the annotation, so lint does not check it and any int is stored as
     * given.
     */
    @FileOperatorTypeInDef.FileOperatorType
    private int type;

    public void setType(int type) {
        this.type = type;
    }

    @FileOperatorTypeInDef.FileOperatorType
    public int getType() {
        return type;
    }

    public static final Map<Integer, String> localMaps = new HashMap<Integer, String>() {
        {
            put(Open, AppUtils.getLContext().getString(R.string.FileOperatorType_Open));
            put(Save, AppUtils.getLContext().getString(R.string.FileOperatorType_Save));
            put(SaveAs, AppUtils.getLContext().getString(R.string.FileOperatorType_SaveAs));
            put(SaveTemplate, AppUtils.getLContext().getString(R.string.FileOperatorType_SaveTemplate));
            put(ExportCure, AppUtils.getLContext().getString(R.string.FileOperatorType_ExportCure));
        }
    };

    /**
     * Returns the label captured at class load, or null for any int outside 0 to 4.
     */
    public static String getLocalName(@FileOperatorTypeInDef.FileOperatorType int key) {
        return localMaps.get(key);
    }
}
