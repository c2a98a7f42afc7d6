/*
 * Wraps a LoginModel in one observable property so the screen saver layout can bind to the login
 * fields through it.
 */
package com.zalmelix.module_app.viewModel.screen;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.zalmelix.module_app.BR;
import com.zalmelix.module_app.viewModel.login.LoginModel;

/**
 * 屏保解锁窗口的数据。loginModel 由 ScreenSaverViewModel.initSource 设为登录页的同一个 LoginModel。
 */
public class ScreenSaverModel extends BaseObservable {
    /**
     * Starts with its own empty LoginModel, so bindings have a non-null target before a shared one
     * is set.
     */
    private LoginModel loginModel = new LoginModel();

    @Bindable
    public LoginModel getLoginModel() {
        return loginModel;
    }

    /**
     * Notifying BR.loginModel makes the layout rebind to the new instance and its fields.
     */
    public void setLoginModel(LoginModel loginModel) {
        this.loginModel = loginModel;
        notifyPropertyChanged(BR.loginModel);
    }
}
