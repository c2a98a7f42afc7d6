/*
 * Holds the rows of two log tables, one for alarms and one for user operations, and an observable
 * selector that tells the page which table to show. Only the selector notifies data binding, so
 * the page redraws when the table is switched.
 */
package com.zalmelix.module_app.viewModel.setting.log;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.zalmelix.module_app.BR;

import java.util.ArrayList;
import java.util.List;

/**
 * 日志页数据。userSetType 选择显示的表：0 报警日志，1 用户（操作）日志。
 */
public class LogModel extends BaseObservable {
    /**
     * The lists are package-visible, so code in this package fills them directly, and changes to
     * them raise no notification.
     */
    List<LogRowItem> alarmRowItems = new ArrayList<>();
    List<LogRowItem> userRowItems = new ArrayList<>();
    private int userSetType;

    @Bindable
    public int getUserSetType() {
        return userSetType;
    }

    /**
     * Any int is stored as given, with no range check here.
     */
    public void setUserSetType(int userSetType) {
        this.userSetType = userSetType;
        notifyPropertyChanged(BR.userSetType);
    }

    /**
     * 日志表的一行（custom_table_log_alarm_row，报警表和用户表共用）
     */
    public static class LogRowItem extends BaseObservable {
        /**
         * The row number is kept as display text, not as a number.
         */
        private String index;
        private String userName;
        /**
         * 日志类型的显示名称
         */
        private String type;
        /**
         * 实验名称或报警内容
         */
        private String contentText;
        /**
         * Both times are display strings, and nothing here parses them or orders rows by them.
         */
        private String startTime;
        private String endTime;

        @Bindable
        public String getIndex() {
            return index;
        }

        /**
         * Each setter in the row notifies its own BR id, so a row already on screen updates in
         * place.
         */
        public void setIndex(String index) {
            this.index = index;
            notifyPropertyChanged(BR.index);
        }

        @Bindable
        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
            notifyPropertyChanged(BR.userName);
        }

        @Bindable
        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
            notifyPropertyChanged(BR.type);
        }

        @Bindable
        public String getContentText() {
            return contentText;
        }

        public void setContentText(String contentText) {
            this.contentText = contentText;
            notifyPropertyChanged(BR.contentText);
        }

        @Bindable
        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
            notifyPropertyChanged(BR.startTime);
        }

        @Bindable
        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
            notifyPropertyChanged(BR.endTime);
        }
    }
}
