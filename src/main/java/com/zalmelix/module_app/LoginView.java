/*
 * Fragment for the login form. onCreateView gets LoginViewModel, wires and fills the username
 * drop-down, and binds the view model to the layout. onViewCreated then attempts an automatic
 * login.
 */
package com.zalmelix.module_app;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.zalmelix.module_app.databinding.FragmentLoginBinding;
import com.zalmelix.module_app.viewModel.VmProvider;
import com.zalmelix.module_app.viewModel.login.LoginViewModel;

public class LoginView extends Fragment {
    FragmentLoginBinding mBinding;
    LoginViewModel mViewModel;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Depends on mViewModel being set in onCreateView, which the framework runs before
        // onViewCreated.
        mViewModel.autoLogin();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mViewModel = VmProvider.get(LoginViewModel.class);
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_login, container, false);
        View root = mBinding.getRoot();

        // The drop-down is attached to the username field and filled before setVm hands the view
        // model to the layout.
        mViewModel.bindDrops(mBinding.username);
        mViewModel.initUserDrops();

        mBinding.setVm(mViewModel);
        return root;
    }
}
