/*
 * Observable state of a login form. Each setter stores its value and notifies its own BR id, so a
 * layout bound to one instance updates as soon as code changes a field.
 */
package com.zalmelix.module_app.viewModel.login;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.zalmelix.module_app.BR;
import com.zalmelix.module_app.viewModel.DropItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 登录页和屏保解锁共用的登录信息：用户名（带下拉）、密码、记住密码。
 */
public class LoginModel extends BaseObservable {
    /**
     * Starts as null until a name is chosen or typed.
     */
    private String userName;
    private String passWord;
    private boolean remember;
    /**
     * 可选用户：label 为用户 id，value 为用户名
     */
    private List<DropItem> dropItems = new ArrayList<>();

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
    public boolean isRemember() {
        return remember;
    }

    public void setRemember(boolean remember) {
        this.remember = remember;
        notifyPropertyChanged(BR.remember);
    }

    @Bindable
    public List<DropItem> getDropItems() {
        return dropItems;
    }

    /**
     * The list given is kept as the same reference, not copied. Later changes made to that list
     * show up here but raise no notification, so call this setter again to refresh the drop-down.
     */
    public void setDropItems(List<DropItem> dropItems) {
        this.dropItems = dropItems;
        notifyPropertyChanged(BR.dropItems);
    }
}
