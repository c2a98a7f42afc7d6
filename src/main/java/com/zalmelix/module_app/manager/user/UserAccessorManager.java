/*
 * Keeps the app's user accounts in a SQLite table and tracks the logged-in user in memory. A
 * lazily created singleton opens the database through UserDbHelper, which builds the table and
 * inserts the root and admin accounts on first creation. Database calls go through methods
 * synchronized on the instance or through synchronized(this) blocks. init loads the logout time
 * and restores a remembered login. login, logout and lockScreen set or clear loginUser, and
 * resetMonitor reposts a main-looper timer that runs lockScreen after logoutSeconds of idle time.
 * Auto-login, password-alarm and logout settings are read from ConfigHelper properties.
 */
package com.zalmelix.module_app.manager.user;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Handler;
import android.os.Looper;
import android.util.ArrayMap;
import android.util.Log;

import com.zalmelix.module_app.accessor.table.AppUserTable;
import com.zalmelix.module_app.config.ConfigHelper;
import com.zalmelix.module_app.enums.DisableTypeInDef;
import com.zalmelix.module_app.enums.IsRemember;
import com.zalmelix.module_app.enums.LoginResult;
import com.zalmelix.module_app.enums.PermissionInDef;
import com.zalmelix.module_app.enums.UserTypeInDef;
import com.zalmelix.module_app.enums.ViewConstants;
import com.zalmelix.module_app.manager.log.OperatorLogManager;
import com.zalmelix.module_app.navigator.NavigatorController;
import com.zalmelix.module_app.utils.WindowUtils;
import com.zalmelix.module_common.config.ConfigPath;
import com.zalmelix.module_common.utils.AppUtils;
import com.zalmelix.module_common.utils.DateUtils;
import com.zalmelix.module_common.utils.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Properties;

/**
 * 用户管理：用户数据库（DataBase/app_user.db）的读写、当前登录用户、权限判断、密码过期提醒、
 * 自动登录，以及空闲锁屏（屏保）计时。
 */
public class UserAccessorManager {
    private static final String TAG = "UserAccessorManager";

    /**
     * 隐藏的 root（服务）账号，首次启动时创建，不出现在登录下拉框中。
     * 初始密码写在 README 中；可用 U 盘密码文件重置（UsbManager.checkPwdFile -> changeRootPwd）。
     */
    public static final String RootUserName = "root";
    /**
     * Read only by UserDbHelper.onCreate. Changing it affects only a newly created database, not
     * the stored root row.
     */
    public static final String RootInitPassword = "root1234";
    /**
     * 首次启动时创建的管理员，由他添加其他用户。初始密码与"初始化密码"（UserViewModel.initPsw）相同。
     */
    public static final String AdminUserName = "admin";
    /**
     * Like RootInitPassword, this is used only when the table is first created.
     */
    public static final String AdminInitPassword = "123456";

    /**
     * Passed to SQLiteOpenHelper. Raising it would call onUpgrade, which is empty, so the existing
     * schema would stay as it is.
     */
    private static final int DbVersion = 1;

    /**
     * volatile so the double-checked locking in getInstance never publishes a partly built
     * instance to another thread.
     */
    private static volatile UserAccessorManager instance;

    private UserDbHelper dbHelper;
    /**
     * 当前登录用户，未登录（或已锁屏）为 null。调用方直接修改这个对象（如 setUserType、password）。
     */
    private volatile AppUserTable loginUser;

    /**
     * 自动退出（锁屏）时间，秒；小于等于 0 表示从不
     */
    private volatile int logoutSeconds = -1;
    /**
     * Bound to the main looper, so lockScreen runs on the main thread whatever thread calls
     * resetMonitor.
     */
    private final Handler monitorHandler = new Handler(Looper.getMainLooper());
    /**
     * Kept as one Runnable instance so removeCallbacks can cancel exactly the task that
     * postDelayed queued.
     */
    private final Runnable lockTask = this::lockScreen;

    private UserAccessorManager() {
    }

    public static UserAccessorManager getInstance() {
        if (instance == null) {
            synchronized (UserAccessorManager.class) {
                if (instance == null) {
                    instance = new UserAccessorManager();
                }
            }
        }
        return instance;
    }

    /**
     * 打开（首次则创建）用户数据库，读取自动退出时间，并恢复"记住登录"的用户（见 LoginViewModel.autoLogin）。
     */
    public void init() {
        // getDb runs first so the database file and its default accounts exist before restoreLogin
        // queries them. restoreLogin does not start the idle timer; it starts at the next
        // resetMonitor call.
        getDb();
        readLogoutTime();
        restoreLogin();
    }

    public void release() {
        // The timer is cancelled outside the lock. The helper is closed under the lock so no
        // synchronized query is using it at that moment. A later getDb creates a new helper.
        monitorHandler.removeCallbacks(lockTask);
        synchronized (this) {
            if (dbHelper != null) {
                dbHelper.close();
                dbHelper = null;
            }
        }
    }

    /**
     * 校验用户名和密码，成功后记为当前用户，记录登录时间和"记住密码"标志。
     * 记住密码时同时开启下次启动的自动登录（user.properties: IsEnabled、LogUserId、EffectiveTime）。
     */
    public LoginResult login(String userName, String password, boolean isRemember) {
        AppUserTable user = queryByName(userName);
        // Plain string comparison against the stored column. Objects.equals also covers a null
        // stored or given password.
        if (user == null || !Objects.equals(user.password, password)) {
            return LoginResult.UserOrPasswordIncorrect;
        }
        // The password is checked first, so a wrong password never shows that an account is
        // disabled.
        if (user.isDisabled == DisableTypeInDef.Disabled) {
            return LoginResult.Disabled;
        }

        user.loginTime = DateUtils.nowTimeString();
        user.isRemembered = (isRemember ? IsRemember.Remember : IsRemember.NotRemember).getCode();
        ContentValues values = new ContentValues();
        values.put("loginTime", user.loginTime);
        values.put("isRemembered", user.isRemembered);
        // Only loginTime and isRemembered are written. The other columns stay as they were.
        update(user.id, values);
        loginUser = user;

        if (isRemember) {
            ConfigHelper.updateLoginInfo(user);
        }
        // IsEnabled is written as true or false, so logging in without "remember" also turns off
        // the auto-login left by an earlier remembered session.
        setAutoLogin(isRemember);
        // Starts the idle timer now that loginUser is set. resetMonitor posts nothing when
        // loginUser is null.
        resetMonitor();
        return LoginResult.Success;
    }

    /**
     * 退出登录：停止空闲计时，取消自动登录，回到登录页。
     */
    public void logout() {
        monitorHandler.removeCallbacks(lockTask);
        loginUser = null;
        setAutoLogin(false);
        NavigatorController navigator = NavigatorController.getInstance();
        // Without a navigator only the state is cleared, and no page change happens.
        if (navigator != null) {
            navigator.Navigate(ViewConstants.LOGIN_VIEW);
        }
    }

    public boolean IsLogin() {
        return loginUser != null;
    }

    public AppUserTable getLoginUser() {
        return loginUser;
    }

    /**
     * root 和管理员拥有全部权限；普通用户按 permission 位判断。未登录没有任何权限。
     */
    public boolean hasPermission(int permission) {
        AppUserTable user = loginUser;
        if (user == null) {
            return false;
        }
        // Any type other than Normal, which includes root and admin, passes every check.
        if (user.userType != UserTypeInDef.Normal) {
            return true;
        }
        // All requested bits must be set. Example: a stored permission of "6" (binary 110) passes
        // a check for 2 (6 & 2 = 2) but fails a check for 3 (6 & 3 = 2, not 3).
        return (StringUtils.convertInt(user.permission) & permission) == permission;
    }

    /**
     * 全部用户（包括 root，登录页自己过滤掉 userType 0）
     */
    public List<AppUserTable> queryAll() {
        return query(null, null);
    }

    /**
     * 用户管理页显示的用户：普通用户只看到自己；管理员和 root 看到除 root 以外的全部用户。
     */
    public List<AppUserTable> queryMyUser() {
        AppUserTable user = loginUser;
        if (user == null) {
            return new ArrayList<>();
        }
        if (user.userType == UserTypeInDef.Normal) {
            return query("id=?", new String[]{String.valueOf(user.id)});
        }
        // Admins and root see every row except root accounts, including their own row.
        return query("userType<>?", new String[]{String.valueOf(UserTypeInDef.Root)});
    }

    /**
     * 管理员添加普通用户。用户名已存在时返回 null。
     */
    public AppUserTable addUser(String userName, String password, int permission) {
        // Returns null for an empty or already used name before the insert. The UNIQUE constraint
        // on userName would also make the insert fail.
        if (StringUtils.isEmpty(userName) || queryByName(userName) != null) {
            return null;
        }
        AppUserTable user = createUser(userName, password, UserTypeInDef.Normal);
        user.permission = String.valueOf(permission);
        long id;
        synchronized (this) {
            // SQLiteDatabase.insert returns -1 on failure, which the check below turns into null.
            id = getDb().insert(AppUserTable.TableName, null, toValues(user));
        }
        if (id < 0) {
            Log.e(TAG, "添加用户失败: " + userName);
            return null;
        }
        user.id = (int) id;
        return user;
    }

    public void changePermission(int userId, int permission) {
        ContentValues values = new ContentValues();
        values.put("permission", String.valueOf(permission));
        update(userId, values);
        AppUserTable user = loginUser;
        // The change is mirrored into the in-memory login user, so hasPermission applies it at
        // once without logging in again.
        if (user != null && user.id == userId) {
            user.permission = String.valueOf(permission);
        }
    }

    public void changePwd(int userId, String password) {
        ContentValues values = new ContentValues();
        values.put("password", password);
        update(userId, values);
        AppUserTable user = loginUser;
        if (user != null && user.id == userId) {
            user.password = password;
        }
    }

    /**
     * 重置隐藏 root 账号的密码（U 盘密码文件）
     */
    public void changeRootPwd(String password) {
        ContentValues values = new ContentValues();
        values.put("password", password);
        synchronized (this) {
            // Filters by userType only, so every row of root type gets the new password.
            getDb().update(AppUserTable.TableName, values, "userType=?", new String[]{String.valueOf(UserTypeInDef.Root)});
        }
        Log.i(TAG, "root 密码已重置");
    }

    /**
     * root 账号不能删除
     */
    public void deleteUser(int userId) {
        synchronized (this) {
            // The userType condition makes a delete of a root id match no rows, and it returns
            // without any error.
            getDb().delete(AppUserTable.TableName, "id=? AND userType<>?",
                    new String[]{String.valueOf(userId), String.valueOf(UserTypeInDef.Root)});
        }
    }

    /**
     * @param disableType DisableTypeInDef
     */
    public void disableUser(int userId, int disableType) {
        ContentValues values = new ContentValues();
        values.put("isDisabled", disableType);
        // loginUser is not updated here. The flag takes effect at the next login or restoreLogin.
        update(userId, values);
    }

    /**
     * @param userType UserTypeInDef
     */
    public void updateUserType(int userId, int userType) {
        ContentValues values = new ContentValues();
        values.put("userType", userType);
        update(userId, values);
        AppUserTable user = loginUser;
        if (user != null && user.id == userId) {
            user.userType = userType;
        }
    }

    /**
     * 登录前检查密码是否过期（设置里的 pwd_alarm_time，秒；小于等于 0 表示不提醒）。
     * 过期时间从 last_pwd_alarm_time 算起，没有记录时从本次开始计时。
     *
     * @return -1 用户名或密码不正确；0 可以直接登录；大于 0 为需要先修改密码的用户 id
     */
    public int showAlarm(String userName, String password) {
        AppUserTable user = queryByName(userName);
        if (user == null || !Objects.equals(user.password, password)) {
            return -1;
        }
        // 禁用的用户交给 login 提示
        if (user.isDisabled == DisableTypeInDef.Disabled) {
            return 0;
        }
        Properties properties = ConfigHelper.AppProperties();
        // A missing or unparsable value presumably converts to 0 or less, which turns the alarm
        // off.
        int alarmSeconds = StringUtils.convertInt(properties.getProperty("pwd_alarm_time"));
        if (alarmSeconds <= 0) {
            return 0;
        }
        // A single timestamp in the app properties, shared by every user, not stored per account.
        Date last = DateUtils.toSqlDate(properties.getProperty("last_pwd_alarm_time"));
        if (last == null) {
            // With no earlier record, the first check starts the clock and lets this login
            // through.
            ConfigHelper.updateLastPwdAlarmTime(DateUtils.nowTimeString());
            return 0;
        }
        // Example: with an alarm of 2592000 s (30 days) and a last record 31 days ago, the age is
        // 2678400 s, which is larger, so the user's id is returned.
        long ageSeconds = (DateUtils.currentTime().getTime() - last.getTime()) / 1000;
        return ageSeconds > alarmSeconds ? user.id : 0;
    }

    /**
     * 重新开始空闲计时（每次触摸屏幕时调用）。计时到后锁屏，需重新登录。
     */
    public void resetMonitor() {
        // Removing first stops repeated touches from stacking several pending lock tasks.
        monitorHandler.removeCallbacks(lockTask);
        if (loginUser != null && logoutSeconds > 0) {
            // Multiplies by 1000L so that large second counts do not overflow int as milliseconds.
            // For example, 3,000,000 s is 3e9 ms.
            monitorHandler.postDelayed(lockTask, logoutSeconds * 1000L);
        }
    }

    /**
     * 设置保存后重新读取自动退出时间（logout_time，秒）并重新计时
     */
    public void setAdvertisingTime() {
        // Reads logout_time despite the method's name, so a changed value applies to the timer
        // that starts now.
        readLogoutTime();
        resetMonitor();
    }

    private void readLogoutTime() {
        logoutSeconds = StringUtils.convertInt(ConfigHelper.AppProperties().getProperty("logout_time"));
    }

    /**
     * 空闲超时：记录退出日志，清除当前用户，显示屏保登录窗口（ScreenSaverViewModel.login 重新登录并重新计时）。
     */
    private void lockScreen() {
        AppUserTable user = loginUser;
        // Covers the case where the task fires after logout has already cleared the user.
        if (user == null) {
            return;
        }
        Log.i(TAG, "空闲超时，锁屏: " + user.userName);
        // The logout log is written before loginUser is cleared, because it needs the user name.
        OperatorLogManager.getInstance().addLogoutLog(user.userName);
        loginUser = null;
        WindowUtils.showScreenSaverWindow();
    }

    /**
     * 与 LoginViewModel.autoLogin 相同的条件：开启、用户存在且未禁用、未超过有效期。
     */
    private void restoreLogin() {
        Properties properties = ConfigHelper.AppProperties();
        boolean isEnabled = Boolean.parseBoolean(properties.getProperty("IsEnabled"));
        int logUserId = StringUtils.convertInt(properties.getProperty("LogUserId"));
        Date effectiveTime = DateUtils.toSqlDate(properties.getProperty("EffectiveTime"));
        // compareTo greater than 0 means the current time is already past EffectiveTime, so an
        // expired remembered login is ignored.
        if (!isEnabled || logUserId == 0 || effectiveTime == null || DateUtils.currentTime().compareTo(effectiveTime) > 0) {
            return;
        }
        List<AppUserTable> users = query("id=?", new String[]{String.valueOf(logUserId)});
        if (users.isEmpty() || users.get(0).isDisabled == DisableTypeInDef.Disabled) {
            return;
        }
        AppUserTable user = users.get(0);
        // Only loginTime is refreshed. isRemembered and the properties stay as they were.
        user.loginTime = DateUtils.nowTimeString();
        ContentValues values = new ContentValues();
        values.put("loginTime", user.loginTime);
        update(user.id, values);
        loginUser = user;
        Log.i(TAG, "自动登录: " + user.userName);
    }

    private void setAutoLogin(boolean isEnabled) {
        Map<String, String> map = new ArrayMap<>();
        // Writes only IsEnabled. LogUserId and EffectiveTime keep their old values.
        map.put("IsEnabled", String.valueOf(isEnabled));
        ConfigHelper.setProperties(map);
    }

    private AppUserTable queryByName(String userName) {
        if (userName == null) {
            return null;
        }
        // userName is UNIQUE, so at most one row matches.
        List<AppUserTable> users = query("userName=?", new String[]{userName});
        return users.isEmpty() ? null : users.get(0);
    }

    /**
     * Results are ordered by id. The try-with-resources closes the cursor even if toUser throws on
     * a missing column.
     */
    private synchronized List<AppUserTable> query(String selection, String[] selectionArgs) {
        List<AppUserTable> users = new ArrayList<>();
        try (Cursor cursor = getDb().query(AppUserTable.TableName, null, selection, selectionArgs, null, null, "id")) {
            while (cursor.moveToNext()) {
                users.add(toUser(cursor));
            }
        }
        return users;
    }

    private synchronized void update(int userId, ContentValues values) {
        getDb().update(AppUserTable.TableName, values, "id=?", new String[]{String.valueOf(userId)});
    }

    private synchronized SQLiteDatabase getDb() {
        if (dbHelper == null) {
            // The folder is created first because the helper opens the database at the absolute
            // path from getUserDbPath.
            ConfigPath.ensureDirExist(ConfigPath.DbRootFolder);
            dbHelper = new UserDbHelper(AppUtils.getContext());
        }
        // On the first call against a missing file, getWritableDatabase runs onCreate, which
        // creates the table and the default accounts.
        return dbHelper.getWritableDatabase();
    }

    private static AppUserTable toUser(Cursor cursor) {
        AppUserTable user = new AppUserTable();
        user.id = cursor.getInt(cursor.getColumnIndexOrThrow("id"));
        user.userName = cursor.getString(cursor.getColumnIndexOrThrow("userName"));
        user.password = cursor.getString(cursor.getColumnIndexOrThrow("password"));
        user.userType = cursor.getInt(cursor.getColumnIndexOrThrow("userType"));
        user.isRemembered = cursor.getInt(cursor.getColumnIndexOrThrow("isRemembered"));
        user.isDisabled = cursor.getInt(cursor.getColumnIndexOrThrow("isDisabled"));
        user.createTime = DateUtils.toSqlDate(cursor.getString(cursor.getColumnIndexOrThrow("createTime")));
        String loginTime = cursor.getString(cursor.getColumnIndexOrThrow("loginTime"));
        // A NULL loginTime becomes an empty string, which matches what createUser stores.
        user.loginTime = loginTime == null ? "" : loginTime;
        user.permission = cursor.getString(cursor.getColumnIndexOrThrow("permission"));
        return user;
    }

    /**
     * id is left out, so AUTOINCREMENT assigns it and addUser reads it back from insert.
     */
    private static ContentValues toValues(AppUserTable user) {
        ContentValues values = new ContentValues();
        values.put("userName", user.userName);
        values.put("password", user.password);
        values.put("userType", user.userType);
        values.put("isRemembered", user.isRemembered);
        values.put("isDisabled", user.isDisabled);
        values.put("createTime", DateUtils.toSqlDateStr(user.createTime));
        values.put("loginTime", user.loginTime);
        values.put("permission", user.permission);
        return values;
    }

    private static AppUserTable createUser(String userName, String password, int userType) {
        AppUserTable user = new AppUserTable();
        user.userName = userName;
        user.password = password;
        user.userType = userType;
        user.isRemembered = IsRemember.NotRemember.getCode();
        user.isDisabled = DisableTypeInDef.Enabled;
        user.createTime = DateUtils.currentTime();
        user.loginTime = "";
        // Every new account starts with All. addUser replaces this with the chosen permission,
        // while root and admin keep it.
        user.permission = String.valueOf(PermissionInDef.All);
        return user;
    }

    /**
     * 用户数据库 DataBase/app_user.db（绝对路径）。首次创建时写入 root 和管理员。
     */
    private static class UserDbHelper extends SQLiteOpenHelper {
        UserDbHelper(Context context) {
            // The absolute path is passed as the database name, so the file lives there rather
            // than in the app's default database folder.
            super(context, ConfigPath.getUserDbPath(), null, DbVersion);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE " + AppUserTable.TableName + " ("
                    + "id INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + "userName TEXT NOT NULL UNIQUE, "
                    + "password TEXT, "
                    + "userType INTEGER NOT NULL DEFAULT 2, "
                    + "isRemembered INTEGER NOT NULL DEFAULT 0, "
                    + "isDisabled INTEGER NOT NULL DEFAULT 0, "
                    + "createTime TEXT, "
                    + "loginTime TEXT, "
                    + "permission TEXT)");
            // Rows get ids in insert order, so in a new table root has id 1 and admin has id 2.
            db.insert(AppUserTable.TableName, null, toValues(createUser(RootUserName, RootInitPassword, UserTypeInDef.Root)));
            db.insert(AppUserTable.TableName, null, toValues(createUser(AdminUserName, AdminInitPassword, UserTypeInDef.Admin)));
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
