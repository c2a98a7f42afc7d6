/*
 * Drives the login screen: it loads stored users, fills a drop-down with every non-Root user,
 * fills name and password when one is picked, and runs manual, automatic and event-driven login.
 * The bound LoginModel is put into a LiveData once in the constructor and read through
 * getLiveModel. userTableList is the shared user cache, so asyncUsers must run before
 * updateUserDrops, dropItemSelect or autoLogin read it, or they see the empty starting list.
 * bindDrops must run before resetUserDrops. The instance registers with EventBus when built and
 * unregisters in onCleared.
 */
package com.zalmelix.module_app.viewModel.login;

import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zalmelix.module_app.MainApplication;
import com.zalmelix.module_app.R;
import com.zalmelix.module_app.accessor.table.AppUserTable;
import com.zalmelix.module_app.config.ConfigHelper;
import com.zalmelix.module_app.custom.CustomDropEditText;
import com.zalmelix.module_app.enums.IsRemember;
import com.zalmelix.module_app.enums.LoginResult;
import com.zalmelix.module_app.enums.UserTypeInDef;
import com.zalmelix.module_app.enums.ViewConstants;
import com.zalmelix.module_app.manager.log.OperatorLogManager;
import com.zalmelix.module_app.manager.user.UserAccessorManager;
import com.zalmelix.module_app.navigator.NavigatorController;
import com.zalmelix.module_app.utils.I18nHelper;
import com.zalmelix.module_app.utils.MsgBoxUtils;
import com.zalmelix.module_app.utils.WindowUtils;
import com.zalmelix.module_app.viewModel.DropItem;
import com.zalmelix.module_app.viewModel.VmProvider;
import com.zalmelix.module_app.viewModel.main.MainViewModel;
import com.zalmelix.module_common.utils.AppUtils;
import com.zalmelix.module_common.utils.DateUtils;
import com.zalmelix.module_common.utils.StringUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.Properties;
import java.util.stream.Collectors;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginViewModel extends ViewModel {
    private final MutableLiveData<LoginModel> liveModel = new MutableLiveData<>();
    /**
     * Users from the last asyncUsers call; it starts empty and is replaced as a whole, not merged,
     * on each reload.
     */
    List<AppUserTable> userTableList = new ArrayList<>();
    /**
     * Weak reference so this ViewModel does not keep the drop-down view alive; get() returns null
     * once the view is collected.
     */
    WeakReference<CustomDropEditText> dropEditTextRf;

    public LoginViewModel() {
        liveModel.setValue(new LoginModel());
        // Registration lets onMessageEvent receive posted events and is paired with the unregister
        // in onCleared.
        EventBus.getDefault().register(this);
    }

    public LoginModel getLiveModel() {
        return liveModel.getValue();
    }

    public void asyncUsers(){
        setUserTableList(UserAccessorManager.getInstance().queryAll());
    }

    public void updateUserDrops(){
        // Builds one DropItem per non-Root user from its id string and user name; dropItemSelect
        // later finds the user by comparing getLabel() with String.valueOf(id).
        getLiveModel().setDropItems(getUserTableList().stream().filter(x -> x.userType != UserTypeInDef.Root)
            .map(lt -> new DropItem(String.valueOf(lt.id), lt.userName)).collect(Collectors.toList()));
    }

    public LoginViewModel bindDrops(CustomDropEditText dropEditText){
        // The reference is replaced only for a different view or a collected one; returning this
        // allows chaining such as bindDrops(view).resetUserDrops().
        if(dropEditTextRf == null || dropEditTextRf.get() != dropEditText){
            dropEditTextRf = new WeakReference<>(dropEditText);
        }
        return this;
    }

    public void resetUserDrops(){
        asyncUsers();
        updateUserDrops();

        // Pushes the rebuilt list straight into the view, so bindDrops must have been called with
        // a view that still exists.
        dropEditTextRf.get().setDropItems(getLiveModel().getDropItems());
    }

    public void initUserDrops(){
        asyncUsers();
        updateUserDrops();
    }

    public void dropItemSelect(DropItem dropItem){
        LoginModel loginModel = getLiveModel();
        if(!userTableList.isEmpty())
        {
            // get() throws NoSuchElementException when no cached user has that id, for example
            // after the cache was reloaded without that user.
            AppUserTable userTable = userTableList.stream().filter(x -> String.valueOf(x.id).equals(dropItem.getLabel())).findFirst().get();
            loginModel.setUserName(userTable.userName);
            loginModel.setRemember(userTable.isRemembered == IsRemember.Remember.getCode());
            // The stored password is filled in only for users whose remember flag matches
            // IsRemember.Remember; others get an empty field.
            if(loginModel.isRemember())
                loginModel.setPassWord(userTable.password);
            else
                loginModel.setPassWord("");
        }
    }

    public void clearPwd(){
        getLiveModel().setPassWord("");
    }

    public void autoLogin(){
        Properties properties = ConfigHelper.AppProperties();
        String isEnabledStr = (String)properties.get("IsEnabled");
        String logUserIdStr = (String)properties.get("LogUserId");
        String effectiveTimeStr = (String)properties.get("EffectiveTime");
        // A missing LogUserId becomes 0, which skips auto-login below; a non-numeric value throws
        // NumberFormatException.
        int logUserId = Integer.parseInt(logUserIdStr == null ? "0" : logUserIdStr);
        boolean isEnabled = isEnabledStr == null ? false : Boolean.parseBoolean(isEnabledStr);
        Date effectiveTime;
        if(isEnabled && logUserId != 0){
            effectiveTime = DateUtils.toSqlDate(effectiveTimeStr);
            Date vDate = new Date();

            // compareTo greater than 0 means now is after EffectiveTime, so an expired setting
            // stops here; a value exactly equal to now still lets auto-login go on.
            if(vDate.compareTo(effectiveTime) > 0){
                return;
            }
            // An id not in the cache gives null, and then nothing further happens, with no alert
            // and no navigation.
            AppUserTable appUserTable = getUserTableList().stream().filter(x -> x.id == logUserId)
                    .findFirst().orElse(null);

            // Only an isDisabled value of exactly 1 blocks auto-login with an alert.
            if(appUserTable != null && appUserTable.isDisabled == 1){
                MsgBoxUtils.showAlert(0, I18nHelper.getMessage("UserDisabled"), (res) -> {});
                return;
            }

            LoginModel loginModel = getLiveModel();
            if(appUserTable != null) {
                loginModel.setUserName(appUserTable.userName);
                loginModel.setPassWord(appUserTable.password);
                loginModel.setRemember(appUserTable.isRemembered == IsRemember.Remember.getCode());

                ConfigHelper.updateLoginInfo(appUserTable);

                // 切换视图到 Business
                NavigatorController.getInstance().Navigate(ViewConstants.BUSINESS_VIEW);
            }
        }
    }

    /**
     * Checks run in order: empty name, empty password, password-age check, credentials; each
     * failure shows an alert and returns without navigating.
     */
    public void login(){
        LoginModel loginModel = getLiveModel();
        String userName = loginModel.getUserName();
        String passWord = loginModel.getPassWord();
        if(StringUtils.isEmpty(userName)){
            MsgBoxUtils.showAlert(0, I18nHelper.getMessage(R.string.InvalidUser), null);
            return;
        }
        if(StringUtils.isEmpty(passWord)){
            MsgBoxUtils.showAlert(0, I18nHelper.getMessage(R.string.InvalidPassword), null);
            return;
        }

        // 最近一次修改的密码时间是否超过指定日期，用户重新编辑并保存用户信息
        int loginUserId = UserAccessorManager.getInstance().showAlarm(userName, passWord);
        // -1 means wrong credentials, a positive value is the id of a user whose password must be
        // changed first, and any other value lets the normal login go on.
        if(loginUserId == -1) {
            // 用户名或密码不正确
            MsgBoxUtils.showAlert(0, I18nHelper.getMessage(R.string.UserOrPasswordIncorrect), null);
            return;
        }
        else if(loginUserId > 0) {
            // The edit window replaces the login; when it completes, the alarm time is stamped
            // with now and the password field is cleared, so the user logs in again with the new
            // password.
            WindowUtils.showUserEditWindow(loginUserId, passWord, (res, model) -> {
                String dateTime = DateUtils.toSqlDateStr(DateUtils.currentTime());
                ConfigHelper.updateLastPwdAlarmTime(dateTime);
                //update LiveModel
                loginModel.setPassWord("");
            });
            return;
        }

        // 验证用户名密码是否正确
        LoginResult result = UserAccessorManager.getInstance().login(userName, passWord, loginModel.isRemember());
        if(result == LoginResult.Success){
            // Reloads the cache so it reflects whatever login just stored.
            asyncUsers();

            // requireNonNull turns a missing MainViewModel into an immediate NullPointerException
            // before the log and navigation steps.
            Objects.requireNonNull(VmProvider.get(MainViewModel.class)).setUserName(userName);

            // 记录日志
            OperatorLogManager.getInstance().addLoginLog(userName);

            Toast.makeText(AppUtils.getContext(), I18nHelper.getMessage(R.string.LoginSuccess), Toast.LENGTH_SHORT).show();

            // 切换视图到 Business
            NavigatorController.getInstance().Navigate(ViewConstants.BUSINESS_VIEW);
        }
        else if(result == LoginResult.Disabled){
            MsgBoxUtils.showAlert(0, I18nHelper.getMessage(R.string.UserDisabled), null);
        }
        else{
            MsgBoxUtils.showAlert(0, I18nHelper.getMessage(R.string.UserOrPasswordIncorrect), null);
        }
    }

    // 退出登录
    public void logout(){
        // 记录日志
        OperatorLogManager.getInstance().addLogoutLog(UserAccessorManager.getInstance().getLoginUser().userName);

        // 清除密码 和 是否记住密码标志
        LoginModel loginModel = getLiveModel();
        loginModel.setPassWord("");
        // Only the form is cleared; the stored user record and its remember setting are not
        // touched here.
        loginModel.setRemember(false);
    }

    public List<AppUserTable> getUserTableList() {
        return userTableList;
    }

    public void setUserTableList(List<AppUserTable> userTableList) {
        this.userTableList = userTableList;
    }

    public void shutdown(){
        MainApplication.shutdown();
    }

    @Override
    protected void onCleared() {
        // Unregistering stops EventBus from holding and calling this instance after it is cleared.
        EventBus.getDefault().unregister(this);
        super.onCleared();
    }

    /**
     * Subscribes to every posted object on the main thread but acts only on an UpperLoginMessage
     * of type 5, which copies its credentials into the form and runs login; MainViewModel receives
     * the same event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object event) {
        // 处理消息（例如更新UI或触发其他逻辑）
        if(event instanceof UpperLoginMessage){
            UpperLoginMessage message = (UpperLoginMessage)event;
            if(5 == message.getMessageType()){
                getLiveModel().setUserName(message.getUserName());
                getLiveModel().setPassWord(message.getPassword());

                // An existing session skips login, so a repeated message does not start a second
                // login.
                if(!UserAccessorManager.getInstance().IsLogin()){
                    login();
                }
            }
        }
    }
}
