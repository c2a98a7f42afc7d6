/*
 * Validates the add-user form and creates the user. confirm checks, in order, a non-empty trimmed
 * name, a non-empty password, a matching confirmation, and a free user name; the first check that
 * fails shows an alert and stops without calling back. The dialog calls initSource before showing,
 * and sets a listener to receive the created AppUserTable or the cancel.
 */
package com.zalmelix.module_app.viewModel.setting.user;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zalmelix.module_app.R;
import com.zalmelix.module_app.accessor.table.AppUserTable;
import com.zalmelix.module_app.enums.PermissionInDef;
import com.zalmelix.module_app.manager.user.UserAccessorManager;
import com.zalmelix.module_app.utils.I18nHelper;
import com.zalmelix.module_app.utils.MsgBoxUtils;
import com.zalmelix.module_common.utils.StringUtils;

import java.util.Objects;

/**
 * 添加用户窗口（user_add_dialog）。confirm 校验输入并把新用户（普通用户）写入用户库，
 * 成功后以 TypeConfirm 和新用户的 AppUserTable 回调窗口。
 */
public class UserAddViewModel extends ViewModel {

    public interface OnClickButton<T> {
        void onClickButton(int type, T model);
    }

    /**
     * Type codes passed as the first argument of the callback.
     */
    public static final int TypeConfirm = 1;
    public static final int TypeCancel = 2;

    private final MutableLiveData<UserAddModel> liveModel = new MutableLiveData<>();
    private OnClickButton<AppUserTable> onClickButton;

    public UserAddViewModel() {
        liveModel.setValue(new UserAddModel());
    }

    public UserAddModel getLiveModel() {
        return liveModel.getValue();
    }

    public void setOnClickButton(OnClickButton<AppUserTable> onClickButton) {
        this.onClickButton = onClickButton;
    }

    /**
     * 打开窗口前调用：清空输入，默认勾选实验权限。
     */
    public void initSource() {
        UserAddModel model = getLiveModel();
        model.setUserName("");
        model.setPassWord("");
        model.setConfirmPwd("");
        model.setPermission(PermissionInDef.Experiment);
    }

    /**
     * 勾选或取消一项权限（PermissionInDef 的一位）
     */
    public void clickPermission(int permission) {
        UserAddModel model = getLiveModel();
        // XOR flips only the clicked bit: permission 0b01 with 0b10 clicked gives 0b11, and
        // clicking 0b01 then gives 0b10.
        model.setPermission(model.getPermission() ^ permission);
    }

    public void confirm() {
        UserAddModel model = getLiveModel();
        // The name is trimmed before it is checked and stored; the password is not trimmed, so its
        // spaces count.
        String userName = model.getUserName() == null ? "" : model.getUserName().trim();
        if (StringUtils.isEmpty(userName)) {
            MsgBoxUtils.showAlert(0, I18nHelper.getMessage(R.string.InvalidUser), null);
            return;
        }
        if (StringUtils.isEmpty(model.getPassWord())) {
            MsgBoxUtils.showAlert(0, I18nHelper.getMessage(R.string.InvalidPassword), null);
            return;
        }
        // Objects.equals treats a null confirmation as a mismatch unless the password is also
        // null.
        if (!Objects.equals(model.getPassWord(), model.getConfirmPwd())) {
            // 两次输入的密码不一致
            MsgBoxUtils.showAlert(0, I18nHelper.getMessage("PasswordNotMatch"), null);
            return;
        }

        // 用户名已存在时返回 null
        AppUserTable user = UserAccessorManager.getInstance().addUser(userName, model.getPassWord(), model.getPermission());
        if (user == null) {
            MsgBoxUtils.showAlert(0, I18nHelper.getMessage("UserExists"), null);
            return;
        }
        // Without a listener the user is still created; only the dialog is not told.
        if (onClickButton != null) {
            onClickButton.onClickButton(TypeConfirm, user);
        }
    }

    public void cancel() {
        if (onClickButton != null) {
            // Cancel passes a null model.
            onClickButton.onClickButton(TypeCancel, null);
        }
    }
}
