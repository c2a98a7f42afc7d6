/*
 * Keeps the rows of the alarm log table and the user log table in one LogModel, and keeps one
 * RecyclerView adapter over each row list. freshLv reloads both lists from OperatorLogManager and
 * notifies whichever adapters exist: onLoad calls it once, initSource on every page entry, and
 * cleanLogs after clearing. The page binds its grids with bindAlarmLv and bindUserLv before
 * initAdapter, because initAdapter attaches adapters only to grids that are already bound and
 * still reachable. fillRows refills the same list objects in place, so adapters built once keep
 * showing current rows across page instances.
 */
package com.zalmelix.module_app.viewModel.setting.log;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmelix.module_app.BR;
import com.zalmelix.module_app.R;
import com.zalmelix.module_app.custom.CustomLogAlarmGrid;
import com.zalmelix.module_app.manager.log.OperatorLogManager;
import com.zalmelix.module_app.utils.I18nHelper;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 设置 › 日志页：报警日志和用户（登录、退出、新建/保存/运行实验）日志两张表，数据来自 OperatorLogManager。
 * 清空日志（cleanLogs）由 SettingViewModel 的隐藏长按入口在输入维护密码后调用。
 */
public class LogViewModel extends ViewModel {
    /**
     * Holds the single LogModel set in the constructor, so getLiveModel does not return null
     * afterwards.
     */
    private final MutableLiveData<LogModel> liveModel = new MutableLiveData<>();
    /**
     * Weak references do not keep a destroyed page's grids alive, although this ViewModel outlives
     * the page.
     */
    WeakReference<CustomLogAlarmGrid> alarmGridRef;
    WeakReference<CustomLogAlarmGrid> userGridRef;
    /**
     * Created lazily by initAdapter and then reused; null until then, which is why freshLv checks
     * before notifying.
     */
    LogGridAdapter alarmAdapter;
    LogGridAdapter userAdapter;
    /**
     * Makes onLoad's reset to the alarm tab and first read happen once per ViewModel lifetime.
     */
    boolean loaded = false;
    boolean isShow = false;

    public LogViewModel() {
        liveModel.setValue(new LogModel());
    }

    public LogModel getLiveModel() {
        return liveModel.getValue();
    }

    /**
     * 第一次进入时显示报警日志并读取日志
     */
    public void onLoad() {
        if (loaded) {
            return;
        }
        loaded = true;
        // Type 0 is the alarm tab and type 1 the user tab, matching clickLogAlarm and
        // clickLogUser.
        getLiveModel().setUserSetType(0);
        freshLv();
    }

    public void onShow() {
        if (!isShow) {
            isShow = true;
        }
    }

    /**
     * 每次切到日志页时重新读取
     */
    public void initSource() {
        freshLv();
    }

    public void freshLv() {
        LogModel model = getLiveModel();
        // Both tables are reloaded on every refresh, whichever tab is visible.
        fillRows(model.alarmRowItems, OperatorLogManager.getInstance().queryAlarmLogs());
        fillRows(model.userRowItems, OperatorLogManager.getInstance().queryUserLogs());

        // Before initAdapter has run, the lists are still filled, so an adapter built later starts
        // with these rows.
        if (alarmAdapter != null) {
            alarmAdapter.notifyDataSetChanged();
        }
        if (userAdapter != null) {
            userAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Returns this so the page can chain bindAlarmLv, bindUserLv and initAdapter.
     */
    public LogViewModel bindAlarmLv(CustomLogAlarmGrid listView) {
        alarmGridRef = new WeakReference<>(listView);
        return this;
    }

    public LogViewModel bindUserLv(CustomLogAlarmGrid listView) {
        userGridRef = new WeakReference<>(listView);
        return this;
    }

    /**
     * 适配器只建一次；每次新建页面时重新挂到本次绑定的两个表上
     */
    public LogViewModel initAdapter(Context context) {
        LogModel model = getLiveModel();
        if (alarmAdapter == null) {
            // Both tables share one row layout and the BR.vm variable; each adapter holds the
            // model's list itself, so later fillRows calls reach it without rebuilding.
            alarmAdapter = new LogGridAdapter(context, R.layout.custom_table_log_alarm_row, BR.vm, model.alarmRowItems);
        }
        if (userAdapter == null) {
            userAdapter = new LogGridAdapter(context, R.layout.custom_table_log_alarm_row, BR.vm, model.userRowItems);
        }
        // A grid that was never bound, or has been collected, gets no adapter.
        if (alarmGridRef != null && alarmGridRef.get() != null) {
            alarmGridRef.get().setAdapter(alarmAdapter);
        }
        if (userGridRef != null && userGridRef.get() != null) {
            userGridRef.get().setAdapter(userAdapter);
        }
        return this;
    }

    public void clickLogAlarm() {
        getLiveModel().setUserSetType(0);
    }

    public void clickLogUser() {
        getLiveModel().setUserSetType(1);
    }

    /**
     * 清空全部日志并刷新两张表
     */
    public void cleanLogs() {
        // Clearing comes before the refresh so the tables are reloaded after the logs are gone.
        OperatorLogManager.getInstance().clearLogs();
        freshLv();
    }

    /**
     * Empties the rows and adds one per log in query order, numbered from 1: three logs give
     * indexes "1", "2", "3". An empty log list leaves the table empty.
     */
    private static void fillRows(List<LogModel.LogRowItem> rows, List<OperatorLogManager.OperatorLog> logs) {
        rows.clear();
        int index = 1;
        for (OperatorLogManager.OperatorLog log : logs) {
            LogModel.LogRowItem row = new LogModel.LogRowItem();
            row.setIndex(String.valueOf(index++));
            row.setUserName(log.userName);
            row.setType(getTypeName(log.logType));
            row.setContentText(log.content);
            row.setStartTime(log.createTime);
            row.setEndTime(log.endTime);
            rows.add(row);
        }
    }

    /**
     * Known type codes map to a localized label by message key; any other code is shown as its
     * number, for example 42 gives "42".
     */
    private static String getTypeName(int logType) {
        switch (logType) {
            case OperatorLogManager.LogTypeLogin:
                return I18nHelper.getMessage("OperatorLog.Login");
            case OperatorLogManager.LogTypeLogout:
                return I18nHelper.getMessage("OperatorLog.Logout");
            case OperatorLogManager.LogTypePcrCreate:
                return I18nHelper.getMessage("OperatorLog.PcrCreate");
            case OperatorLogManager.LogTypePcrSave:
                return I18nHelper.getMessage("OperatorLog.PcrSave");
            case OperatorLogManager.LogTypePcrRun:
                return I18nHelper.getMessage("OperatorLog.PcrRun");
            case OperatorLogManager.LogTypeAlarm:
                return I18nHelper.getMessage("OperatorLog.Alarm");
            default:
                return String.valueOf(logType);
        }
    }

    /**
     * 日志表适配器，每行绑定一个 LogRowItem
     */
    static class LogGridAdapter extends RecyclerView.Adapter<LogGridAdapter.ViewHolder> {
        Context mContext;
        int mLayoutId, mVarId;
        List<LogModel.LogRowItem> mData;

        LogGridAdapter(Context mContext, int mLayoutId, int mVarId, List<LogModel.LogRowItem> mData) {
            this.mContext = mContext;
            this.mLayoutId = mLayoutId;
            this.mVarId = mVarId;
            this.mData = mData;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), mLayoutId, parent, false);
            return new ViewHolder(binding);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            holder.binding.setVariable(mVarId, mData.get(position));
            // Applies the new row at once, so a recycled view does not briefly show the values of
            // its previous row.
            holder.binding.executePendingBindings();
        }

        @Override
        public int getItemCount() {
            // Reads the size of the live list, so any change made by fillRows must be followed by
            // a notify, as freshLv does.
            return mData.size();
        }

        static class ViewHolder extends RecyclerView.ViewHolder {
            final ViewDataBinding binding;

            ViewHolder(ViewDataBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
