/*
 * Observable form state for the add-user dialog. Each setter stores its value and notifies its BR
 * id so that bound views refresh. The permission value is a bit set that UserAddViewModel toggles
 * one bit at a time and resets on each opening.
 */
package com.zalmelix.module_app.viewModel.setting.user;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.zalmelix.module_app.BR;

/**
 * 添加用户窗口的输入：用户名、密码、确认密码和权限（PermissionInDef 位组合）。
 */
public class UserAddModel extends BaseObservable {
    private String userName;
    private String passWord;
    private String confirmPwd;
    /**
     * Bit set of PermissionInDef values; 0 until initSource sets the default.
     */
    private int permission;

    @Bindable
    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
        notifyPropertyChanged(BR.userName);
    }

    @Bindable
    public String getPassWord() {
        return passWord;
    }

    public void setPassWord(String passWord) {
        this.passWord = passWord;
        notifyPropertyChanged(BR.passWord);
    }

    @Bindable
    public String getConfirmPwd() {
        return confirmPwd;
    }

    public void setConfirmPwd(String confirmPwd) {
        this.confirmPwd = confirmPwd;
        notifyPropertyChanged(BR.confirmPwd);
    }

    @Bindable
    public int getPermission() {
        return permission;
    }

    public void setPermission(int permission) {
        this.permission = permission;
        notifyPropertyChanged(BR.permission);
    }
}
