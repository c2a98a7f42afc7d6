/*
 * Runs the login form of a screen-saver or lock dialog. initSource must run first: it fetches the
 * LoginViewModel through VmProvider and attaches that view model's LoginModel to this screen's
 * ScreenSaverModel, so login() reads the name and password typed into that shared form. login()
 * checks that both fields are non-empty and calls UserAccessorManager. On success it records the
 * user, logs the login, shows a toast and reports TypeConfirm through the listener.
 * setOnClickButton must be called before login, confirm, cancel or close.
 */
package com.zalmelix.module_app.viewModel.screen;

import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zalmelix.module_app.R;
import com.zalmelix.module_app.enums.LoginResult;
import com.zalmelix.module_app.manager.log.OperatorLogManager;
import com.zalmelix.module_app.manager.user.UserAccessorManager;
import com.zalmelix.module_app.utils.I18nHelper;
import com.zalmelix.module_app.viewModel.DropItem;
import com.zalmelix.module_app.viewModel.VmProvider;
import com.zalmelix.module_app.viewModel.login.LoginModel;
import com.zalmelix.module_app.viewModel.login.LoginViewModel;
import com.zalmelix.module_app.viewModel.main.MainViewModel;
import com.zalmelix.module_common.utils.AppUtils;
import com.zalmelix.module_common.utils.StringUtils;

public class ScreenSaverViewModel extends ViewModel {

    /**
     * Callback that receives one of the Type constants together with the current ScreenSaverModel.
     */
    public interface OnClickButton<T>
    {
        void onClickButton(int type, T liveModel);
    }

    private MutableLiveData<ScreenSaverModel> liveModel = new MutableLiveData<>();

    private OnClickButton onClickButton;

    /**
     * Type codes passed to the listener: 1 for confirm, which a successful login also sends, 2 for
     * cancel and 3 for close.
     */
    public static final int TypeConfirm = 1;
    public static final int TypeCancel = 2;
    public static final int TypeClose = 3;

    /**
     * Stays null until initSource runs, and dropItemSelect and clearPwd call straight into it.
     */
    private LoginViewModel loginViewModel = null;

    public ScreenSaverViewModel()
    {
        liveModel.setValue(new ScreenSaverModel());
    }

    public ScreenSaverModel getLiveModel() {
        return liveModel.getValue();
    }

    public void setOnClickButton(OnClickButton onClickButton)
    {
        this.onClickButton = onClickButton;
    }

    public void initSource()
    {
        loginViewModel = VmProvider.get(LoginViewModel.class);
        getLiveModel().setLoginModel(loginViewModel.getLiveModel());
    }

    public void dropItemSelect(DropItem data)
    {
        loginViewModel.dropItemSelect(data);
    }

    public void clearPwd()
    {
        loginViewModel.clearPwd();
    }

    public void login()
    {
        LoginModel loginModel = getLiveModel().getLoginModel();
        String username = loginModel.getUserName();
        String password = loginModel.getPassWord();
        // The user name is checked before the password, so when both are empty only the user-name
        // toast shows, and the method returns without a login attempt.
        if(StringUtils.isEmpty(username))
        {
            Toast.makeText(AppUtils.getContext(),"无效的用户名",Toast.LENGTH_SHORT).show();
            return;
        }
        if(StringUtils.isEmpty(password))
        {
            Toast.makeText(AppUtils.getContext(),"无效的密码",Toast.LENGTH_SHORT).show();
            return;
        }

        // The remember flag from the form is passed through, so the accessor manager decides
        // whether to keep the credentials.
        LoginResult loginResult = UserAccessorManager.getInstance().login(username, password, loginModel.isRemember());
        if (loginResult == LoginResult.Success) {
            MainViewModel mainViewModel = VmProvider.get(MainViewModel.class);
            mainViewModel.setUserName(username);

            OperatorLogManager.getInstance().addLoginLog(username);

            Toast.makeText(AppUtils.getContext(), I18nHelper.getMessage(R.string.LoginSuccess),Toast.LENGTH_SHORT).show();
            // The listener hears TypeConfirm only after the user name is stored in MainViewModel
            // and the login log is written, so it sees a completed login.
            onClickButton.onClickButton(TypeConfirm, liveModel.getValue());
            // resetMonitor runs only on the Success branch, after the dialog has been told to
            // confirm.
            UserAccessorManager.getInstance().resetMonitor();
        } else {
            // Every result other than Success gets this same message, and the dialog stays open.
            Toast.makeText(AppUtils.getContext(),"用户名或密码错误",Toast.LENGTH_SHORT).show();
        }
    }

    public void confirm()
    {
        // Sends TypeConfirm without checking any credentials, unlike login().
        onClickButton.onClickButton(TypeConfirm, liveModel.getValue());
    }

    public void cancel()
    {
        onClickButton.onClickButton(TypeCancel, liveModel.getValue());
    }

    public void close()
    {
        onClickButton.onClickButton(TypeClose, liveModel.getValue());
    }

}
