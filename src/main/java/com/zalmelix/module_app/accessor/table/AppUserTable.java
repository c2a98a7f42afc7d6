package com.zalmelix.module_app.accessor.table;

import java.util.Date;

/**
 * 用户表的一行（用户数据库 app_user 的 AppUserTable 表），由 UserAccessorManager 读写。
 * 字段为 public，调用方直接读写（如 userName、password）。
 */
public class AppUserTable {
    public static final String TableName = "AppUserTable";

    public int id;
    public String userName;
    /**
     * 明文保存：记住密码时登录页会把它填回密码框，改密窗口把它当作旧密码。
     */
    public String password;
    /**
     * UserTypeInDef: 0 root, 1 管理员, 2 普通用户
     */
    public int userType;
    /**
     * IsRemember 的 code
     */
    public int isRemembered;
    /**
     * DisableTypeInDef: 0 启用, 1 禁用
     */
    public int isDisabled;
    public Date createTime;
    /**
     * 最近一次登录时间（yyyy-MM-dd HH:mm:ss），从未登录为空
     */
    public String loginTime;
    /**
     * PermissionInDef 位组合的十进制文本，例如 "30"
     */
    public String permission;

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public String getPermission() {
        return permission;
    }
}
