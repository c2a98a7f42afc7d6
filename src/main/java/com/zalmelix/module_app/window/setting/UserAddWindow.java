/*
 * Shows the add-user dialog backed by a UserAddViewModel obtained for this window; initSource
 * prepares it before the layout is bound. The view model's callback carries the new AppUserTable
 * row together with a type. Only the confirm type is forwarded to the caller.
 */
package com.zalmelix.module_app.window.setting;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.zalmelix.module_app.R;
import com.zalmelix.module_app.accessor.table.AppUserTable;
import com.zalmelix.module_app.databinding.UserAddDialogBinding;
import com.zalmelix.module_app.viewModel.setting.user.UserAddViewModel;
import com.zalmelix.module_app.window.BaseWindow;

/**
 * 添加用户窗口。用户添加成功（TypeConfirm）时把新用户回调给调用方；任何按钮都关闭窗口。
 */
public class UserAddWindow extends BaseWindow {
    private final UserAddViewModel.OnClickButton<AppUserTable> onClickButton;

    /**
     * Without a callback, a user added through the dialog is still handled by the view model, but
     * the row is not handed to anyone.
     */
    public UserAddWindow() {
        this(null);
    }

    public UserAddWindow(UserAddViewModel.OnClickButton<AppUserTable> onClickButton) {
        super(false);
        this.onClickButton = onClickButton;
    }

    @NonNull
    @Override
    protected View createView(@NonNull LayoutInflater inflater) {
        UserAddViewModel vm = new ViewModelProvider(this).get(UserAddViewModel.class);
        vm.initSource();
        UserAddDialogBinding binding = DataBindingUtil.inflate(inflater, R.layout.user_add_dialog, null, false);
        binding.setVm(vm);
        // With a null caller callback the user row is dropped here and the window just closes.
        vm.setOnClickButton((type, user) -> {
            if (type == UserAddViewModel.TypeConfirm && onClickButton != null) {
                onClickButton.onClickButton(type, user);
            }
            close();
        });
        return binding.getRoot();
    }
}
