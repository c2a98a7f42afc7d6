/*
 * Changes one user's password from a dialog. initSource records the user id and that user's
 * current password and clears the inputs. confirm compares the old-password input with the
 * recorded password in memory, then requires a non-empty new password matching its confirmation,
 * then stores it through UserAccessorManager. The first failing check shows an alert and returns
 * without calling back.
 */
package com.zalmelix.module_app.viewModel.setting.user;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zalmelix.module_app.R;
import com.zalmelix.module_app.manager.user.UserAccessorManager;
import com.zalmelix.module_app.utils.I18nHelper;
import com.zalmelix.module_app.utils.MsgBoxUtils;
import com.zalmelix.module_common.utils.StringUtils;

import java.util.Objects;

/**
 * 修改密码窗口（user_edit_dialog）。initSource 给出要修改的用户和他当前的密码；
 * confirm 校验原密码、新密码和确认密码，保存后以 TypeConfirm 回调窗口。
 */
public class UserEditViewModel extends ViewModel {

    public interface OnClickButton<T> {
        void onClickButton(int type, T liveModel);
    }

    public static final int TypeConfirm = 1;
    public static final int TypeCancel = 2;

    private final MutableLiveData<UserEditModel> liveModel = new MutableLiveData<>();
    private OnClickButton<UserEditModel> onClickButton;
    /**
     * Both fields are set only by initSource, and confirm relies on them.
     */
    private int userId;
    private String password;

    public UserEditViewModel() {
        liveModel.setValue(new UserEditModel());
    }

    public UserEditModel getLiveModel() {
        return liveModel.getValue();
    }

    public void setOnClickButton(OnClickButton<UserEditModel> onClickButton) {
        this.onClickButton = onClickButton;
    }

    /**
     * 打开窗口前调用：清空三个输入框。
     */
    public void initSource(int userId, String password) {
        this.userId = userId;
        this.password = password;
        UserEditModel model = getLiveModel();
        model.setOldPwd("");
        model.setNewPwd("");
        model.setConfirmPwd("");
    }

    public void confirm() {
        UserEditModel model = getLiveModel();
        // Exact comparison with no trimming: " abc" does not match "abc".
        if (!Objects.equals(model.getOldPwd(), password)) {
            // 原密码不正确
            MsgBoxUtils.showAlert(0, I18nHelper.getMessage(R.string.PasswordError), null);
            return;
        }
        if (StringUtils.isEmpty(model.getNewPwd())) {
            MsgBoxUtils.showAlert(0, I18nHelper.getMessage(R.string.InvalidPassword), null);
            return;
        }
        if (!Objects.equals(model.getNewPwd(), model.getConfirmPwd())) {
            // 两次输入的新密码不一致
            MsgBoxUtils.showAlert(0, I18nHelper.getMessage("PasswordNotMatch"), null);
            return;
        }

        UserAccessorManager.getInstance().changePwd(userId, model.getNewPwd());
        // Keeps the recorded password in step, so a second change in the same dialog is checked
        // against the new one.
        password = model.getNewPwd();
        if (onClickButton != null) {
            onClickButton.onClickButton(TypeConfirm, model);
        }
    }

    public void cancel() {
        if (onClickButton != null) {
            // Unlike UserAddViewModel, cancel passes the live model rather than null.
            onClickButton.onClickButton(TypeCancel, getLiveModel());
        }
    }
}
