/*
 * Drives six drop-downs: language, then year, month, day, hour and minute. They are held as weak
 * references to the page's views. Calls go in this order: onLoad builds the item lists once,
 * bindDrops attaches the views, initAdapter wraps the lists in adapters, and initSource selects
 * the current values and records them in shownTime. save compares the selections with those
 * values. A changed time is written to the system clock first. A changed language is then stored,
 * and the app restarts once the user confirms. A running experiment blocks any language change.
 */
package com.zalmelix.module_app.viewModel.setting.language;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.ViewModel;

import com.zalmelix.module_app.R;
import com.zalmelix.module_app.config.ConfigHelper;
import com.zalmelix.module_app.custom.CustomDrop;
import com.zalmelix.module_app.custom.CustomListAdapter;
import com.zalmelix.module_app.locale.LanguageUtils;
import com.zalmelix.module_app.utils.I18nHelper;
import com.zalmelix.module_app.utils.MsgBoxUtils;
import com.zalmelix.module_app.viewModel.DropItem;
import com.zalmelix.module_app.viewModel.PrcDocument;
import com.zalmelix.module_common.utils.AppUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 语言与系统时间页。语言保存到 user.properties 并通知系统，软件重启后界面使用新语言；
 * 日期时间改动后设置系统时钟。
 */
public class LanguageViewModel extends ViewModel {
    private static final String TAG = "LanguageViewModel";

    /**
     * 年份下拉框：当前年份前后各 10 年
     */
    private static final int YEAR_RANGE = 10;

    /**
     * 下拉框顺序：语言、年、月、日、时、分。语言项的 key 为 locale 值，其余为数值本身。
     */
    private static final int SP = 0, YEAR = 1, MONTH = 2, DAY = 3, HOUR = 4, MINUTE = 5;

    /**
     * drops, dropRefs and adapters all follow the index order SP to MINUTE, so index i of each
     * list belongs to the same drop-down.
     */
    private final List<List<DropItem>> drops = new ArrayList<>();
    /**
     * Weak references keep the view model from holding the page's views alive after the page goes
     * away, and a cleared reference reads back as null.
     */
    private final List<WeakReference<CustomDrop>> dropRefs = new ArrayList<>();
    private final List<CustomListAdapter<DropItem>> adapters = new ArrayList<>();
    /**
     * initSource 时显示的年、月、日、时、分。保存时与之相同就不改系统时钟。
     */
    private final int[] shownTime = new int[6];

    /**
     * onLoad runs once per view model, so the year range stays fixed to the year of the first
     * load.
     */
    boolean loaded = false;
    boolean isShow = false;

    public void onLoad() {
        if (loaded) {
            return;
        }
        List<DropItem> languages = new ArrayList<>();
        languages.add(new DropItem(LanguageUtils.LOCALE_ZH, "中文", "中文"));
        languages.add(new DropItem(LanguageUtils.LOCALE_EN, "English", "English"));
        drops.add(languages);

        int year = Calendar.getInstance().get(Calendar.YEAR);
        // If the current year is Y, this list holds Y-10 through Y+10, which is 21 entries.
        drops.add(numberItems(year - YEAR_RANGE, year + YEAR_RANGE));
        drops.add(numberItems(1, 12));
        // Days go up to 31 for every month, and a day that is too large is clamped only when the
        // time is saved.
        drops.add(numberItems(1, 31));
        drops.add(numberItems(0, 23));
        drops.add(numberItems(0, 59));
        loaded = true;
    }

    public void onShow() {
        if (!isShow) {
            isShow = true;
        }
    }

    /**
     * Each item's key is the number itself, and both texts are that number padded to two digits.
     * For example, 5 becomes key 5 with text "05". Selections are matched by key.
     */
    private static List<DropItem> numberItems(int from, int to) {
        List<DropItem> items = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            String text = String.format("%02d", i);
            items.add(new DropItem(i, text, text));
        }
        return items;
    }

    /**
     * 只在没有绑定或页面换了新的控件时绑定新的控件。
     */
    public LanguageViewModel bindDrops(CustomDrop sp, CustomDrop dateY, CustomDrop dateM, CustomDrop dateD, CustomDrop timeH, CustomDrop timeM) {
        // Only the language drop-down decides whether to rebind. If its reference was cleared,
        // get() returns null and this also rebinds. Clearing adapters makes initAdapter build new
        // ones for the new views.
        if (dropRefs.isEmpty() || dropRefs.get(SP).get() != sp) {
            dropRefs.clear();
            adapters.clear();
            for (CustomDrop drop : new CustomDrop[]{sp, dateY, dateM, dateD, timeH, timeM}) {
                dropRefs.add(new WeakReference<>(drop));
            }
        }
        return this;
    }

    /**
     * bindDrops 之后调用。适配器每绑一次新控件建一次，包装 onLoad 建好的列表。
     */
    public LanguageViewModel initAdapter(Context context) {
        // If onLoad has not run, drops is empty, so no adapter is made and initSource later
        // returns without selecting anything.
        if (adapters.isEmpty()) {
            for (int i = 0; i < drops.size(); i++) {
                CustomListAdapter<DropItem> adapter = new CustomListAdapter<>(context, R.layout.custom_drop_item, drops.get(i), 85);
                adapters.add(adapter);
            }
        }
        for (int i = 0; i < adapters.size(); i++) {
            // Call bindDrops first: each index needs a bound reference, and get() is used here
            // without a null check, so the views bound just before must still be alive.
            dropRefs.get(i).get().setmCustomDropsAdapter(adapters.get(i));
        }
        return this;
    }

    /**
     * 每次切到本页时选中保存的语言和当前日期时间。
     */
    public void initSource() {
        // An empty adapter list means initAdapter has not run, so there is nothing to select into.
        if (adapters.isEmpty()) {
            return;
        }
        Calendar now = Calendar.getInstance();
        // Index SP holds the locale type next to the time fields, and save compares only indexes
        // YEAR to MINUTE as time.
        shownTime[SP] = LanguageUtils.getLocaleType();
        shownTime[YEAR] = now.get(Calendar.YEAR);
        // Calendar months are 0-based, so adding 1 matches the 1 to 12 keys, and setSystemTime
        // subtracts it again.
        shownTime[MONTH] = now.get(Calendar.MONTH) + 1;
        shownTime[DAY] = now.get(Calendar.DAY_OF_MONTH);
        shownTime[HOUR] = now.get(Calendar.HOUR_OF_DAY);
        shownTime[MINUTE] = now.get(Calendar.MINUTE);
        for (int i = 0; i < dropRefs.size(); i++) {
            CustomDrop drop = dropRefs.get(i).get();
            if (drop != null) {
                drop.setSelectItemKey(shownTime[i]);
            }
        }
    }

    /**
     * Falls back to the shown value when the view is gone or has nothing selected, so such a field
     * counts as unchanged.
     */
    private int selectedKey(int index) {
        CustomDrop drop = dropRefs.get(index).get();
        DropItem item = drop == null ? null : drop.getSelectedItem();
        return item == null ? shownTime[index] : item.getKey();
    }

    public void save(View view) {
        if (dropRefs.isEmpty()) {
            return;
        }
        int localeType = selectedKey(SP);
        // The language change is judged against the saved locale, not against shownTime[SP].
        boolean languageChanged = localeType != LanguageUtils.getLocaleType();
        // 重启会中断正在运行的实验
        if (languageChanged && PrcDocument.getInstance().isRunning()) {
            MsgBoxUtils.showAlert(0, I18nHelper.getMessage(R.string.ProgramRunning), null);
            return;
        }

        // A difference in any one of the five fields marks the time as changed. For example,
        // moving only the minute from 30 to 31 sets the clock.
        boolean timeChanged = false;
        for (int i = YEAR; i <= MINUTE; i++) {
            if (selectedKey(i) != shownTime[i]) {
                timeChanged = true;
            }
        }
        // The clock is set before the language is saved, so a clock failure stops the whole save
        // and the language stays as it was.
        if (timeChanged && !setSystemTime()) {
            MsgBoxUtils.showAlert(0, I18nHelper.getMessage(R.string.FailSetting), null);
            return;
        }

        // When only the time changed, or nothing changed, a success message is shown and there is
        // no restart.
        if (!languageChanged) {
            MsgBoxUtils.showAlert(0, I18nHelper.getMessage(R.string.SuccessfulSetting), null);
            return;
        }
        // The language is written to the app's own settings first and then passed on to the
        // system.
        ConfigHelper.updateLanguage(localeType);
        ConfigHelper.updateSystemLanguage();
        // 界面在启动时按保存的语言创建，所以确认后重启软件
        MsgBoxUtils.showConfirmOrCancel(R.string.infoTitle, R.string.ConfirmRestart, null, (model) -> {
            Context context = AppUtils.getContext();
            // The launch intent is started in a new task and clears activities above it. The
            // process is then killed, so the app comes back through that intent and builds its
            // screens in the saved language.
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);

            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(0);
        }, new Object[]{""});
    }

    /**
     * 按所选日期时间设置系统时钟（秒为 0）。日超过该月天数时取该月最后一天。需要系统授予的
     * SET_TIME 权限，没有时返回 false。
     */
    private boolean setSystemTime() {
        Calendar calendar = Calendar.getInstance();
        // clear() resets every field, so seconds and milliseconds end up 0 and only the fields set
        // below count.
        calendar.clear();
        calendar.set(Calendar.YEAR, selectedKey(YEAR));
        calendar.set(Calendar.MONTH, selectedKey(MONTH) - 1);
        // Year and month are set before the day so that getActualMaximum uses the chosen month.
        // For example, day 31 in month 4 becomes 30, and day 30 in February of a non-leap year
        // becomes 28.
        calendar.set(Calendar.DAY_OF_MONTH, Math.min(selectedKey(DAY), calendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
        calendar.set(Calendar.HOUR_OF_DAY, selectedKey(HOUR));
        calendar.set(Calendar.MINUTE, selectedKey(MINUTE));
        try {
            AlarmManager alarmManager = (AlarmManager) AppUtils.getContext().getSystemService(Context.ALARM_SERVICE);
            alarmManager.setTime(calendar.getTimeInMillis());
            // shownTime is updated only after the clock is set, so a later save with the same
            // selections sees no change. After a failure it keeps the old values, and the next
            // save tries again.
            for (int i = YEAR; i <= MINUTE; i++) {
                shownTime[i] = selectedKey(i);
            }
            return true;
        } catch (SecurityException ex) {
            Log.e(TAG, "无法设置系统时间: " + ex.getMessage());
            return false;
        }
    }
}
