/*
 * Records operator actions in one SQLite table and reads them back for the log pages. Every add
 * method goes through add, which stamps the current time and inserts a row, while query returns
 * matching rows newest first. The database is opened lazily by getDb and held until release closes
 * it; a later call reopens it. A run is logged in two steps: addPcrRunLog returns the row id, and
 * updatePcrCompleteLog later fills that row's endTime. Writes, reads, opening and closing all go
 * through methods synchronized on the singleton.
 */
package com.zalmelix.module_app.manager.log;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.zalmelix.module_app.accessor.table.AppUserTable;
import com.zalmelix.module_app.manager.user.UserAccessorManager;
import com.zalmelix.module_common.config.ConfigPath;
import com.zalmelix.module_common.utils.AppUtils;
import com.zalmelix.module_common.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 操作日志：登录、退出、新建/保存/运行实验和报警，保存在日志数据库 DataBase/app_log.db。
 * 设置 › 日志页分两张表显示：报警日志和用户（操作）日志。
 */
public class OperatorLogManager {
    private static final String TAG = "OperatorLogManager";

    public static final String TableName = "OperatorLogTable";

    /**
     * 日志类型（logType 列）
     */
    public static final int LogTypeLogin = 1;
    public static final int LogTypeLogout = 2;
    public static final int LogTypePcrCreate = 3;
    public static final int LogTypePcrSave = 4;
    /**
     * 实验运行；运行结束时写入 endTime
     */
    public static final int LogTypePcrRun = 5;
    public static final int LogTypeAlarm = 6;

    /**
     * Raising this makes SQLiteOpenHelper call onUpgrade, which changes nothing, so a new column
     * would not reach an existing database file.
     */
    private static final int DbVersion = 1;

    private static volatile OperatorLogManager instance;

    /**
     * Null until the first getDb and again after release.
     */
    private LogDbHelper dbHelper;

    /**
     * 日志表的一行
     */
    public static class OperatorLog {
        public int id;
        public int logType;
        /**
         * 操作用户，没有登录用户时为空
         */
        public String userName;
        /**
         * 实验名称或报警内容
         */
        public String content;
        /**
         * yyyy-MM-dd HH:mm:ss
         */
        public String createTime;
        /**
         * 实验运行结束时间，其他类型或未结束为空
         */
        public String endTime;
    }

    private OperatorLogManager() {
    }

    public static OperatorLogManager getInstance() {
        if (instance == null) {
            synchronized (OperatorLogManager.class) {
                if (instance == null) {
                    instance = new OperatorLogManager();
                }
            }
        }
        return instance;
    }

    /**
     * Opens the database, creating file and table on first run, before any log is written.
     */
    public void init() {
        getDb();
    }

    /**
     * The next getDb builds a new helper and reopens the file.
     */
    public synchronized void release() {
        if (dbHelper != null) {
            dbHelper.close();
            dbHelper = null;
        }
    }

    public void addLoginLog(String userName) {
        add(LogTypeLogin, userName, "");
    }

    public void addLogoutLog(String userName) {
        add(LogTypeLogout, userName, "");
    }

    public void addPcrCreateLog(String experimentName) {
        add(LogTypePcrCreate, currentUserName(), experimentName);
    }

    public void addPcrSaveLog(String experimentName) {
        add(LogTypePcrSave, currentUserName(), experimentName);
    }

    /**
     * @return 日志 id，运行结束时传给 updatePcrCompleteLog；写入失败为 -1
     */
    public int addPcrRunLog(String experimentName) {
        // insert returns a long row id, or -1 on failure; narrowing to int keeps it exact only
        // while ids stay below 2^31.
        return (int) add(LogTypePcrRun, currentUserName(), experimentName);
    }

    /**
     * 记录实验运行结束时间
     */
    public synchronized void updatePcrCompleteLog(int logId) {
        ContentValues values = new ContentValues();
        values.put("endTime", DateUtils.nowTimeString());
        // Also matching logType means an id from another kind of log is never stamped; an unknown
        // id or -1 updates no row.
        getDb().update(TableName, values, "id=? AND logType=?",
                new String[]{String.valueOf(logId), String.valueOf(LogTypePcrRun)});
    }

    public void addAlarmLog(String message) {
        add(LogTypeAlarm, currentUserName(), message);
    }

    /**
     * 报警日志，新的在前
     */
    public List<OperatorLog> queryAlarmLogs() {
        return query("logType=?", new String[]{String.valueOf(LogTypeAlarm)});
    }

    /**
     * 用户操作日志（报警以外的全部类型），新的在前
     */
    public List<OperatorLog> queryUserLogs() {
        // Every type but alarms: login, logout, create, save and run.
        return query("logType<>?", new String[]{String.valueOf(LogTypeAlarm)});
    }

    /**
     * 清空全部日志
     */
    public synchronized void clearLogs() {
        // Empties both views at once. With AUTOINCREMENT, later ids continue after the highest
        // used one rather than restarting at 1.
        getDb().delete(TableName, null, null);
        Log.i(TAG, "日志已清空");
    }

    private synchronized long add(int logType, String userName, String content) {
        ContentValues values = new ContentValues();
        values.put("logType", logType);
        // Null becomes "" so these columns hold empty text; endTime is left NULL until a run
        // completes.
        values.put("userName", userName == null ? "" : userName);
        values.put("content", content == null ? "" : content);
        values.put("createTime", DateUtils.nowTimeString());
        long id = getDb().insert(TableName, null, values);
        // A failed insert is only logged; the -1 goes back to the caller.
        if (id < 0) {
            Log.e(TAG, "写日志失败: " + logType + " " + content);
        }
        return id;
    }

    private synchronized List<OperatorLog> query(String selection, String[] selectionArgs) {
        List<OperatorLog> logs = new ArrayList<>();
        // try-with-resources closes the cursor. Sorting by descending id gives newest first
        // because ids only grow.
        try (Cursor cursor = getDb().query(TableName, null, selection, selectionArgs, null, null, "id DESC")) {
            while (cursor.moveToNext()) {
                OperatorLog log = new OperatorLog();
                log.id = cursor.getInt(cursor.getColumnIndexOrThrow("id"));
                log.logType = cursor.getInt(cursor.getColumnIndexOrThrow("logType"));
                log.userName = cursor.getString(cursor.getColumnIndexOrThrow("userName"));
                log.content = cursor.getString(cursor.getColumnIndexOrThrow("content"));
                log.createTime = cursor.getString(cursor.getColumnIndexOrThrow("createTime"));
                String endTime = cursor.getString(cursor.getColumnIndexOrThrow("endTime"));
                // NULL, from an unfinished run or another log type, is returned as "".
                log.endTime = endTime == null ? "" : endTime;
                logs.add(log);
            }
        }
        return logs;
    }

    /**
     * "" when nobody is logged in, matching how add stores a null name.
     */
    private static String currentUserName() {
        AppUserTable user = UserAccessorManager.getInstance().getLoginUser();
        return user == null ? "" : user.userName;
    }

    private synchronized SQLiteDatabase getDb() {
        if (dbHelper == null) {
            // The database folder must exist before the helper opens its file there.
            ConfigPath.ensureDirExist(ConfigPath.DbRootFolder);
            dbHelper = new LogDbHelper(AppUtils.getContext());
        }
        // The first call creates the file and runs onCreate; later calls reuse the open database.
        return dbHelper.getWritableDatabase();
    }

    /**
     * 日志数据库 DataBase/app_log.db（绝对路径）
     */
    private static class LogDbHelper extends SQLiteOpenHelper {
        LogDbHelper(Context context) {
            super(context, ConfigPath.getLogDbPath(), null, DbVersion);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // Only logType is NOT NULL; the other text columns may be empty or, for endTime, NULL.
            db.execSQL("CREATE TABLE " + TableName + " ("
                    + "id INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + "logType INTEGER NOT NULL, "
                    + "userName TEXT, "
                    + "content TEXT, "
                    + "createTime TEXT, "
                    + "endTime TEXT)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
