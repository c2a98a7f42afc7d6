/*
 * Runs the user settings screen. It loads the logout and password-alarm settings from the app
 * config into a UserModel and saves them back, and it lists the users visible to the logged-in
 * user in a grid. It also creates, deletes, resets, edits and promotes users through
 * UserAccessorManager. Expected setup order: onLoad, then bindLv and initAdapter to attach the
 * grid to the model's row list, then initSource to fill it, and onShow before any refresh that
 * should redraw. Most actions check the logged-in user's type first, and those that act on rows
 * use the rows' selection flags.
 */
package com.zalmelix.module_app.viewModel.setting.user;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zalmelix.module_app.R;
import com.zalmelix.module_app.accessor.table.AppUserTable;
import com.zalmelix.module_app.config.ConfigHelper;
import com.zalmelix.module_app.custom.CustomListAdapter;
import com.zalmelix.module_app.custom.CustomUserGrid;
import com.zalmelix.module_app.custom.CustomUserGridAdapter;
import com.zalmelix.module_app.enums.DisableTypeInDef;
import com.zalmelix.module_app.enums.PermissionInDef;
import com.zalmelix.module_app.enums.UserTypeInDef;
import com.zalmelix.module_app.manager.user.UserAccessorManager;
import com.zalmelix.module_app.utils.I18nHelper;
import com.zalmelix.module_app.utils.KeypadUtils;
import com.zalmelix.module_app.utils.MsgBoxUtils;
import com.zalmelix.module_app.utils.WindowUtils;
import com.zalmelix.module_app.viewModel.DropItem;
import com.zalmelix.module_common.utils.AppUtils;
import com.zalmelix.module_common.utils.DateUtils;
import com.zalmelix.module_common.utils.StringUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class UserViewModel extends ViewModel {
    /**
     * Set once in the constructor and never replaced, so getLiveModel always returns the same
     * UserModel.
     */
    private final MutableLiveData<UserModel> liveModel = new MutableLiveData<>();
    WeakReference<CustomUserGrid> userGridRef;
    CustomUserGridAdapter mCustomUserGridAdapter;
    boolean loaded = false;
    /**
     * Turned on by onShow; until then freshLv refills the row list without notifying the adapter.
     */
    boolean isShow = false;

    public UserViewModel() {
        liveModel.setValue(new UserModel());
    }
    public UserModel getLiveModel() {
        return this.liveModel.getValue();
    }
    /**
     * Returns early only when loaded is set. Otherwise it fills the drop choices and reads the
     * time settings.
     */
    public void onLoad() {
        if (this.loaded) {
            return;
        }
        getLiveModel().onLoad();
        asyncTime();
    }

    /**
     * Missing or empty field values default to "0", and missing totals stay -1 (off). The model
     * setters then normalise the fields.
     */
    public void asyncTime() {
        int logout_time = -1;
        int pwd_alarm_time = -1;
        String logoutTimeStr = (String) ConfigHelper.AppProperties().get("logout_time");
        String logoutMinTimeStr= (String) ConfigHelper.AppProperties().get("logout_time_min");
        String logoutSecTimeStr= (String) ConfigHelper.AppProperties().get("logout_time_sec");
        String pwdAlarmTimeStr = (String) ConfigHelper.AppProperties().get("pwd_alarm_time");
        String pwdAlarmHourTimeStr = (String) ConfigHelper.AppProperties().get("pwd_alarm_time_hour");
        String pwdAlarmMinTimeStr = (String) ConfigHelper.AppProperties().get("pwd_alarm_time_min");
        // Integer.parseInt throws NumberFormatException for a stored total that is not an integer
        // string, such as an empty one.
        if (logoutTimeStr != null) {
            logout_time = Integer.parseInt(logoutTimeStr);
        }
        if (StringUtils.isEmpty(logoutMinTimeStr)) {
            logoutMinTimeStr = "0";
        }
        if (StringUtils.isEmpty(logoutSecTimeStr)) {
            logoutSecTimeStr = "0";
        }
        if (pwdAlarmTimeStr != null) {
            pwd_alarm_time = Integer.parseInt(pwdAlarmTimeStr);
        }

        if (StringUtils.isEmpty(pwdAlarmHourTimeStr)) {
            pwdAlarmHourTimeStr= "0";
        }
        if (StringUtils.isEmpty(pwdAlarmMinTimeStr)) {
            pwdAlarmMinTimeStr = "0";
        }
        UserModel model = getLiveModel();
        model.setLogoutTime(logout_time);
        model.setLogoutMinTime(logoutMinTimeStr);
        model.setLogoutSecTime(logoutSecTimeStr);
        model.setPwdAlarmTime(pwd_alarm_time);
        model.setPwdAlarmHourTime(pwdAlarmHourTimeStr);
        model.setPwdAlarmMinTime(pwdAlarmMinTimeStr);
    }

    /**
     * neverLogout and needLogout both call the same toggle, so each click flips the state whatever
     * the current value, instead of setting a fixed one.
     */
    public void neverLogout() {
        this.setNeverLogoutChecked();
    }

    public void needLogout() {
        this.setNeverLogoutChecked();
    }

    public void neverPwdAlarm() {
        this.setNeverPwdAlarmChecked();
    }

    public void needPwdAlarm() {
        this.setNeverPwdAlarmChecked();
    }

    /**
     * A negative total becomes 0, marking the setting as on, and any other value becomes -1 (off).
     * A 0 left here is replaced in save by the value computed from the minute and second fields.
     */
    public void setNeverLogoutChecked() {
        if (getLiveModel().getLogoutTime() < 0 ) {
            getLiveModel().setLogoutTime(0);
        } else {
            getLiveModel().setLogoutTime(-1);
        }
    }

    public void setNeverPwdAlarmChecked() {
        if (getLiveModel().getPwdAlarmTime() < 0 ) {
            getLiveModel().setPwdAlarmTime(0);
        } else {
            getLiveModel().setPwdAlarmTime(-1);
        }
    }

    /**
     * Once set, the flag is never cleared here.
     */
    public void onShow() {
        if (!this.isShow) {
            this.isShow = true;
        }
    }

    public void initSource() {
        freshLv();
    }

    /**
     * Clears and refills the list shared with the adapter rather than replacing it, numbering rows
     * from 1 in query order. The logged-in user's type is read once and decides whether rows can
     * be disabled.
     */
    public void freshLv() {
        List<AppUserTable> tables = UserAccessorManager.getInstance().queryMyUser();
        getLiveModel().userRowItems.clear();
        int loginUserType = UserAccessorManager.getInstance().getLoginUser().getUserType();
        int index = 1;
        for(AppUserTable table : tables) {
            UserRowItem userRowItem = convertUserRowItem(table, loginUserType);
            userRowItem.setIndex(String.valueOf(index++));
            getLiveModel().userRowItems.add(userRowItem);
        }

        // Before onShow the adapter is not notified, so the grid only picks up the new rows when
        // it next redraws.
        if (this.isShow) {
            mCustomUserGridAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Binding a different grid drops the current adapter, so the next initAdapter builds a new one
     * for that grid. Rebinding the same grid keeps it.
     */
    public UserViewModel bindLv(CustomUserGrid listView) {
        if (userGridRef == null || userGridRef.get() != listView) {
            userGridRef = new WeakReference<>(listView);
            mCustomUserGridAdapter = null;
        }

        return this;
    }

    /**
     * Requires bindLv first, since it dereferences the grid reference. It builds the adapter only
     * when none exists and gives it the model's row list, so later changes to that list appear
     * once the adapter is notified.
     */
    public UserViewModel initAdapter(Context context) {
        if (mCustomUserGridAdapter == null) {
            mCustomUserGridAdapter = new CustomUserGridAdapter(context, R.layout.custom_table_user_row, 300, getLiveModel().userRowItems);
            userGridRef.get().setAdapter(mCustomUserGridAdapter);
        }
        return this;
    }



    private void addDrop(UserRowItem item) {
        CustomListAdapter customListAdapter = new CustomListAdapter(AppUtils.getContext(), R.layout.custom_drop_item, getLiveModel().drops, 85);
        item.setCustomListAdapter(customListAdapter);
    }

    /**
     * Persists the chosen drop key as the user's disabled state, using the row's stored user id.
     */
    UserRowItem.DropSelect onDropSelect = (UserRowItem item, DropItem dropItem) -> {
        UserAccessorManager.getInstance().disableUser(item.getUserId(), dropItem.getKey());
    };

    /**
     * Persists the whole permission mask that the row has just toggled.
     */
    UserRowItem.PermissionClick onPermissionClick = (UserRowItem item, int permission) -> {
        UserAccessorManager.getInstance().changePermission(item.getUserId(), permission);
    };

    public void clickUserDuration() {
        getLiveModel().setUserSetType(0);
    }

    /**
     * Non-Normal users switch to view 1. Normal users see an alert, and the type passes through 1
     * back to 0, firing two notifications and leaving the user on view 0.
     */
    public void clickUserMange() {
        AppUserTable user = UserAccessorManager.getInstance().getLoginUser();
        if (user.userType != UserTypeInDef.Normal) {
            getLiveModel().setUserSetType(1);
        } else {
            MsgBoxUtils.showAlert(0, I18nHelper.getMessage(R.string.NeedAdmin), null);
            getLiveModel().setUserSetType(1);
            getLiveModel().setUserSetType(0);
        }
    }

    /**
     * Only non-Normal users can save. Each total is recomputed from its two text fields, forced to
     * -1 where required, then written to the config together with the fields.
     */
    public void save() {

        AppUserTable user = UserAccessorManager.getInstance().getLoginUser();
        if (user.userType == UserTypeInDef.Normal) {
            MsgBoxUtils.showAlert(0, I18nHelper.getMessage(R.string.NeedAdmin), (m) -> {});
            return;
        }

        String logoutMinTime = getLiveModel().getLogoutMinTime();
        String logoutSecTime = getLiveModel().getLogoutSecTime();
        // Read before any recomputation, so a total that was -1 (off) when save started stays -1
        // whatever the fields hold.
        int logoutTime = getLiveModel().getLogoutTime();
        if (StringUtils.isNumber(logoutMinTime) && StringUtils.isNumber(logoutSecTime)) {
            int min = Integer.parseInt(logoutMinTime);
            int sec = Integer.parseInt(logoutSecTime);

            if (min == sec && min == 0) {
                getLiveModel().setLogoutTime(-1);
            } else {
                // For example, fields "2" and "30" give 2 * 60 + 30 = 150. Parsing cannot fail
                // here because the model setters store only integer strings or their fallback
                // numbers.
                getLiveModel().setLogoutTime(min * 60 + sec);
            }
        }

        if (StringUtils.isEmpty(logoutMinTime) && StringUtils.isEmpty(logoutSecTime)) {
            getLiveModel().setLogoutTime(-1);
        }

        if(logoutTime == -1) {
            getLiveModel().setLogoutTime(-1);
        }

        int pwdAlarmTime = getLiveModel().getPwdAlarmTime();
        String pwdAlarmHourTime = getLiveModel().getPwdAlarmHourTime();
        String pwdAlarmMinTime = getLiveModel().getPwdAlarmMinTime();
        if (StringUtils.isNumber(pwdAlarmHourTime) && StringUtils.isNumber(pwdAlarmMinTime)) {
            int hour = Integer.parseInt(pwdAlarmHourTime);
            int min = Integer.parseInt(pwdAlarmMinTime);

            // For example, fields "3" and "5" give 3 * 86400 + 5 * 3600 = 277200, while "0" and
            // "0" turn the alarm off.
            if (hour == min && hour == 0) {

                getLiveModel().setPwdAlarmTime(-1);

            } else {
                // first field counts days, second counts hours; stored in seconds
                getLiveModel().setPwdAlarmTime(hour * 60 * 60 * 24 + min * 60 * 60);
            }
        }

        if (StringUtils.isEmpty(pwdAlarmHourTime) && StringUtils.isEmpty(pwdAlarmMinTime)) {
            getLiveModel().setPwdAlarmTime(-1);
        }

        if(pwdAlarmTime == -1) {
            getLiveModel().setPwdAlarmTime(-1);
        }

        // Both totals and all four text fields are written, so a later asyncTime restores the same
        // fields even when a total is -1.
        ConfigHelper.updateLogoutTime(getLiveModel().getLogoutTime(), getLiveModel().getLogoutMinTime(), getLiveModel().getLogoutSecTime());
        ConfigHelper.updatePwdAlarmTime(getLiveModel().getPwdAlarmTime(), getLiveModel().getPwdAlarmHourTime(), getLiveModel().getPwdAlarmMinTime());
        UserAccessorManager.getInstance().setAdvertisingTime();
        MsgBoxUtils.showAlert(0, I18nHelper.getMessage(R.string.SuccessfulSetting), null);
    }

    /**
     * Builds a row from a stored user. The drop item's key is the user's disabled value, with the
     * localised name of that value as both value and label. Rows cannot be disabled when the
     * logged-in user is Root. Admin rows show all permissions whatever is stored. Both listeners
     * and a fresh drop adapter are attached before the row is returned.
     */
    private UserRowItem convertUserRowItem(AppUserTable table, int loginUserType) {
        UserRowItem userRowItem = new UserRowItem();
        userRowItem.setUserId(table.id);
        DropItem item = new DropItem(table.isDisabled,
                DisableTypeInDef.localNameMaps.get(table.isDisabled),
                DisableTypeInDef.localNameMaps.get(table.isDisabled));
        userRowItem.setItemSelected(false);
        userRowItem.setUserName(table.userName);
        userRowItem.setPassWord(table.password);
        userRowItem.setCreateTime(DateUtils.toSqlDateStr(table.createTime));
        userRowItem.setLoginTime(table.loginTime);
        userRowItem.setUserType(table.getUserType());
        userRowItem.setUserTypeName(UserTypeInDef.localNameMaps.get(table.userType));
        userRowItem.setDropItem(item);
        userRowItem.setDropSelect(onDropSelect);

        userRowItem.setCanDisable(loginUserType == UserTypeInDef.Root ? false : true);
        // the administrator always holds every permission
        if (table.getUserType() == UserTypeInDef.Admin) {
            userRowItem.setPermission(PermissionInDef.All);
        } else {
            userRowItem.setPermission(StringUtils.convertInt(table.getPermission()));
        }

        userRowItem.setPermissionClick(onPermissionClick);
        addDrop(userRowItem);
        return userRowItem;
    }
    /**
     * Root logins return without opening the window.
     */
    public void addUser() {
        AppUserTable loginUser = UserAccessorManager.getInstance().getLoginUser();
        int loginUserType = loginUser.getUserType();
        if(loginUserType == UserTypeInDef.Root ) {
            return;
        }

        // The callback builds a row from the new user, hands it to the adapter, and then renumbers
        // every row in the model list from 1.
        WindowUtils.showUserAddWindow((dId, m) -> {
            UserRowItem row = convertUserRowItem(m, loginUserType);
            mCustomUserGridAdapter.addData(row);
            int index = 1;
            for(UserRowItem item : getLiveModel().userRowItems) {
                item.setIndex(String.valueOf(index++));
            }
        });
    }

    /**
     * Works only with exactly one selected row: none shows an alert, and more than one shows a
     * toast. The edit window receives the row's cached password, and on success the new one
     * replaces it.
     */
    public void chgPsw() {

        long selectedCount = getLiveModel().userRowItems.stream().filter(UserRowItem::isItemSelected).count();
        if (selectedCount == 0) {
            MsgBoxUtils.showAlert(0, I18nHelper.getMessage(R.string.ChooseUser), (m) -> {});
            return;
        } else if (selectedCount > 1) {
            Toast.makeText(AppUtils.getContext(), I18nHelper.getMessage(R.string.UnSupportMultipleUsers), Toast.LENGTH_SHORT).show();
            return;
        }

        UserRowItem item = getLiveModel().userRowItems.stream().filter(UserRowItem::isItemSelected).findFirst().orElse(null);
        if (item == null) {
            return;
        }

        WindowUtils.showUserEditWindow(item.getUserId(), item.getPassWord(), (dId, m) -> {
            item.setPassWord(m.getNewPwd());
            Toast.makeText(AppUtils.getContext(), I18nHelper.getMessage(R.string.UpdateSuccess), Toast.LENGTH_SHORT).show();
        });
    }

    /**
     * Any number of selected rows works. Each one is reset in storage and in its cached password
     * to the same literal value, and one alert follows for the whole batch.
     */
    public void initPsw() {

        long selectedCount = getLiveModel().userRowItems.stream().filter(UserRowItem::isItemSelected).count();
        if (selectedCount == 0) {
            MsgBoxUtils.showAlert(0, I18nHelper.getMessage(R.string.ChooseUser), null);
            return;
        }

        getLiveModel().userRowItems.stream().filter(UserRowItem::isItemSelected).forEach((item)-> {
            UserAccessorManager.getInstance().changePwd(item.getUserId(), "123456");
            item.setPassWord("123456");
        });

        MsgBoxUtils.showAlert(0, I18nHelper.getMessage(R.string.InitialPassword), null);
    }


    /**
     * Returns silently for Root and Normal logins, and asks for a selection before confirming.
     */
    public void delUser() {
        AppUserTable loginUser = UserAccessorManager.getInstance().getLoginUser();
        int loginUserType = loginUser.getUserType();
        if(loginUserType == UserTypeInDef.Root ) {
            return;
        }

        if(loginUserType == UserTypeInDef.Normal ) {
            return;
        }
        long selectedCount = getLiveModel().userRowItems.stream().filter(UserRowItem::isItemSelected).count();
        if (selectedCount == 0 ) {
            MsgBoxUtils.showAlert(0, I18nHelper.getMessage(R.string.ChooseUser), null);
            return;
        }


        // Rows are gathered first and removed after the stream ends, because removing from the
        // list while streaming over it would throw ConcurrentModificationException.
        List<UserRowItem> removeItems = new ArrayList<>();

        // Deleting, removing rows, refreshing the adapter and renumbering from 1 happen only in
        // the confirm callback; cancelling does nothing.
        MsgBoxUtils.showYesOrNo(R.string.infoTitle, R.string.DeleteUser, (m) -> {}, (m) -> {
            getLiveModel().userRowItems.stream().filter(UserRowItem::isItemSelected).forEach((item)-> {
                UserAccessorManager.getInstance().deleteUser(item.getUserId());
                removeItems.add(item);
            });
            getLiveModel().userRowItems.removeAll(removeItems);
            mCustomUserGridAdapter.notifyDataSetChanged();
            int index = 1;
            for(UserRowItem item : getLiveModel().userRowItems) {
                item.setIndex(String.valueOf(index++));
            }
        }, "");
    }

    /**
     * Only an Admin login can hand over the role, and exactly one row must be selected. The
     * current user is demoted both in storage and in the cached login user, so later type checks
     * see Normal without logging in again. The chosen user is promoted, shown as Admin and
     * re-enabled with key 0.
     */
    public void transerAdmin() {

        AppUserTable loginUser = UserAccessorManager.getInstance().getLoginUser();
        int loginUserType = loginUser.getUserType();
        if(loginUserType != UserTypeInDef.Admin ) {
            return;
        }
        long selectedCount = getLiveModel().userRowItems.stream().filter(UserRowItem::isItemSelected).count();
        if (selectedCount == 0) {
            MsgBoxUtils.showAlert(0, I18nHelper.getMessage(R.string.ChooseUser), null);
            return;
        } else if (selectedCount > 1) {
            Toast.makeText(AppUtils.getContext(), I18nHelper.getMessage(R.string.UnSupportMultipleUsers), Toast.LENGTH_SHORT).show();
            return;
        }

        UserRowItem item = getLiveModel().userRowItems.stream().filter(UserRowItem::isItemSelected).findFirst().orElse(null);
        if (item == null) {
            return;
        }

        UserAccessorManager.getInstance().updateUserType(loginUser.id, UserTypeInDef.Normal);
        UserAccessorManager.getInstance().getLoginUser().setUserType(UserTypeInDef.Normal);
        UserAccessorManager.getInstance().updateUserType(item.getUserId(), UserTypeInDef.Admin);
        item.setUserTypeName(UserTypeInDef.localNameMaps.get(UserTypeInDef.Admin));
        UserAccessorManager.getInstance().disableUser(item.getUserId(), 0);
        item.getDropItem().setKey(0);

        // After the alert is dismissed the screen switches to view 0, which the now-Normal user is
        // still allowed to see.
        MsgBoxUtils.showAlert(0, I18nHelper.getMessage(R.string.TransferAdmin), (m) -> {
            clickUserDuration();
        });
    }

    /**
     * Only EditText views open the keypad; its input replaces the field's text when the keypad
     * returns it.
     */
    public void onNumberClick(View view) {
        if (view instanceof EditText) {
            EditText editText = (EditText)view;
            int maxLen = 0;
            KeypadUtils.showKeypad((EditText)view, editText.getText().toString(), maxLen,null, (k) -> {
                ((EditText)view).setText(k.getInputValue());
            });
        }
    }
}
