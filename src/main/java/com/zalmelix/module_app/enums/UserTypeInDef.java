package com.zalmelix.module_app.enums;

import androidx.annotation.IntDef;

import com.zalmelix.module_app.R;
import com.zalmelix.module_common.utils.AppUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;
import java.util.Map;

/**
 * Values of the userType column of the user table.
 */
public class UserTypeInDef {
    /**
     * The service account. It is not offered on the login page.
     */
    public static final int Root = 0;
    /**
     * Holds every permission and manages the other users. There is one administrator.
     */
    public static final int Admin = 1;
    public static final int Normal = 2;

    @IntDef({Root, Admin, Normal})
    @Retention(RetentionPolicy.SOURCE)
    public @interface UserType {
    }

    /**
     * Resolved once at class load. Other keys return null.
     */
    public static final Map<Integer, String> localNameMaps = new HashMap<Integer, String>() {
        {
            put(Root, AppUtils.getLContext().getString(R.string.UserType_Root));
            put(Admin, AppUtils.getLContext().getString(R.string.UserType_Admin));
            put(Normal, AppUtils.getLContext().getString(R.string.UserType_Normal));
        }
    };
}
