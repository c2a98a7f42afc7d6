/*
 * Shows the change-password dialog for one user. The constructor keeps the user id and current
 * password, and createView hands both to UserEditViewModel.initSource before binding. The view
 * model's callback result is forwarded only for TypeConfirm, and the window closes after every
 * callback.
 */
package com.zalmelix.module_app.window.setting;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.zalmelix.module_app.R;
import com.zalmelix.module_app.databinding.UserEditDialogBinding;
import com.zalmelix.module_app.viewModel.setting.user.UserEditModel;
import com.zalmelix.module_app.viewModel.setting.user.UserEditViewModel;
import com.zalmelix.module_app.window.BaseWindow;

/**
 * 修改密码窗口。新密码保存成功（TypeConfirm）时回调调用方；任何按钮都关闭窗口。
 */
public class UserEditWindow extends BaseWindow {
    private final int userId;
    /**
     * Kept for the window's lifetime and passed into the view model again on each createView.
     */
    private final String password;
    private final UserEditViewModel.OnClickButton<UserEditModel> onClickButton;

    /**
     * The no-argument form feeds user id 0 and a null password into initSource and has no
     * callback.
     */
    public UserEditWindow() {
        this(0, null, null);
    }

    public UserEditWindow(int userId, String password, UserEditViewModel.OnClickButton<UserEditModel> onClickButton) {
        super(false);
        this.userId = userId;
        this.password = password;
        this.onClickButton = onClickButton;
    }

    @NonNull
    @Override
    protected View createView(@NonNull LayoutInflater inflater) {
        UserEditViewModel vm = new ViewModelProvider(this).get(UserEditViewModel.class);
        vm.initSource(userId, password);
        UserEditDialogBinding binding = DataBindingUtil.inflate(inflater, R.layout.user_edit_dialog, null, false);
        binding.setVm(vm);
        // Close follows the caller's callback for a confirm, and follows directly for any other
        // type.
        vm.setOnClickButton((type, model) -> {
            if (type == UserEditViewModel.TypeConfirm && onClickButton != null) {
                onClickButton.onClickButton(type, model);
            }
            close();
        });
        return binding.getRoot();
    }
}
