package com.zalmelix.module_app.window.screen;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.zalmelix.module_app.R;
import com.zalmelix.module_app.databinding.ScreenSaverDialogBinding;
import com.zalmelix.module_app.viewModel.VmProvider;
import com.zalmelix.module_app.viewModel.login.LoginViewModel;
import com.zalmelix.module_app.viewModel.screen.ScreenSaverViewModel;
import com.zalmelix.module_app.window.BaseWindow;

/**
 * 屏保（空闲锁屏）窗口：全屏覆盖当前页面，只有重新登录成功才关闭。用户名下拉与登录页共用 LoginViewModel 的数据。
 */
public class ScreenSaverWindow extends BaseWindow {

    public ScreenSaverWindow() {
        super(true);
    }

    /**
     * The lock screen needs no constructor arguments and must stay shown until a login succeeds.
     */
    @Override
    protected boolean showsOnRestore() {
        return true;
    }

    @NonNull
    @Override
    protected View createView(@NonNull LayoutInflater inflater) {
        ScreenSaverViewModel vm = new ViewModelProvider(this).get(ScreenSaverViewModel.class);
        vm.initSource();
        // The user list may have changed since the login page; the password of the locked session
        // is not shown again.
        LoginViewModel loginViewModel = VmProvider.get(LoginViewModel.class);
        if (loginViewModel != null) {
            loginViewModel.initUserDrops();
        }
        vm.clearPwd();

        ScreenSaverDialogBinding binding = DataBindingUtil.inflate(inflater, R.layout.screen_saver_dialog, null, false);
        binding.setVm(vm);
        vm.setOnClickButton((type, model) -> {
            if (type == ScreenSaverViewModel.TypeConfirm) {
                close();
            }
        });
        return binding.getRoot();
    }
}
