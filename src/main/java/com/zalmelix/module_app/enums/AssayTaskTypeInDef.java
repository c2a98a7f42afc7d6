/*
 * Defines integer codes for assay task kinds, with an IntDef annotation for lint, plus a holder
 * with a type field. Two static tables map each code to an icon and to a localized name. Both
 * tables are filled once, when the class first loads, so AppUtils must already return a usable
 * context by then. Lookups afterwards only read the stored values.
 */
package com.zalmelix.module_app.enums;

import android.graphics.drawable.Drawable;

import androidx.annotation.IntDef;

import com.zalmelix.module_app.R;
import com.zalmelix.module_common.utils.AppUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;
import java.util.Map;

public class AssayTaskTypeInDef {
    /**
     * None is mapped to a null icon and to a localized name, unlike the other codes, which map to
     * real drawables.
     */
    public static final int None = 0;

    public static final int Unknown = 1;
    public static final int Standard = 2;
    public static final int Negative = 3;
    public static final int Positive = 4;
    public static final int PositiveA11 = 5;
    public static final int PositiveA12 = 6;
    public static final int PositiveA22 = 7;

    /**
     * Code 8 is not defined, so both lookups return null for it.
     */
    public static final int NoTemplate = 9;
    public static final int NoReserve = 10;

    /**
     * SOURCE retention keeps this check to lint at build time; setType takes a plain int, so any
     * value can be stored at runtime.
     */
    @IntDef({None, Unknown, Standard, Negative,
            Positive, PositiveA11, PositiveA12, PositiveA22,
            NoTemplate, NoReserve})
    @Retention(RetentionPolicy.SOURCE)
    public @interface AssayTaskType {
    }

    @AssayTaskType
    private int type;

    public void setType(int type) {
        this.type = type;
    }

    @AssayTaskType
    public int getType() {
        return type;
    }

    /**
     * Keys are boxed Integers; a code outside the listed constants has no entry and reads as null.
     */
    public static final Map<Integer, Drawable> maps = new HashMap<Integer, Drawable>() {
        {
            put(None, null);

            put(Unknown, AppUtils.getContext().getDrawable(R.drawable.icon_task_unknown));
            put(Standard, AppUtils.getContext().getDrawable(R.drawable.icon_task_standard));
            put(Negative, AppUtils.getContext().getDrawable(R.drawable.icon_task_negative));
            put(Positive, AppUtils.getContext().getDrawable(R.drawable.icon_task_positive));
            put(PositiveA11, AppUtils.getContext().getDrawable(R.drawable.icon_task_positive11));
            put(PositiveA12, AppUtils.getContext().getDrawable(R.drawable.icon_task_positive12));
            put(PositiveA22, AppUtils.getContext().getDrawable(R.drawable.icon_task_positive22));

            // No Template, No Reserve
            put(NoTemplate, AppUtils.getContext().getDrawable(R.drawable.icon_task_no_template));
            put(NoReserve, AppUtils.getContext().getDrawable(R.drawable.icon_task_no_res));
        }
    };

    /**
     * Returns null both for None, whose entry is null, and for any unmapped code, so the result
     * alone cannot tell those cases apart.
     */
    public static Drawable getDrawable(@AssayTaskTypeInDef.AssayTaskType int key) {
        return maps.get(key);
    }

    /**
     * Names are resolved through getLContext, while icons use getContext; each string is fetched
     * once here and the same text is returned afterwards.
     */
    public static final Map<Integer, String> localMaps = new HashMap<Integer, String>() {
        {
            put(None, AppUtils.getLContext().getString(R.string.AssayTaskType_None));

            put(Unknown, AppUtils.getLContext().getString(R.string.AssayTaskType_Unknown));
            put(Standard, AppUtils.getLContext().getString(R.string.AssayTaskType_Standard));
            put(Negative, AppUtils.getLContext().getString(R.string.AssayTaskType_Negative));
            put(Positive, AppUtils.getLContext().getString(R.string.AssayTaskType_Positive));
            put(PositiveA11, AppUtils.getLContext().getString(R.string.AssayTaskType_PositiveA11));
            put(PositiveA12, AppUtils.getLContext().getString(R.string.AssayTaskType_PositiveA12));
            put(PositiveA22, AppUtils.getLContext().getString(R.string.AssayTaskType_PositiveA22));

            // No Template, No Reserve
            put(NoTemplate, AppUtils.getLContext().getString(R.string.AssayTaskType_NoTemplate));
            put(NoReserve, AppUtils.getLContext().getString(R.string.AssayTaskType_NoReserve));
        }
    };

    public static String getLocalName(@AssayTaskTypeInDef.AssayTaskType int key) {
        return localMaps.get(key);
    }
}
